/*
 * Expression function signum that takes exactly one operand, casts its value to BigDecimal and
 * returns whatever DecimalMath.sign gives for it; any exception is logged as a warning and becomes
 * null.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SignumFunction extends AbstractOperandFunction {
    
    private static final Logger logger = Logger.getLogger(SignumFunction.class.getName());

    @Override
    protected final Object evaluate(ScopeView scope) {
        try {
            // The result and its null handling depend on DecimalMath.sign; a cast failure is
            // logged and gives null.
            return DecimalMath.sign((BigDecimal)getOperand(0).getValue4(scope));
        } catch (Exception ex) {
            logger.log(Level.WARNING, "unexpected", ex);
        }
        // This is reached only when the try block threw, because a successful call returns from
        // inside it.
        return null;
    }

    @Override
    public String getFunctionName() {
        return "signum";
    }

    @Override
    public String getSignature() {
        return "signum(value)";
    }

    /**
     * Minimum and maximum counts are both 1, so exactly one argument is accepted.
     */
    @Override
    public int getMinArgCount() {
        return 1;
    }

    @Override
    public int getMaxArgCount() {
        return 1;
    }
    
}
