package unnamed;

import java.util.logging.Logger;

/**
 * Formula function for the extra meal costs of working away from home, taking a day count and
 * the price of a meal; the arguments' values are captured when the calculator is created, not at
 * each evaluation.
 */
public class MehrkostenFunction extends AbstractNumericPairFunction
{
    private static final Logger LOGGER = Logger.getLogger(MehrkostenFunction.class.getName());

    public MehrkostenFunction()
    {
    }

    public MehrkostenFunction(FormulaNode[] arguments)
    {
        super(arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments)
    {
        return new MehrkostenFunction(arguments);
    }

    @Override
    protected AbstractTaxFunction createCalculator()
    {
        Arguments calculatorArguments = FormulaNode.buildCell(this);

        // The calculator reads the number of days from argument 0 and the meal price from argument 1.
        calculatorArguments.add(arguments[0].getValue());
        calculatorArguments.add(arguments.length > 1 ? arguments[1].getValue() : null);

        return new MealCostCalculator(calculatorArguments);
    }

    @Override
    public String getName()
    {
        return "BA_Mehrkosten";
    }

    @Override
    public String getSyntax()
    {
        return getName() + "(days, price)";
    }
}
