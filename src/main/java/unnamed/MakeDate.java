/*
 * Implements the formula function makeDate, which evaluates its three argument nodes at each
 * getValue and builds a Date at midnight of that year, month and day; any non-numeric argument
 * value gives null.
 */
package unnamed;

import java.util.Calendar;

/**
 * Formel:<br>
 * =makeDate(year, month, day)<br>
 * Bildet ein Datum aus Jahr, Monat und Tag.
 */
public class MakeDate extends FormulaFunction {

    public MakeDate() {
    }

    public MakeDate(FormulaNode[] arguments) {
        super(arguments);
        // Fewer than three arguments, or a null among the first three, fails at construction with
        // an Error showing the syntax, so getValue can index them without checks.
        if (arguments == null || arguments.length < 3 || arguments[0] == null || arguments[1] == null || arguments[2] == null) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new MakeDate(arguments);
    }

    @Override
    public Object getValue() {
        Object year = arguments[0].getValue();
        Object month = arguments[1].getValue();
        Object day = arguments[2].getValue();
        if (!(year instanceof Number) || !(month instanceof Number) || !(day instanceof Number)) {
            return null;
        }
        // clear() zeroes the time fields so the result falls at 00:00:00.000; Calendar is lenient
        // by default, so month 13 rolls into the first month of the next year, and intValue
        // truncates 2.7 to 2.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // the month is given from 1 to 12
        calendar.set(((Number) year).intValue(), ((Number) month).intValue() - 1, ((Number) day).intValue());
        return calendar.getTime();
    }

    @Override
    public Object getDisplay() {
        return getValue();
    }

    @Override
    public String getName() {
        return "makeDate";
    }

    @Override
    public String getSyntax() {
        return "makeDate(year, month, day)";
    }
}
