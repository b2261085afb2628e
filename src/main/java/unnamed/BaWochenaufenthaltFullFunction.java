/*
 * Formula function BA_Wochenaufenthalt_Full(days). createCalculator builds a
 * MealCostOutFullCalculator from FormulaNode.buildCell(this), followed by the value of the first
 * argument. withArguments returns a new instance bound to the given argument list.
 */
package unnamed;

import java.util.logging.Logger;

public class BaWochenaufenthaltFullFunction extends AbstractNumericPairFunction
{
    private static final Logger LOGGER = Logger.getLogger(BaWochenaufenthaltFullFunction.class.getName());

    public BaWochenaufenthaltFullFunction()
    {
    }

    public BaWochenaufenthaltFullFunction(FormulaNode[] arguments)
    {
        super(arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments)
    {
        return new BaWochenaufenthaltFullFunction(arguments);
    }

    @Override
    protected AbstractTaxFunction createCalculator()
    {
        Arguments calculatorArguments = FormulaNode.buildCell(this);

        // At least one argument node is required here, because only arguments[0] is evaluated and
        // appended last.
        calculatorArguments.add(arguments[0].getValue());

        return new MealCostOutFullCalculator(calculatorArguments);
    }

    @Override
    public String getName()
    {
        return "BA_Wochenaufenthalt_Full";
    }

    @Override
    public String getSyntax()
    {
        return getName() + "(days)";
    }
}
