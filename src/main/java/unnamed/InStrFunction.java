/*
 * Finds the zero-based position of a substring, optionally from a start index, and returns it as a
 * Long. withArguments rejects fewer than two argument nodes. getDisplay checks that string and
 * pattern are Strings or operands and that a given start is a Number or operand, then delegates to
 * getValue.
 */
package unnamed;

import java.util.logging.Logger;

public class InStrFunction extends FormulaFunction {
    private static final Logger LOG = Logger.getLogger(InStrFunction.class.getName());

    public InStrFunction() {
    }

    public InStrFunction(FormulaNode[] parms) {
        super(parms);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] parms) {
        this.arguments = parms;
        if (parms == null || parms.length < 2 || parms[0] == null || parms[1] == null)
            throw new Error("Syntax: " + getSyntax());
        return new InStrFunction(parms);
    }

    /**
     * Arrayformel
     */
    @Override
    public Object getValue() {
        // Parameter auswerten
        Object parm1 = arguments[0].getValue(); // string
        Object parm2 = arguments[1].getValue(); // substring
        // All arguments are evaluated before any null check, so a present third node is always
        // evaluated.
        Object parm3 = arguments.length > 2 ? arguments[2].getValue() : null;

        // Wenn parm[0] null ist, brauchen wir keine Berechnung zu machen
        if (isNull(parm1))
            return null;
        if (isNull(parm2))
            return null;
        // A start argument that is given but empty yields null, while an omitted one starts at 0.
        if (arguments.length > 2 && isNull(parm3))
            return null;

        String string = "";
        String substring = "";
        int pos = 0;
        // Values of other types are not converted. A non-String first argument leaves string at
        // its initial value, which gives an empty result. A non-String pattern is searched as an
        // empty substring.
        if (parm1 instanceof String)
            string = (String) parm1;
        if (parm2 instanceof String)
            substring = (String) parm2;
        if (parm3 instanceof Number)
            pos = ((Number) parm3).intValue();
        try {
            if (string == "")
                return "";
            // String.indexOf returns -1 when the substring is not found. "abcabc" with "c" gives
            // 2, and with start 3 it gives 5.
            return new Long(string.indexOf(substring, pos));
        } catch (IndexOutOfBoundsException e) {
            return "";
        }
    }

    @Override
    public Object getDisplay() {
        // Parameter auswerten
        Object parm1 = arguments[0].getDisplay(); // Object, Boolean, Integer, Double, String
        Object parm2 = arguments[1].getDisplay();
        Object parm3 = arguments.length > 2 ? arguments[2].getDisplay() : null;

        // parm[0] darf nicht null sein und muss String oder Bezug auf Zelle sein
        if (arguments.length > 2) {
            if ((!(parm1 instanceof String) && !isOperandType(arguments[0])) ||
                    (!(parm2 instanceof String) && !isOperandType(arguments[1])) ||
                    (!(parm3 instanceof Number) && !isOperandType(arguments[2]))) {
                throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
            }
        } else {
            if ((!(parm1 instanceof String) && !isOperandType(arguments[0])) ||
                    (!(parm2 instanceof String) && !isOperandType(arguments[1]))) {
                throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
            }
        }

        return getValue();
    }

    @Override
    public String getName() {
        return "InStr";
    }

    @Override
    public String getSyntax() {
        return getName() + "(" + "string, pattern [, start_position]" + ")";
    }
}
