/*
 * Division node whose text symbol is 'div': both operand values are cast to BigDecimal and handed
 * to DecimalMath.divide, which alone decides scale, rounding and the result for a zero or null
 * divisor.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.logging.Logger;

public class DivideOperator extends BinaryOperation {

    private static final Logger logger = Logger.getLogger(DivideOperator.class.getName());

    public DivideOperator(ValueNode left, ValueNode right) {
        super(left, right);
    }

    @Override
    public Object getValue4(ScopeView scope) {
        return DecimalMath.divide(
                castOperand(getLeft().getValue4(scope), BigDecimal.class, true),
                castOperand(getRight().getValue4(scope), BigDecimal.class, true));
    }

    @Override
    protected String getOperatorSymbol() {
        return "div";
    }

}
