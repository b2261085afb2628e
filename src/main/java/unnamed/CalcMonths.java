/*
 * Formula function calcMonths: evaluates its two argument nodes and returns the whole months
 * between two Date values as a Double, or null unless both are Dates. The count comes from the
 * local calendar fields, not from elapsed time.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * Formel:<br>
 * =calcMonths(date_from, date_to)<br>
 * Anzahl ganzer Monate zwischen zwei Daten.
 */
public class CalcMonths extends FormulaFunction {

    public CalcMonths() {
    }

    public CalcMonths(FormulaNode[] arguments) {
        super(arguments);
        // Both date arguments must be present when the node is built, otherwise an Error that
        // names the syntax is thrown.
        if (arguments == null || arguments.length < 2 || arguments[0] == null || arguments[1] == null) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new CalcMonths(arguments);
    }

    @Override
    public Object getValue() {
        Object from = arguments[0].getValue();
        Object to = arguments[1].getValue();
        if (eitherNull(from, to) || !(from instanceof Date) || !(to instanceof Date)) {
            return null;
        }
        Calendar start = Calendar.getInstance();
        start.setTime((Date) from);
        Calendar end = Calendar.getInstance();
        end.setTime((Date) to);
        // Month difference from the year and month fields alone. For example, 15.11.2022 to
        // 10.2.2023 gives 1*12 + 1 - 10 = 3, and the day check below then lowers it to 2.
        int months = (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12
                + end.get(Calendar.MONTH) - start.get(Calendar.MONTH);
        // a month counts only once its day is reached: 31.1. to 28.2. is no whole month
        if (months > 0 && end.get(Calendar.DAY_OF_MONTH) < start.get(Calendar.DAY_OF_MONTH)) {
            months--;
        } else if (months < 0 && end.get(Calendar.DAY_OF_MONTH) > start.get(Calendar.DAY_OF_MONTH)) {
            months++;
        }
        // Always a whole number. When months is 0 the day check is skipped, and the time of day
        // never matters.
        return new Double(months);
    }

    @Override
    public Object getDisplay() {
        return getValue();
    }

    @Override
    public String getName() {
        return "calcMonths";
    }

    @Override
    public String getSyntax() {
        return "calcMonths(date_from, date_to)";
    }
}
