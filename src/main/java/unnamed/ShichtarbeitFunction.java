package unnamed;

import java.util.logging.Logger;

/**
 * Formula function for the extra meal costs of shift work, taking a day count; the value of the
 * single argument is captured when the calculator is created, not at each evaluation.
 */
public class ShichtarbeitFunction extends AbstractNumericPairFunction
{
    private static final Logger LOGGER = Logger.getLogger(ShichtarbeitFunction.class.getName());

    public ShichtarbeitFunction()
    {
    }

    public ShichtarbeitFunction(FormulaNode[] arguments)
    {
        super(arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments)
    {
        return new ShichtarbeitFunction(arguments);
    }

    @Override
    protected AbstractTaxFunction createCalculator()
    {
        Arguments calculatorArguments = FormulaNode.buildCell(this);

        // Only the first argument is passed on, so any further arguments are ignored here.
        calculatorArguments.add(arguments[0].getValue());

        return new MealCostShiftCalculator(calculatorArguments);
    }

    @Override
    public String getName()
    {
        return "BA_Schichtarbeit";
    }

    @Override
    public String getSyntax()
    {
        return getName() + "(days)";
    }
}
