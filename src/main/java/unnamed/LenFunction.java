package unnamed;

import java.util.logging.Logger;

/**
 * Formel:<br>
 * =LEN(value)<br>
 */
public class LenFunction extends FormulaFunction {
    private static final Logger LOG = Logger.getLogger(LenFunction.class.getName());

    public LenFunction() {
    }

    public LenFunction(FormulaNode[] parms) {
        super(parms);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] parms) {
        if (parms == null || parms.length < 1 || parms[0] == null)
            throw new Error("Syntax: LEN(value)");
        return new LenFunction(parms);
    }

    /**
     * Arrayformel
     */
    @Override
    public Object getValue() {
        // Parameter auswerten
        Object parm1 = arguments[0].getValue(); // liefert Object, Boolean, Integer, Double, String

        // Wenn parm[0] null ist, brauchen wir keine Berechnung zu machen
        if (isNull(parm1))
            return null;

        // Only strings have a length; numbers and booleans yield null.
        if (parm1 instanceof String) {
            String s = (String) parm1;
            // The result is a Long, e.g. "Zürich" gives 6.
            return new Long(s.length());
        }

        // der Returnwert von Value muss eine Zahl, ein Bool, ein String oder NULL sein
        return null;
    }

    @Override
    public Object getDisplay() {
        // The first argument must be a string or a cell reference.
        Object parm1 = arguments[0].getDisplay();

        // parm[0] darf nicht null sein und muss String oder OperandType sein
        if (!(parm1 instanceof String) && !isOperandType(arguments[0])) {
            throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
        }

        return getValue();
    }

    @Override
    public String getName() {
        return "Len";
    }

    @Override
    public String getSyntax() {
        return getName() + "(" + "x" + ")";
    }
}
