/*
 * Binary '-' node: left minus right, with both operand values cast to BigDecimal through
 * castOperand and the difference, including any null handling, computed by DecimalMath.subtract.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.logging.Logger;

public class SubtractOperator extends BinaryOperation {

    private static final Logger logger = Logger.getLogger(SubtractOperator.class.getName());

    public SubtractOperator(ValueNode left, ValueNode right) {
        super(left, right);
    }

    @Override
    public Object getValue4(ScopeView scope) {
        return DecimalMath.subtract(
                castOperand(getLeft().getValue4(scope), BigDecimal.class, true),
                castOperand(getRight().getValue4(scope), BigDecimal.class, true));
    }

    @Override
    protected String getOperatorSymbol() {
        return "-";
    }

}
