/*
 * Formula function that evaluates its one argument and strips leading and trailing whitespace from
 * its text. getDisplay returns that same trimmed value.
 */
package unnamed;

/**
 * Formel:<br>
 * =Trim(string)<br>
 * Entfernt Leerzeichen am Anfang und am Ende.
 */
public class TrimStrFunction extends FormulaFunction {

    public TrimStrFunction() {
    }

    public TrimStrFunction(FormulaNode[] arguments) {
        super(arguments);
        if (arguments == null || arguments.length < 1 || arguments[0] == null) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new TrimStrFunction(arguments);
    }

    @Override
    public Object getValue() {
        Object text = arguments[0].getValue();
        // Values that isNull treats as empty give null rather than an empty string.
        if (isNull(text)) {
            return null;
        }
        // Non-string values are trimmed through their toString. String.trim drops characters up to
        // U+0020 at both ends, so "  ab " becomes "ab".
        return text.toString().trim();
    }

    @Override
    public Object getDisplay() {
        return getValue();
    }

    @Override
    public String getName() {
        return "Trim";
    }

    @Override
    public String getSyntax() {
        return "Trim(string)";
    }
}
