/*
 * Function "defaultVal" that returns the first operand's value unless it is null, and otherwise
 * returns the second operand's value, which may itself be null.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public class DefaultValueFunction extends AbstractOperandFunction {
    private static final Logger logger = Logger.getLogger(DefaultValueFunction.class.getName());

    /**
     * The default operand is only evaluated when the first value is null.
     */
    @Override
    protected final Object evaluate(ScopeView scope) {
        try {
            Object value = getOperand(0).getValue4(scope);
            // Only null triggers the fallback; an empty string or zero is returned as it is.
            return value != null ? value : getOperand(1).getValue4(scope);
        } catch (Exception e) {
            // An exception from either read is logged here and gives null instead of the default.
            logger.log(Level.WARNING, "unexpected", e);
            return null;
        }
    }

    @Override
    public String getFunctionName() {
        return "defaultVal";
    }

    @Override
    public String getSignature() {
        return "defaultVal(value, default)";
    }

    @Override
    public int getMinArgCount() {
        return 2;
    }

    @Override
    public int getMaxArgCount() {
        return 2;
    }
}
