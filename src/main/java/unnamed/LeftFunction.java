/*
 * Returns the first count characters of a string argument. withArguments rejects missing argument
 * nodes. getDisplay checks that the string is a String or operand and the count a Number or
 * operand, then delegates to getValue.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Formel:<br>
 * =Left(String, Length)<br>
 */
public class LeftFunction extends FormulaFunction {
    private static final Logger LOG = Logger.getLogger(LeftFunction.class.getName());

    public LeftFunction() {
    }

    public LeftFunction(FormulaNode[] parms) {
        super(parms);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] parms) {
        if (parms == null || parms.length < 2 || parms[0] == null || parms[1] == null)
            throw new Error("Syntax: Left(string, count)");
        return new LeftFunction(parms);
    }

    /**
     * Arrayformel
     */
    @Override
    public Object getValue() {
        // Parameter auswerten
        Object parm1 = arguments[0].getValue();
        Object parm2 = arguments[1].getValue();

        // Wenn parm[0] null ist, brauchen wir keine Berechnung zu machen
        if (isNull(parm1))
            return null;
        // An empty count returns null, not an empty string.
        if (isNull(parm2))
            return null;

        String string = "";
        // -1 marks a count that is not a Number. Both that case and a non-String first argument
        // lead to an empty result.
        int length = -1;

        if (parm1 instanceof String)
            string = (String) parm1;
        if (parm2 instanceof Number)
            length = ((Number) parm2).intValue();

        try {
            if (string == "" || length == -1)
                return "";
            // The count is clipped to the string length: Left("hello", 2) gives "he" and
            // Left("hello", 10) gives "hello".
            return string.substring(0, Math.min(length, string.length()));
        } catch (IndexOutOfBoundsException e) {
            return "";
        }
    }

    @Override
    public Object getDisplay() {
        // Parameter auswerten
        Object parm1 = arguments[0].getDisplay(); // Object, Boolean, Integer, Double, String
        Object parm2 = arguments[1].getDisplay();

        // parm[0] darf nicht null sein und muss String oder Bezug auf Zelle sein
        if ((!(parm1 instanceof String) && !isOperandType(arguments[0])) ||
                (!(parm2 instanceof Number) && !isOperandType(arguments[1]))) {
            throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
        }

        return getValue();
    }

    @Override
    public String getName() {
        return "Left";
    }

    @Override
    public String getSyntax() {
        return getName() + "(" + "string, count" + ")";
    }
}
