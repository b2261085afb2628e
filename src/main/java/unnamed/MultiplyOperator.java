/*
 * Expression node that multiplies its two operands as BigDecimals through DecimalMath.multiply,
 * evaluating the left operand before the right one in the same scope.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.logging.Logger;

public class MultiplyOperator extends BinaryOperation {

    private static final Logger logger = Logger.getLogger(MultiplyOperator.class.getName());

    /**
     * Both operands are kept by BinaryOperation, and getValue4 reads them back through getLeft and
     * getRight.
     */
    public MultiplyOperator(ValueNode left, ValueNode right) {
        super(left, right);
    }

    @Override
    public Object getValue4(ScopeView scope) {
        // Both operands are cast to BigDecimal; the behaviour for null depends on
        // DecimalMath.multiply.
        return DecimalMath.multiply(
                castOperand(getLeft().getValue4(scope), BigDecimal.class, true),
                castOperand(getRight().getValue4(scope), BigDecimal.class, true));
    }

    @Override
    protected String getOperatorSymbol() {
        return "*";
    }

}
