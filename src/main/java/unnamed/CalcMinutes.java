/*
 * Formula function calcMinutes: evaluates its two argument nodes and returns the whole minutes
 * between two Date values as a Double, or null unless both are Dates.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * Formel:<br>
 * =calcMinutes(date_from, date_to)<br>
 * Anzahl ganzer Minuten zwischen zwei Daten.
 */
public class CalcMinutes extends FormulaFunction {

    public CalcMinutes() {
    }

    public CalcMinutes(FormulaNode[] arguments) {
        super(arguments);
        // Both date arguments must be present when the node is built, otherwise an Error that
        // names the syntax is thrown.
        if (arguments == null || arguments.length < 2 || arguments[0] == null || arguments[1] == null) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new CalcMinutes(arguments);
    }

    @Override
    public Object getValue() {
        Object from = arguments[0].getValue();
        Object to = arguments[1].getValue();
        if (eitherNull(from, to) || !(from instanceof Date) || !(to instanceof Date)) {
            return null;
        }
        // whole Minuten from the first to the second date, negative when the second lies before
        long diff = ((Date) to).getTime() - ((Date) from).getTime();
        // Counts elapsed instants, so zone and daylight offsets play no part. For example, 150
        // seconds apart gives 2.0, and a sub-minute remainder drops toward zero in either
        // direction.
        return new Double(diff / 60000L);
    }

    @Override
    public Object getDisplay() {
        return getValue();
    }

    @Override
    public String getName() {
        return "calcMinutes";
    }

    @Override
    public String getSyntax() {
        return "calcMinutes(date_from, date_to)";
    }
}
