/*
 * Expression function zeroToNull that evaluates one operand and returns null when it equals
 * BigDecimal.ZERO; any other value comes back unchanged, whatever its type.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.logging.Logger;

public class ZeroToNullFunction extends AbstractOperandFunction {

    private static final Logger logger = Logger.getLogger(ZeroToNullFunction.class.getName());

    @Override
    protected final Object evaluate(ScopeView scope) {
        // There is no try here, so an exception from the operand reaches the caller.
        Object value = getOperand(0).getValue4(scope);
        // BigDecimal.equals compares scale too, so 0.00 is not turned into null; only a zero with
        // scale 0 is.
        if (BigDecimal.ZERO.equals(value)) {
            return null;
        } else {
            // Null, non-zero numbers and non-decimal values all pass through unchanged, because
            // there is no cast.
            return value;
        }
    }

    @Override
    public String getFunctionName() {
        return "zeroToNull";
    }

    @Override
    public String getSignature() {
        return "zeroToNull(value)";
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
