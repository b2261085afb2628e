/*
 * Formula function getYear: reads a Date argument and returns its calendar year as an Integer. The
 * array constructor demands a non-null first argument. getValue returns null for null or non-Date
 * values. getDisplay throws an Error for a non-Date display value unless isOperandType accepts the
 * argument.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.logging.Logger;

public class GetYearFunction
    extends FormulaFunction
{
    private final static Logger LOGGER = Logger.getLogger(GetYearFunction.class.getName());

    public GetYearFunction() {
    }

    public GetYearFunction(FormulaNode[] arguments) {
        super(arguments);
        // Validation sits in the array constructor, so both withArguments and direct construction
        // reject a missing argument, while the no-argument constructor skips it.
        if ((null == arguments) || (arguments.length < 1) || (null == arguments[0])) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new GetYearFunction(arguments);
    }

    public Object getValue() {
        Object o = arguments[0].getValue();
        if (isNull(o)) {
            return null;
        }
        else if (o instanceof Date) {
            // A default GregorianCalendar uses the JVM's default time zone, so a Date close to
            // midnight on New Year's Eve can give different years on differently configured
            // machines.
            GregorianCalendar gc = new GregorianCalendar();
            gc.setTime((Date) o);
            return new Integer(gc.get(Calendar.YEAR));
        }
        else {
            return null;
        }
    }

    public Object getDisplay() {
        if (!(arguments[0].getDisplay() instanceof Date) && !isOperandType(arguments[0])) {
            throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
        }
        return getValue();
    }

    public String getName() {
        return "getYear";
    }

    public String toString() {
        // Only the first argument is printed, so any extra arguments do not appear.
        return getName() + "(" + arguments[0] + ")";
    }

    public String getSyntax() {
        return "getYear(date_value)";
    }

}
