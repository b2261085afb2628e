/*
 * Conditional that returns the second operand only when the first is exactly Boolean.TRUE, and
 * otherwise the optional third operand or null.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public class IfFunction extends AbstractOperandFunction {
    private static final Logger logger = Logger.getLogger(IfFunction.class.getName());

    @Override
    protected final Object evaluate(ScopeView scope) {
        try {
            Object condition = getOperand(0).getValue4(scope);
            // Only the chosen branch is evaluated. A null, false or non-Boolean condition, such as
            // the string true, counts as false.
            if (Boolean.TRUE.equals(condition)) {
                return getOperand(1).getValue4(scope);
            }
            // With two operands there is no false branch, so a condition that is not true gives
            // null.
            if (getOperandCount() <= 2) {
                return null;
            }
            return getOperand(2).getValue4(scope);
        } catch (Exception e) {
            logger.log(Level.WARNING, "unexpected", e);
            return null;
        }
    }

    @Override
    public String getFunctionName() {
        return "if";
    }

    @Override
    public String getSignature() {
        return "if(condition, trueValue[, falseValue])";
    }

    @Override
    public int getMinArgCount() {
        return 2;
    }

    @Override
    public int getMaxArgCount() {
        return 3;
    }

    @Override
    public void onPropagate(Object source, ScopeView scope, Changed changed) {
        super.onPropagate(source, scope, changed);
    }
}
