/*
 * Unary minus: evaluates its single operand and flips the sign of a BigDecimal value, letting null
 * pass through unchanged.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.logging.Level;
import java.util.logging.Logger;

public class NegateOperator extends AbstractPrefixedExpression {

    private static final Logger logger = Logger.getLogger(NegateOperator.class.getName());

    public NegateOperator(ValueNode operand) {
        super(operand);
    }

    @Override
    public Object getValue4(ScopeView scope) {
        Object rawValue = getOperand().getValue4(scope);
        if (rawValue == null) {
            return null;
        } else if (rawValue instanceof BigDecimal) {
            return ((BigDecimal) rawValue).negate();
        } else {
            logger.log(Level.WARNING, "unexpected", new Exception("Can't negate value of type " + rawValue.getClass().getName()));
            return null;
        }
    }

    @Override
    protected String getPrefix() {
        return "-";
    }

}
