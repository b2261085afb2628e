/*
 * Binary '%' node: both operand values are cast to BigDecimal and DecimalMath.remainder produces
 * the result, so the sign of the result and a zero or null divisor are left entirely to that
 * helper.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.logging.Logger;

public class ModuloOperator extends BinaryOperation {

    private static final Logger logger = Logger.getLogger(ModuloOperator.class.getName());

    public ModuloOperator(ValueNode left, ValueNode right) {
        super(left, right);
    }

    @Override
    public Object getValue4(ScopeView scope) {
        return DecimalMath.remainder(
                castOperand(getLeft().getValue4(scope), BigDecimal.class, true),
                castOperand(getRight().getValue4(scope), BigDecimal.class, true));
    }

    @Override
    protected String getOperatorSymbol() {
        return "%";
    }

}
