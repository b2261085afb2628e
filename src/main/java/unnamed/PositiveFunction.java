package unnamed;

import java.math.BigDecimal;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Function that ensures that the result of an expression is not negative. If
 * result is negative, then zero will be returned.
 */
public class PositiveFunction extends AbstractOperandFunction {

    private static final Logger logger = Logger.getLogger(PositiveFunction.class.getName());

    @Override
    protected final Object evaluate(ScopeView scope) {
        // Any exception, including a ClassCastException when the first operand is not a
        // BigDecimal, is logged and turned into null.
        try {
            Object rawResult = getOperand(0).getValue4(scope);
            if (rawResult != null) {
                BigDecimal number = (BigDecimal) rawResult;
                // Non-negative values are returned unchanged with their scale, so 2.50 stays 2.50;
                // any negative value becomes zero.
                return number.compareTo(BigDecimal.ZERO) >= 0 ? number : BigDecimal.ZERO;
            } else {
                // raw result is null
                if (getOperandCount() > 1) {
                    // The optional second operand is only evaluated when the first one is null.
                    Boolean boolResult = (Boolean) getOperand(1).getValue4(scope);
                    // Only an explicit TRUE maps null to zero; null or FALSE keeps the result
                    // null.
                    if (Boolean.TRUE.equals(boolResult)) {
                        // treat null result values as zero
                        return BigDecimal.ZERO;
                    } else {
                        return null;
                    }
                } else {
                    // null stays null
                    return null;
                }
            }
        } catch (Exception ex) {
            logger.log(Level.WARNING, "unexpected", ex);
        }
        return null;
    }

    @Override
    public String getFunctionName() {
        return "positive";
    }

    @Override
    public String getSignature() {
        return "positive(value, [treatNullValueAsZero = false])";
    }

    @Override
    public int getMinArgCount() {
        return 1;
    }

    @Override
    public int getMaxArgCount() {
        return 2;
    }

}
