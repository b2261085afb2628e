/*
 * Unary logical not: evaluates its single operand, passes null through unchanged and inverts a
 * Boolean via BooleanLogic.not.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public class NotOperator extends AbstractPrefixedExpression {

    private static final Logger logger = Logger.getLogger(NotOperator.class.getName());

    public NotOperator(ValueNode operand) {
        super(operand);
    }

    @Override
    public Object getValue4(ScopeView scope) {
        Object rawValue = getOperand().getValue4(scope);
        if (rawValue == null) {
            return null;
        } else if (rawValue instanceof Boolean) {
            return BooleanLogic.not(
                    (Boolean) rawValue);
        } else {
            logger.log(Level.WARNING, "unexpected", new Exception("Can't negate value of type " + rawValue.getClass().getName()));
            return null;
        }
    }

    @Override
    protected String getPrefix() {
        return "!";
    }

}
