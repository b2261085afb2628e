/*
 * Formula function setMinValue takes a field reference and a numeric expression. getValue writes
 * the number into the referenced AbstractColumn cell through setValue with a second argument of
 * false. getValue returns null on every path and acts only through that write. getDisplay checks
 * that the first argument is a FieldRef and that the second displays as a Number or passes
 * isOperandType. collectReferences calls setEnabled(false) on the target FieldRef before it
 * delegates to the base collection.
 */
package unnamed;

import java.util.List;
import java.util.logging.Logger;

public class SetMinValueFunction
    extends FormulaFunction
{
    private final static Logger LOGGER = Logger.getLogger(SetMinValueFunction.class.getName());

    public SetMinValueFunction() {
    }

    public SetMinValueFunction(FormulaNode[] arguments) {
        super(arguments);
        // At least two arguments are required; extra arguments are accepted and ignored, and null
        // entries are not checked here.
        if ((null == arguments) || (arguments.length < 2)) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new SetMinValueFunction(arguments);
    }

    public Object getValue() {
        FormulaNode var = arguments[0];
        Object val = arguments[1].getValue();
        // The first argument is tested as a node, while the second is tested as its evaluated
        // value.
        if (isNull(var) || isNull(val)) {
            return null;
        }
        else if (!(var instanceof FieldRef)) {
            return null;
        }
        else if (!(val instanceof Number)) {
            return null;
        }
        else {
            AbstractValue av = ((FieldRef) var).getCell();
            // Cells that are not an AbstractColumn are skipped without notice; a Number such as
            // Integer 10 is written as the double 10.0.
            if ((av != null) && (av instanceof AbstractColumn)) {
                ((AbstractColumn) av).setValue(((Number) val).doubleValue(), false);
            }
            return null;
        }
    }

    public Object getDisplay() {
        FormulaNode var = arguments[0];
        Object val = arguments[1].getDisplay();
        if ((var instanceof FieldRef) && ((val instanceof Number) || isOperandType(arguments[1]))) {
            return getValue();
        }
        else {
            throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
        }
    }

    public void collectReferences(List out) {
        // These guards let a missing, null or non-FieldRef first argument through, and in that
        // case only the base collection runs.
        if ((arguments != null) && (arguments.length > 0) && (arguments[0] != null)) {
            if (arguments[0] instanceof FieldRef) {
                ((FieldRef) arguments[0]).setEnabled(false);
            }
        }
        super.collectReferences(out);
    }

    public String getName() {
        return "setMinValue";
    }

    public String getSyntax() {
        return "setMinValue(field_name, minValue)";
    }

}
