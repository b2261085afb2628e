/*
 * Formula function formatNumber: it evaluates its two argument nodes and renders the first with
 * DecimalFormat, using the second as the pattern, so 1234.5 with "#,##0.00" gives "1,234.50" in an
 * English locale.
 */
package unnamed;

import java.text.DecimalFormat;

/**
 * Formel:<br>
 * =formatNumber(number, pattern)<br>
 * Formatiert eine Zahl nach einem Muster wie "#,##0.00".
 */
public class FormatNumber extends FormulaFunction {

    public FormatNumber() {
    }

    public FormatNumber(FormulaNode[] arguments) {
        super(arguments);
        // Both argument nodes must exist when the function is built, so a missing one fails at
        // parse time with the syntax line.
        if (arguments == null || arguments.length < 2 || arguments[0] == null || arguments[1] == null) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new FormatNumber(arguments);
    }

    @Override
    public Object getValue() {
        Object number = arguments[0].getValue();
        Object pattern = arguments[1].getValue();
        // A null argument or a non-Number first value yields null, so empty or text fields produce
        // no output instead of an error.
        if (eitherNull(number, pattern) || !(number instanceof Number)) {
            return null;
        }
        try {
            // DecimalFormat throws IllegalArgumentException on a malformed pattern, which is
            // reported as an Error with the syntax.
            return new DecimalFormat(pattern.toString()).format(number);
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
        return "formatNumber";
    }

    @Override
    public String getSyntax() {
        return "formatNumber(number, pattern)";
    }
}
