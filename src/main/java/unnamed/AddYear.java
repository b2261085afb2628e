/*
 * Formula function that returns a date moved by a whole number of years; getDisplay shows the same
 * Date that getValue returns.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * Formel:<br>
 * =addYear(date, count)<br>
 * Addiert eine Anzahl Jahre zu einem Datum.
 */
public class AddYear extends FormulaFunction {

    public AddYear() {
    }

    public AddYear(FormulaNode[] arguments) {
        super(arguments);
        // Both argument nodes must exist when the function is built; otherwise an Error naming the
        // syntax is thrown.
        if (arguments == null || arguments.length < 2 || arguments[0] == null || arguments[1] == null) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new AddYear(arguments);
    }

    @Override
    public Object getValue() {
        Object date = arguments[0].getValue();
        Object count = arguments[1].getValue();
        if (eitherNull(date, count) || !(date instanceof Date) || !(count instanceof Number)) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime((Date) date);
        // intValue truncates the count, so 2.9 adds two years; 29 February plus 1 becomes 28
        // February.
        calendar.add(Calendar.YEAR, ((Number) count).intValue());
        return calendar.getTime();
    }

    @Override
    public Object getDisplay() {
        return getValue();
    }

    @Override
    public String getName() {
        return "addYear";
    }

    @Override
    public String getSyntax() {
        return "addYear(date, count)";
    }
}
