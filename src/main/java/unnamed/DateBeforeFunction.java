/*
 * Before(date_first, date_second) returns Boolean true only when the first Date lies strictly
 * earlier than the second. getValue returns null when either evaluated operand is null according
 * to eitherNull, and false when either is not a Date. getDisplay checks the argument kinds, throws
 * a localized WrongFunctionArg error on a mismatch, and otherwise delegates to getValue. The
 * constructor requires two non-null argument nodes.
 */
package unnamed;

import java.util.Date;
import java.util.logging.Logger;

// Date + Time Erweiterungen

public class DateBeforeFunction extends FormulaFunction
{
    private static final Logger LOGGER = Logger.getLogger(DateBeforeFunction.class.getName());

    public DateBeforeFunction()
    {
    }

    public DateBeforeFunction(FormulaNode[] arguments)
    {
        super(arguments);

        // Arguments must be existing (no missing args)
        if (arguments == null || arguments.length < 2 || arguments[0] == null || arguments[1] == null)
        {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    public FormulaFunction withArguments(FormulaNode[] arguments)
    {
        return new DateBeforeFunction(arguments);
    }

    public Object getValue()
    {
        Object o1 = arguments[0].getValue();
        Object o2 = arguments[1].getValue();

        if (eitherNull(o1, o2))
        {
            return null;
        }

        // Non-Date operands fall through to false rather than null, so a string compared with a
        // date yields false.
        boolean result = false;
        if ((o1 instanceof Date) && (o2 instanceof Date))
        {
            // Date.before is strict: two equal timestamps give false.
            result = ((Date)o1).before((Date)o2);
        }

        return new Boolean(result);
    }

    public Object getDisplay()
    {
        Object obj1 = arguments[0].getDisplay();
        Object obj2 = arguments[1].getDisplay();

        // && binds tighter than ||, so each argument passes if it displays as a Date or is an
        // operand node, and a failure on either side throws.
        if (!(obj1 instanceof Date) && !isOperandType(arguments[0]) ||
            !(obj2 instanceof Date) && !isOperandType(arguments[1]))
        {
            throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
        }
        else
        {
            return getValue();
        }
    }

    public String getName()
    {
        return "Before";
    }

    public String toString()
    {
        return getName() + "(" + arguments[0] + ", " + arguments[1] + ")";
    }

    public String getSyntax()
    {
        return "Before(date_first, date_second)";
    }
}
