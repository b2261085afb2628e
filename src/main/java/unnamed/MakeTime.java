/*
 * Implements the formula function makeTime, turning hour and minute argument values into a Date on
 * the base day of a cleared Calendar (the epoch day in the default time zone); any non-numeric
 * value gives null.
 */
package unnamed;

import java.util.Calendar;

/**
 * Formel:<br>
 * =makeTime(hour, minute)<br>
 * Bildet eine Uhrzeit aus Stunde und Minute.
 */
public class MakeTime extends FormulaFunction {

    public MakeTime() {
    }

    public MakeTime(FormulaNode[] arguments) {
        super(arguments);
        // Fewer than two arguments, or a null among them, fails at construction with an Error
        // showing the syntax.
        if (arguments == null || arguments.length < 2 || arguments[0] == null || arguments[1] == null) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new MakeTime(arguments);
    }

    @Override
    public Object getValue() {
        Object hour = arguments[0].getValue();
        Object minute = arguments[1].getValue();
        if (!(hour instanceof Number) || !(minute instanceof Number)) {
            return null;
        }
        // Only hour and minute are set after clear(), so seconds and milliseconds are zero; the
        // lenient Calendar turns minute 90 into one hour and thirty minutes.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.HOUR_OF_DAY, ((Number) hour).intValue());
        calendar.set(Calendar.MINUTE, ((Number) minute).intValue());
        return calendar.getTime();
    }

    @Override
    public Object getDisplay() {
        return getValue();
    }

    @Override
    public String getName() {
        return "makeTime";
    }

    @Override
    public String getSyntax() {
        return "makeTime(hour, minute)";
    }
}
