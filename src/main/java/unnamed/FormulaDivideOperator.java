/*
 * Evaluates numeric division over two formula subtrees. getValue divides the operands as doubles
 * when both are Numbers, and returns null for a non-numeric operand or a zero divisor. getDisplay
 * validates the operand types before delegating, so a zero divisor reaches display as null and
 * raises no error.
 */
package unnamed;

import java.util.logging.Logger;

public class FormulaDivideOperator
    extends BinaryExpression
{
    private final static Logger LOGGER = Logger.getLogger(FormulaDivideOperator.class.getName());

    public FormulaDivideOperator(FormulaNode left,
                           FormulaNode right) {
        super(left, right);
    }

    public Object getValue() {
        Object o = left.getValue();
        Object p = right.getValue();
        if ((o instanceof Number) && (p instanceof Number)) {
            // Testing the divisor keeps infinity and NaN out of results: 6 / 0 yields null, while
            // 6 / 4 yields the Double 1.5 even for integer operands.
            if (((Number) p).doubleValue() != 0.0) {
                return new Double(((Number) o).doubleValue() / ((Number) p).doubleValue());
            }
            return null;
        }
        return null;
    }

    public Object getDisplay() {
        Object o = left.getDisplay();
        Object p = right.getDisplay();
        // FormulaNode types are checked for display only; getValue itself never throws.
        if (!((o instanceof Number) || isOperandType(left)) || !((p instanceof Number) || isOperandType(right))) {
            throw new Error(localize("WrongOperationArg") + " '" + describe() + "'");
        }
        return getValue();
    }

    public String getOperator() {
        return operatorSymbol();
    }

    public static String operatorSymbol() {
        return " / ";
    }

    public static String describe() {
        return "x" + operatorSymbol() + "y";
    }

}
