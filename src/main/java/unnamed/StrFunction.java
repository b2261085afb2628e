/*
 * Expression function str that evaluates its single operand and returns it as text through
 * StringUtils.toStringOrNull; a failure is logged and yields null.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public class StrFunction extends AbstractOperandFunction {

    private static final Logger logger = Logger.getLogger(StrFunction.class.getName());

    @Override
    protected final Object evaluate(ScopeView scope) {
        try {
            Object o = getOperand(0).getValue4(scope);
            // Any exception is logged and null is returned instead of being passed up.
            return StringUtils.toStringOrNull(o);
        } catch (Exception ex) {
            logger.log(Level.WARNING, "unexpected", ex);
        }
        // This is reached only after an exception, since the try block returns directly on
        // success.
        return null;
    }

    @Override
    public String getFunctionName() {
        return "str";
    }

    @Override
    public String getSignature() {
        return "str(value)";
    }

    @Override
    public int getMinArgCount() {
        return 1;
    }

    @Override
    public int getMaxArgCount() {
        return 1;
    }

}
