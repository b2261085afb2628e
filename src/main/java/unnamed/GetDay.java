/*
 * Formula function that reads the day of the month, 1 to 31, from its single date argument. It
 * uses a Calendar in the default time zone.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * Formel:<br>
 * =getDay(date_value)<br>
 * Extrahiert den Tag aus einem Datum (1 bis 31).
 */
public class GetDay extends FormulaFunction {

    public GetDay() {
    }

    public GetDay(FormulaNode[] arguments) {
        super(arguments);
        // Without a first argument, construction fails with an Error that quotes the syntax.
        if (arguments == null || arguments.length < 1 || arguments[0] == null) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new GetDay(arguments);
    }

    @Override
    public Object getValue() {
        Object date = arguments[0].getValue();
        // A value that isNull reports, or any value that is not a Date, gives null rather than an
        // error.
        if (isNull(date) || !(date instanceof Date)) {
            return null;
        }
        // The day follows the default zone, so an instant near midnight can give a different day
        // on machines in other zones.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime((Date) date);
        return new Integer(calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public Object getDisplay() {
        return getValue();
    }

    @Override
    public String getName() {
        return "getDay";
    }

    @Override
    public String getSyntax() {
        return "getDay(date_value)";
    }
}
