/*
 * Implements the addDay formula function. The constructor needs at least two non-null argument
 * nodes, and getValue evaluates them on each call, shifting a Date by whole days through a
 * Calendar in the default time zone. It yields null unless the first value is a Date and the
 * second a Number.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * Formel:<br>
 * =addDay(date, count)<br>
 * Addiert eine Anzahl Tage zu einem Datum.
 */
public class AddDay extends FormulaFunction {

    public AddDay() {
    }

    public AddDay(FormulaNode[] arguments) {
        super(arguments);
        // Only the first two nodes are checked; getValue ignores any further arguments.
        if (arguments == null || arguments.length < 2 || arguments[0] == null || arguments[1] == null) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new AddDay(arguments);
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
        // intValue truncates toward zero, so a count of 1.9 adds one day and -1.5 subtracts one.
        calendar.add(Calendar.DAY_OF_MONTH, ((Number) count).intValue());
        return calendar.getTime();
    }

    @Override
    public Object getDisplay() {
        return getValue();
    }

    @Override
    public String getName() {
        return "addDay";
    }

    @Override
    public String getSyntax() {
        return "addDay(date, count)";
    }
}
