/*
 * Maps a numeric code argument to a deduction amount from the current NpConstants set. evalDouble
 * performs the lookup. getDisplay first checks the argument's display type, then returns getValue.
 */
package unnamed;

import com.beltavia.tax.data.IModuleConstantsNp;

import java.util.logging.Logger;

/**
 * Abzug für Natural-Bezug, nach Code.
 */
public class FlNaturalbezugFunction extends DoubleFunction
{
    private static final Logger LOGGER = Logger.getLogger(FlNaturalbezugFunction.class.getName());

    public FlNaturalbezugFunction()
    {
    }

    public FlNaturalbezugFunction(FormulaNode[] arguments)
    {
        // The check runs after super has stored the array, so a missing first argument fails
        // construction with an Error naming the syntax.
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
        return new FlNaturalbezugFunction(arguments);
    }

    public String getName()
    {
        return "FL_Naturalbezug";
    }

    /**
     * Any non-numeric argument gives 0 instead of null.
     */
    protected double evalDouble()
    {
        Object o = arguments[0].getValue();

        // intValue truncates a fractional code, so 2.9 looks up code 2.
        if (o instanceof Number)
        {
            /* Code */
            int Code_FL_Natural_Bezug = ((Number) o).intValue();

            /* Get Constant */
            IModuleConstantsNp constants = NpConstants.getCurrentConstants();

            // Constants are fetched on every evaluation, so the result follows whichever set is
            // current at that time.
            return constants.get_FL_Naturalbezug(Code_FL_Natural_Bezug);
        }

        return 0d;
    }

    public Object getDisplay()
    {
        Object obj = arguments[0].getDisplay();

        // Rejected only when the display is neither a Number nor an operand node according to
        // isOperandType.
        if (!(obj instanceof Number) && !isOperandType(arguments[0]))
        {
            throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
        }
        else
        {
            return getValue();
        }
    }

    public String getSyntax()
    {
        return getName() + "(code)";
    }

}
