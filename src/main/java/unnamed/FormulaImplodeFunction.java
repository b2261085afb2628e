/*
 * Joins the values of the second and later argument nodes into one string, separated by the first
 * argument's value, in the manner of PHP implode. withArguments and getDisplay both run
 * checkArguments, which rejects a null or empty array and any null element. getValue skips null
 * and empty parts, so a separator is never doubled.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * funktioniert so wie implode in PHP.
 * <p/>
 * Formel:<br>
 * =implode(glue, [array])<br>
 */
public class FormulaImplodeFunction extends FormulaFunction {
    private static final Logger LOG = Logger.getLogger(FormulaImplodeFunction.class.getName());

    public FormulaImplodeFunction() {
    }

    public FormulaImplodeFunction(FormulaNode[] parms) {
        super(parms);
    }

    private void checkArguments(FormulaNode[] parms) {
        boolean error = parms == null || parms.length < 1;
        if (parms != null) {
            for (FormulaNode p : parms) {
                // Every element is checked, so a null anywhere after the glue fails too, not just
                // a null first element.
                error |= p == null;
            }
        }
        if (error)
            throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] parms) {
        checkArguments(parms);
        return new FormulaImplodeFunction(parms);
    }

    /**
     * Arrayformel
     */
    @Override
    public Object getValue() {
        // Parameter auswerten
        String glue = arguments[0].getValue() != null ? arguments[0].getValue().toString() : "";

        StringBuilder result = new StringBuilder();
        for( int i = 1; i < arguments.length; i++) {
            Object part = arguments[i].getValue();
            if (part == null) continue;
            String s = part.toString();
            // With glue "," and parts a, null, "" and b the result is "a,b", because the separator
            // is only added before a non-empty part that follows earlier output.
            if (s.length() > 0) {
                if (result.length()> 0) result.append(glue);
                result.append(s);
            }
        }
        return result.toString();
    }

    @Override
    public Object getDisplay() {
        checkArguments(arguments);
        return getValue();
    }

    @Override
    public String getName() {
        return "implode";
    }

    @Override
    public String getSyntax() {
        return getName() + "(" + "glue, {, part}" + ")";
    }
}
