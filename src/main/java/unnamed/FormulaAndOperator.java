/*
 * Evaluates logical AND over two formula subtrees. getValue turns String operands into booleans
 * with Boolean.valueOf, so "true" in any case becomes true and any other string becomes false,
 * then ANDs two booleans. A null reported by eitherNull yields false, and any other operand type
 * yields null. getDisplay type-checks the displayed operands first and then reports a null result
 * as an error.
 */
package unnamed;

import java.util.logging.Logger;

public class FormulaAndOperator
    extends BinaryExpression
{
    private final static Logger LOGGER = Logger.getLogger(FormulaAndOperator.class.getName());

    public FormulaAndOperator(FormulaNode left,
                        FormulaNode right) {
        super(left, right);
    }

    public Object getValue() {
        Object o = left.getValue();
        Object p = right.getValue();
        if (eitherNull(o, p)) {
            return new Boolean(false);
        }
        else if (o instanceof String) {
            // Because every string becomes a Boolean here, a string operand never causes a null
            // result; "yes" AND "true" gives false.
            o = Boolean.valueOf((String) o);
        }
        if (p instanceof String) {
            p = Boolean.valueOf((String) p);
        }

        if ((o instanceof Boolean) && (p instanceof Boolean)) {
            return new Boolean(((Boolean) o).booleanValue() && ((Boolean) p).booleanValue());
        }
        return null;
    }

    public Object getDisplay() {
        Object o = left.getDisplay();
        Object p = right.getDisplay();
        // Each side must display as a Boolean or be accepted by isOperandType, otherwise the
        // formula is rejected before it is evaluated.
        if (!((o instanceof Boolean) || isOperandType(left)) || !((p instanceof Boolean) || isOperandType(right))) {
            throw new Error(localize("WrongOperationArg") + " '" + describe() + "'");
        }
        Object result = getValue();
        if (result == null) {
            throw new Error(localize("WrongOperationArg") + " '" + describe() + "'");
        }
        return result;
    }

    public String getOperator() {
        return operatorSymbol();
    }

    public static String operatorSymbol() {
        return " AND ";
    }

    public static String describe() {
        return "x" + operatorSymbol() + "y";
    }

}
