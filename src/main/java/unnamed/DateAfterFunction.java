/*
 * Evaluates the formula After(a, b) by reading both argument nodes' values and returning a Boolean
 * that tells whether the first Date lies after the second, or null when eitherNull reports a
 * missing value. The argument constructor refuses a call without two non-null arguments, and
 * withArguments builds a fresh instance from a new argument array.
 */
package unnamed;

import java.util.Date;

/**
 * Formel:<br>
 * =After(date_first, date_second)<br>
 * Ob das erste Datum nach dem zweiten liegt.
 */
public class DateAfterFunction extends FormulaFunction {

    public DateAfterFunction() {
    }

    public DateAfterFunction(FormulaNode[] arguments) {
        super(arguments);
        // The Error message carries the syntax text, so a formula with a single argument fails
        // when it is built.
        if (arguments == null || arguments.length < 2 || arguments[0] == null || arguments[1] == null) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new DateAfterFunction(arguments);
    }

    @Override
    public Object getValue() {
        Object o1 = arguments[0].getValue();
        Object o2 = arguments[1].getValue();
        if (eitherNull(o1, o2)) {
            return null;
        }
        boolean result = false;
        // A value that is not a Date, such as a string, yields false rather than null.
        if ((o1 instanceof Date) && (o2 instanceof Date)) {
            result = ((Date) o1).after((Date) o2);
        }
        return new Boolean(result);
    }

    @Override
    public Object getDisplay() {
        return getValue();
    }

    @Override
    public String getName() {
        return "After";
    }

    @Override
    public String getSyntax() {
        return "After(date_first, date_second)";
    }
}
