/*
 * Formula function formatDate: it evaluates its two argument nodes and renders the first as text
 * with SimpleDateFormat, using the second as the pattern, so a date with "dd.MM.yyyy" gives e.g.
 * "05.03.2021".
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formel:<br>
 * =formatDate(date, pattern)<br>
 * Formatiert ein Datum nach einem Muster wie "dd.MM.yyyy".
 */
public class FormatDate extends FormulaFunction {

    public FormatDate() {
    }

    public FormatDate(FormulaNode[] arguments) {
        super(arguments);
        // Both argument nodes must exist when the function is built, so a missing one fails at
        // parse time with the syntax line rather than at evaluation.
        if (arguments == null || arguments.length < 2 || arguments[0] == null || arguments[1] == null) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new FormatDate(arguments);
    }

    @Override
    public Object getValue() {
        Object date = arguments[0].getValue();
        Object pattern = arguments[1].getValue();
        // A null argument, or a first value that is not a Date, yields null instead of an error,
        // which keeps empty fields blank.
        if (eitherNull(date, pattern) || !(date instanceof Date)) {
            return null;
        }
        try {
            // SimpleDateFormat rejects a malformed pattern with IllegalArgumentException, which is
            // turned into an Error naming the syntax.
            return new SimpleDateFormat(pattern.toString()).format((Date) date);
        } catch (IllegalArgumentException e) {
            throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
        }
    }

    @Override
    public Object getDisplay() {
        return getValue();
    }

    @Override
    public String getName() {
        return "formatDate";
    }

    @Override
    public String getSyntax() {
        return "formatDate(date, pattern)";
    }
}
