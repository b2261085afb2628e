/*
 * Formula function calcDays: evaluates its two argument nodes and returns the number of calendar
 * days from the first Date to the second as a Double. It returns null unless both values are
 * Dates.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * Formel:<br>
 * =calcDays(date_from, date_to)<br>
 * Anzahl Tage zwischen zwei Daten.
 */
public class CalcDays extends FormulaFunction {

    public CalcDays() {
    }

    public CalcDays(FormulaNode[] arguments) {
        super(arguments);
        // Both date arguments are required. A shorter array or a null node fails here with an
        // Error that names the syntax, not later at evaluation.
        if (arguments == null || arguments.length < 2 || arguments[0] == null || arguments[1] == null) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new CalcDays(arguments);
    }

    @Override
    public Object getValue() {
        Object from = arguments[0].getValue();
        Object to = arguments[1].getValue();
        if (eitherNull(from, to) || !(from instanceof Date) || !(to instanceof Date)) {
            return null;
        }
        // counted by calendar date, so a daylight saving change in between does not shift it
        Calendar start = Calendar.getInstance();
        start.setTime((Date) from);
        Calendar end = Calendar.getInstance();
        end.setTime((Date) to);
        // Adding the zone and daylight offsets turns the instant into local wall-clock time before
        // dividing by a day's milliseconds. For example, 23:00 on one day and 01:00 on the next
        // give day numbers one apart, so the result is 1.
        long startDay = (start.getTimeInMillis() + start.get(Calendar.ZONE_OFFSET) + start.get(Calendar.DST_OFFSET)) / 86400000L;
        long endDay = (end.getTimeInMillis() + end.get(Calendar.ZONE_OFFSET) + end.get(Calendar.DST_OFFSET)) / 86400000L;
        // Negative when the second date lies before the first.
        return new Double(endDay - startDay);
    }

    @Override
    public Object getDisplay() {
        return getValue();
    }

    @Override
    public String getName() {
        return "calcDays";
    }

    @Override
    public String getSyntax() {
        return "calcDays(date_from, date_to)";
    }
}
