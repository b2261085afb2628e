/*
 * Formula function that returns the current date at midnight. It takes no argument values into
 * account, and getDisplay returns the same Date as getValue.
 */
package unnamed;

import java.util.Calendar;

/**
 * Formel:<br>
 * =Today()<br>
 * Das heutige Datum, ohne Uhrzeit.
 */
public class TodayFunction extends FormulaFunction {

    public TodayFunction() {
    }

    public TodayFunction(FormulaNode[] arguments) {
        super(arguments);
        if (false) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new TodayFunction(arguments);
    }

    @Override
    public Object getValue() {
        // Calendar.getInstance uses the default time zone and locale, so "today" is the local day.
        // Clearing hour, minute, second and millisecond gives the start of that day, as a new Date
        // on each call.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    @Override
    public Object getDisplay() {
        return getValue();
    }

    @Override
    public String getName() {
        return "Today";
    }

    @Override
    public String getSyntax() {
        return "Today()";
    }
}
