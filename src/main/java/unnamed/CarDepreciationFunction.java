/*
 * Formula function CarDepreciation. The TableFunction base hands it a Table, and lookupTable wraps
 * that table, after the FormulaNode.buildCell(this) entries, into a CarDepreciationCalculator. The
 * argument constructor rejects a null array, an empty array or a null first node.
 */
package unnamed;

import java.util.logging.Logger;

public class CarDepreciationFunction extends TableFunction
{
    private static final Logger LOGGER = Logger.getLogger(CarDepreciationFunction.class.getName());

    public CarDepreciationFunction()
    {
    }

    public CarDepreciationFunction(FormulaNode[] arguments)
    {
        super(arguments);

        // Arguments must be existing (no missing args)
        if (arguments == null || arguments.length < 1 || arguments[0] == null)
        {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments)
    {
        return new CarDepreciationFunction(arguments);
    }

    @Override
    protected AbstractTaxFunction lookupTable(Table table)
    {
        Arguments calculatorArguments = FormulaNode.buildCell(this);

        // The table received from the caller becomes the last calculator argument.
        calculatorArguments.add(table);

        return new CarDepreciationCalculator(calculatorArguments);
    }

    @Override
    public String getName()
    {
        return "CarDepreciation";
    }
}
