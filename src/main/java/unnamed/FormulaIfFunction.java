/*
 * Implements the IF formula. withArguments checks the argument nodes and builds a new instance.
 * getDisplay checks that the test is a Boolean or a cell operand and then delegates to getValue.
 * getValue evaluates the test once and then evaluates only the branch node it picks. A null test,
 * or a test that is not a Boolean, yields null without evaluating either branch.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Formel:<br>
 * =if(..)<br>
 */
public class FormulaIfFunction extends FormulaFunction {
    private static final Logger LOG = Logger.getLogger(FormulaIfFunction.class.getName());

    public FormulaIfFunction() {
    }

    public FormulaIfFunction(FormulaNode[] parms) {
        super(parms);
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] parms) {
        this.arguments = parms;
        // The test and the true branch are required and the false branch is optional, so two
        // arguments pass and one fails.
        if (parms == null || parms.length < 2 || parms[0] == null || parms[1] == null)
            throw new Error("Syntax: IF(logical_test, value_if_true [, value_if_false])");
        return new FormulaIfFunction(parms);
    }

    /**
     * Arrayformel
     */
    @Override
    public Object getValue() {
        // Parameter auswerten
        Object test = arguments[0].getValue(); // liefert Object,Boolean, Integer, Double, String

        // Wenn parm[0] null ist, brauchen wir keine Berechnung zu machen
        if (isNull(test))
            return null;

        Object result = null;
        if (test instanceof Boolean) {
            if (((Boolean) test).booleanValue() && arguments[1] != null) {
                result = arguments[1].getValue();
            } else {
                // Without a third argument, a false test returns null rather than a default value.
                if (arguments.length > 2 && arguments[2] != null)
                    result = arguments[2].getValue();
            }
        }

        return result;
    }

    @Override
    public Object getDisplay() {
        // Parameter auswerten
        Object test = arguments[0].getDisplay(); // liefert Object,Boolean, Integer, Double, String
        Object vt    = arguments[1].getDisplay();
        Object vf    = null;
        if (arguments.length > 2 && arguments[2] != null)
            vf = arguments[2].getDisplay();

        // parm[0] darf nicht null sein und muss boolean oder Bezug auf Zelle sein
        if (!(test instanceof Boolean) && !isOperandType(arguments[0])) {
            throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
        }

        return getValue();
    }

    @Override
    public String getName() {
        return "if";
    }

    @Override
    public String getSyntax() {
        return getName() + "(" + "logical_test, value_if_true [, value_if_false]" + ")";
    }
}
