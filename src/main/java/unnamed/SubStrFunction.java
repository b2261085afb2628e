/*
 * Evaluates the substring formula on demand: each getValue call evaluates the argument nodes again
 * and returns null unless the text is a String and the start a Number. The constructor throws an
 * Error for fewer than two arguments or a null first or second node, and getDisplay returns the
 * same value as getValue.
 */
package unnamed;

/**
 * Formel:<br>
 * =SubStr(string, start_position [, count])<br>
 * Teil einer Zeichenkette ab einer Position (ab 1).
 */
public class SubStrFunction extends FormulaFunction {

    public SubStrFunction() {
    }

    public SubStrFunction(FormulaNode[] arguments) {
        super(arguments);
        if (arguments == null || arguments.length < 2 || arguments[0] == null || arguments[1] == null) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new SubStrFunction(arguments);
    }

    @Override
    public Object getValue() {
        Object text = arguments[0].getValue();
        Object start = arguments[1].getValue();
        Object count = arguments.length > 2 && arguments[2] != null ? arguments[2].getValue() : null;
        if (!(text instanceof String) || !(start instanceof Number)) {
            return null;
        }
        String string = (String) text;
        // positions start at 1, as in InStr
        int from = Math.max(((Number) start).intValue() - 1, 0);
        if (from >= string.length()) {
            return "";
        }
        // Example: SubStr("Hello", 2, 3) gives from 1 and to min(1 + 3, 5) = 4, so "ell"; a
        // negative count yields an empty string, and a missing or non-numeric count reads to the
        // end.
        int to = string.length();
        if (count instanceof Number) {
            to = Math.min(from + Math.max(((Number) count).intValue(), 0), string.length());
        }
        return string.substring(from, to);
    }

    @Override
    public Object getDisplay() {
        return getValue();
    }

    @Override
    public String getName() {
        return "SubStr";
    }

    @Override
    public String getSyntax() {
        return "SubStr(string, start_position [, count])";
    }
}
