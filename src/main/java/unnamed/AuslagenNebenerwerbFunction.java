package unnamed;

import java.util.logging.Logger;

/**
 * Formula function for the flat-rate expenses of a sideline employment, taking whether it is the
 * main taxpayer's (else the spouse's) and whether the cantonal (else the federal) rules apply; the
 * arguments' values are captured when the calculator is created.
 */
public class AuslagenNebenerwerbFunction extends AbstractNumericPairFunction
{
    private static final Logger LOGGER = Logger.getLogger(AuslagenNebenerwerbFunction.class.getName());

    public AuslagenNebenerwerbFunction()
    {
    }

    public AuslagenNebenerwerbFunction(FormulaNode[] arguments)
    {
        super(arguments);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments)
    {
        return new AuslagenNebenerwerbFunction(arguments);
    }

    @Override
    protected AbstractTaxFunction createCalculator()
    {
        Arguments calculatorArguments = FormulaNode.buildCell(this);

        // The calculator reads isSt from argument 0 and isKanton from argument 1.
        calculatorArguments.add(arguments[0].getValue());
        calculatorArguments.add(arguments.length > 1 ? arguments[1].getValue() : null);

        return new BaAuslagenNebenerwerbPauschalCalculator(calculatorArguments);
    }

    @Override
    public String getName()
    {
        return "BA_AuslagenNebenerwerb";
    }

    @Override
    public String getSyntax()
    {
        return getName() + "(isSt, isKanton)";
    }
}
