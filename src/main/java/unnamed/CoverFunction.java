/*
 * Cover(x) rounds a numeric argument away from zero to a whole number and returns it as a Long.
 * getValue returns null for null or non-numeric input. getDisplay first requires a Number display
 * value or an operand node, throwing a localized WrongFunctionArg error otherwise, and then
 * delegates to getValue.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Cover(x): rounds away from zero to the next whole number.
 */
public class CoverFunction extends FormulaFunction
{
    private static final Logger LOGGER = Logger.getLogger(CoverFunction.class.getName());

    public CoverFunction()
    {
    }

    public CoverFunction(FormulaNode[] arguments)
    {
        super(arguments);

        // Arguments must be existing (no missing args)
        if (arguments == null || arguments.length < 1 || arguments[0] == null)
        {
            throw new Error("Syntax: COVER(value)");
        }
    }

    public FormulaFunction withArguments(FormulaNode[] arguments)
    {
        return new CoverFunction(arguments);
    }

    public Object getValue()
    {
        Object o1 = arguments[0].getValue();

        if (isNull(o1))
            return null;

        if (o1 instanceof Number)
        {
            Number n1 = (Number) o1;
            // Negative values take floor and all others take ceil. So 2.1 gives 3, -2.1 gives -3
            // and 0 stays 0. Results beyond the long range clamp at the cast, as Java's
            // double-to-long conversion does.
            return new Long(n1.doubleValue() < 0 
                ? (long) Math.floor(n1.doubleValue()) 
                    : (long) Math.ceil(n1.doubleValue()));
        }
        else
            return null;
    }

    public Object getDisplay()
    {
        Object o1 = arguments[0].getDisplay();

        if (!(o1 instanceof Number) && !isOperandType(arguments[0]))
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
        return "Cover";
    }

    public String getSyntax()
    {
        return "Cover(x)";
    }
}
