/*
 * Evaluates ">=" over two formula subtrees for numbers. When at least one operand is a Number, a
 * null left side gives false, a null right side gives true, and two values are compared as
 * doubles. Any other combination, including two nulls or two strings, gives true. getDisplay
 * type-checks the displayed operands before it delegates to getValue.
 */
package unnamed;

import java.util.logging.Logger;

public class GreaterEqualOperator
    extends BinaryExpression
{
    private final static Logger LOGGER = Logger.getLogger(GreaterEqualOperator.class.getName());

    public GreaterEqualOperator(FormulaNode left,
                                FormulaNode right) {
        super(left, right);
    }

    public Object getValue() {
        Object o = left.getValue();
        Object p = right.getValue();
        if ((o instanceof Number) || (p instanceof Number)) {
            if (o == null && p != null) {
                return new Boolean(false);
            }
            else if (o != null && p == null) {
                return new Boolean(true);
            }
            else if (o != null && p != null) {
                // Both operands are compared as doubles, so 2 >= 2.0 is true.
                return new Boolean(((Number) o).doubleValue() >= ((Number) p).doubleValue());
            }
        }
        // Fall-through result for pairs in which neither operand is a Number, such as two nulls.
        return new Boolean(true);
    }

    public Object getDisplay() {
        Object o = left.getDisplay();
        Object p = right.getDisplay();
        if (!((o instanceof Number) || isOperandType(left)) || !((p instanceof Number) || isOperandType(right))) {
            throw new Error(localize("WrongOperationArg") + " '" + describe() + "'");
        }
        return getValue();
    }

    public String getOperator() {
        return operatorSymbol();
    }

    public static String operatorSymbol() {
        return " >= ";
    }

    public static String describe() {
        return "x" + operatorSymbol() + "y";
    }

}
