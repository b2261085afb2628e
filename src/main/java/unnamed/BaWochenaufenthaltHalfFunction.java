/*
 * Builds a one-argument formula function for a day count. createCalculator assembles the
 * calculator input in a fixed order: first the cell context from FormulaNode.buildCell, then the
 * day count. That list is handed to MealCostOutHalfCalculator.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Day-count function that delegates to MealCostOutHalfCalculator under the name
 * BA_Wochenaufenthalt_Half.
 */
public class BaWochenaufenthaltHalfFunction extends AbstractNumericPairFunction
{
    private static final Logger LOGGER = Logger.getLogger(BaWochenaufenthaltHalfFunction.class.getName());

    public BaWochenaufenthaltHalfFunction()
    {
    }

    public BaWochenaufenthaltHalfFunction(FormulaNode[] arguments)
    {
        super(arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments)
    {
        // Returns a fresh instance bound to the given nodes instead of changing this one.
        return new BaWochenaufenthaltHalfFunction(arguments);
    }

    @Override
    protected AbstractTaxFunction createCalculator()
    {
        Arguments calculatorArguments = FormulaNode.buildCell(this);

        // Only arguments[0] is forwarded, evaluated at the time the calculator is built.
        calculatorArguments.add(arguments[0].getValue());

        // Each call builds a new calculator, so each one keeps the argument value read at that
        // moment.
        return new MealCostOutHalfCalculator(calculatorArguments);
    }

    @Override
    public String getName()
    {
        return "BA_Wochenaufenthalt_Half";
    }

    @Override
    public String getSyntax()
    {
        // The syntax text is derived from getName, giving BA_Wochenaufenthalt_Half(days), so a
        // rename changes both.
        return getName() + "(days)";
    }
}
