/*
 * Formula function calcHours: evaluates its two argument nodes and returns the whole hours between
 * two Date values as a Double, or null unless both are Dates.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * Formel:<br>
 * =calcHours(date_from, date_to)<br>
 * Anzahl ganzer Stunden zwischen zwei Daten.
 */
public class CalcHours extends FormulaFunction {

    public CalcHours() {
    }

    public CalcHours(FormulaNode[] arguments) {
        super(arguments);
        // A missing or null second argument fails at construction with an Error that names the
        // syntax.
        if (arguments == null || arguments.length < 2 || arguments[0] == null || arguments[1] == null) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new CalcHours(arguments);
    }

    @Override
    public Object getValue() {
        Object from = arguments[0].getValue();
        Object to = arguments[1].getValue();
        // Any other value type, such as a number or text, gives null rather than an error.
        if (eitherNull(from, to) || !(from instanceof Date) || !(to instanceof Date)) {
            return null;
        }
        // whole Stunden from the first to the second date, negative when the second lies before
        long diff = ((Date) to).getTime() - ((Date) from).getTime();
        // Long division truncates toward zero. For example, 90 minutes apart gives 1.0, and minus
        // 90 minutes gives -1.0, not -2.0.
        return new Double(diff / 3600000L);
    }

    @Override
    public Object getDisplay() {
        return getValue();
    }

    @Override
    public String getName() {
        return "calcHours";
    }

    @Override
    public String getSyntax() {
        return "calcHours(date_from, date_to)";
    }
}
