/*
 * Formula function BA_Verpflegung_Half(days). createCalculator passes the buildCell(this)
 * arguments plus the first argument's value to a MealCostHalfCalculator. withArguments makes a new
 * instance for each argument list.
 */
package unnamed;

import java.util.logging.Logger;

public class BaVerpflegungHalfFunction extends AbstractNumericPairFunction
{
    private static final Logger LOGGER = Logger.getLogger(BaVerpflegungHalfFunction.class.getName());

    public BaVerpflegungHalfFunction()
    {
    }

    public BaVerpflegungHalfFunction(FormulaNode[] arguments)
    {
        super(arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments)
    {
        return new BaVerpflegungHalfFunction(arguments);
    }

    @Override
    protected AbstractTaxFunction createCalculator()
    {
        Arguments calculatorArguments = FormulaNode.buildCell(this);

        // The first argument is evaluated each time a calculator is created, so at least one
        // argument node is required by this point.
        calculatorArguments.add(arguments[0].getValue());

        return new MealCostHalfCalculator(calculatorArguments);
    }

    @Override
    public String getName()
    {
        return "BA_Verpflegung_Half";
    }

    @Override
    public String getSyntax()
    {
        return getName() + "(days)";
    }
}
