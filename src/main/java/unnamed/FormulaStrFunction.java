/*
 * Implements the STR formula function, which turns its single argument into text. withArguments
 * checks that a first argument exists and builds the instance. getValue evaluates that argument
 * and returns null for a null value; otherwise it picks a formatter by the kind of argument node
 * and falls back to the static toText for plain values. getDisplay returns the argument's own
 * display without converting it.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Logger;

public class FormulaStrFunction extends FormulaFunction
{
    private static final Logger log = Logger.getLogger(FormulaStrFunction.class.getName());

    /**
     * Shared by all instances and by toText for Date values; the pattern gives eight digits, year
     * then month then day, so the fifth of March prints as the four-digit year followed by 0305.
     */
    public static SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd"); //$NON-NLS-1$

    public FormulaStrFunction()
    {
    }

    public FormulaStrFunction(FormulaNode[] args)
    {
        super(args);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] args)
    {
        // Arguments are checked here and not in the constructor, so only construction through
        // withArguments ensures that arguments[0] exists. A failed check throws an Error, not an
        // exception.
        if (args == null || args.length < 1 || args[0] == null)
            throw new Error("Syntax: " + "STR(value)");
        return new FormulaStrFunction(args);
    }

    @Override
    public Object getValue()
    {
        Object val1 = arguments[0].getValue();

        if (!isNull(val1))
        {
            if (isVectorRef(arguments[0]))
            {
                // Vector references print as a short date in the default locale;
                // DateFormat.format(Object) accepts only a Date or a Number of milliseconds and
                // throws IllegalArgumentException for anything else.
                return DateFormat.getDateInstance(DateFormat.SHORT)
                                .format(val1);
            }
            else if (isSymbolRef(arguments[0]))
            {
                // The evaluated value is used only for the null test; the text comes from the
                // referenced cell's own formatValue, which needs a FieldRef node whose cell is a
                // Counter here (a FractionValue below), else the cast fails.
                return ((Counter) ((FieldRef) arguments[0]).getCell()).formatValue();
            }
            else if (isTableRef(arguments[0]))
            {
                return ((FractionValue) ((FieldRef) arguments[0]).getCell())
                                .formatValue();
            }
            else
            {
                return FormulaStrFunction.toText(val1);
            }
        }
        else
        {
            return null;
        }
    }

    public static String toText(Object val1)
    {
        // Wrappers are unwrapped to their raw value first, so the type tests below see the String,
        // number, Boolean or Date inside.
        if ((val1 instanceof Counter) || (val1 instanceof FractionValue))
        {
            val1 = ((AbstractValue) val1).getValue();
        }

        if (val1 != null)
        {
            if (val1 instanceof String)
                return (String) val1;
            else if (val1 instanceof Double)
                return formatNumber((Double) val1);
            else if (val1 instanceof Integer)
                return String.valueOf(((Integer) val1).intValue());
            else if (val1 instanceof Long)
                return String.valueOf(((Long) val1).longValue());
            else if (val1 instanceof Boolean)
                return String.valueOf(((Boolean) val1).booleanValue());
            else if (val1 instanceof Date)
                return compactDateFormat.format(val1);
        }
        // Null, a wrapper holding null, and any unlisted type such as Float all yield an empty
        // string, never null.
        return "";
    }

    private static String formatNumber(Double d1)
    {
        // The value is compared with its truncation toward zero: 3.0 gives 0 and prints as 3,
        // while -2.5 minus -2 gives -0.5 and prints as -2.5. Values outside the long range, and
        // NaN, fail the test and keep the double form, such as 1.0E20.
        boolean hasFraction = (d1.doubleValue() - d1.longValue()) != 0;
        if (!hasFraction)
        {
            return String.valueOf(d1.longValue());
        }
        else
        {
            return String.valueOf(d1.doubleValue());
        }
    }

    @Override
    public Object getDisplay()
    {
        // Display passes straight through, without the text conversion that getValue applies.
        return arguments[0].getDisplay();
    }

    @Override
    public String getName()
    {
        return "Str";
    }

    @Override
    public String getSyntax()
    {
        return "Str(x)";
    }
}
