/*
 * Formula function BA_Verpflegung_Full(days). It leaves the computation to a
 * MealCostFullCalculator: createCalculator builds the calculator's arguments from
 * FormulaNode.buildCell(this), adds the first argument's value, and hands them to that calculator.
 */
package unnamed;

import java.util.logging.Logger;

public class BaVerpflegungFullFunction extends AbstractNumericPairFunction
{
    private static final Logger LOGGER = Logger.getLogger(BaVerpflegungFullFunction.class.getName());

    public BaVerpflegungFullFunction()
    {
    }

    public BaVerpflegungFullFunction(FormulaNode[] arguments)
    {
        super(arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments)
    {
        return new BaVerpflegungFullFunction(arguments);
    }

    @Override
    protected AbstractTaxFunction createCalculator()
    {
        Arguments calculatorArguments = FormulaNode.buildCell(this);

        // Only the first argument is read, so at least one argument node must be present here; its
        // evaluated value is appended after the buildCell entries.
        calculatorArguments.add(arguments[0].getValue());

        return new MealCostFullCalculator(calculatorArguments);
    }

    @Override
    public String getName()
    {
        return "BA_Verpflegung_Full";
    }

    @Override
    public String getSyntax()
    {
        return getName() + "(days)";
    }
}
