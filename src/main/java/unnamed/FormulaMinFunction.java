/*
 * Returns the smaller of two numeric argument values, in the same way as the max function.
 * Construction rejects missing argument nodes. getDisplay checks that each argument is a Number or
 * a cell operand, and getValue does the comparison.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Formel:<br>
 * =min(x,y)<br>
 */
public class FormulaMinFunction extends FormulaFunction {
    private static final Logger LOG = Logger.getLogger(FormulaMinFunction.class.getName());

    public FormulaMinFunction() {
    }

    public FormulaMinFunction(FormulaNode[] parms) {
        super(parms);

        if (parms == null || parms.length < 2 || parms[0] == null || parms[1] == null)
            throw new Error("Syntax: MIN(value1, value2)");
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] parms) {
        return new FormulaMinFunction(parms);
    }

    /**
     * Arrayformel
     */
    @Override
    public Object getValue() {
        // Parameter auswerten
        Object parm1 = arguments[0].getValue();
        Object parm2 = arguments[1].getValue();

        // The result is null only when both values are missing; with one missing, the other is
        // compared against zero.
        if (isNull(parm1) && isNull(parm2))
            return null; // beide muessen null sein

        // Because an empty value becomes 0.0, min(4, empty) yields 0.0 rather than 4.
        if (isNull(parm1))
            parm1 = new Double(0.0);
        if (isNull(parm2))
            parm2 = new Double(0.0);

        Number p1 = (Number) parm1;
        Number p2 = (Number) parm2;
        // Two Long inputs keep long precision and return a Long, so min(2L, 7L) gives Long 2. Any
        // other pair, including a Long with an empty value, is compared as double and returns a
        // Double.
        if (p1 instanceof Long && p2 instanceof Long) {
            // Both Longs are compared as long.
            return new Long(Math.min(p1.longValue(), p2.longValue()));
        } else {
            return new Double(Math.min(p1.doubleValue(), p2.doubleValue()));
        }
    }

    @Override
    public Object getDisplay() {
        // Parameter auswerten
        Object parm1 = arguments[0].getDisplay();
        Object parm2 = arguments[1].getDisplay();

        if ((!(parm1 instanceof Number) && !isOperandType(arguments[0])) || (!(parm2 instanceof Number) && !isOperandType(arguments[1])))
            throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
        return getValue();
    }

    @Override
    public String getName() {
        return "Min";
    }

    @Override
    public String getSyntax() {
        return getName() + "(" + "x, y" + ")";
    }
}
