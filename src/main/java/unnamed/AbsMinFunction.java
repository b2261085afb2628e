/*
 * Expression function "amin" that evaluates two operands in the current scope, casts both to
 * BigDecimal and returns DecimalMath.minStrict of them, in operand order.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AbsMinFunction extends AbstractOperandFunction {
    private static final Logger logger = Logger.getLogger(AbsMinFunction.class.getName());

    /**
     * A non-BigDecimal operand fails the cast and gives null after the exception is logged.
     */
    @Override
    protected final Object evaluate(ScopeView scope) {
        try {
            BigDecimal a = (BigDecimal) getOperand(0).getValue4(scope);
            // Both values are read before the call, so the second operand is evaluated even when
            // the first is null; any exception from either read or from minStrict is logged at
            // WARNING and gives null.
            BigDecimal b = (BigDecimal) getOperand(1).getValue4(scope);
            return DecimalMath.minStrict(a, b);
        } catch (Exception e) {
            logger.log(Level.WARNING, "unexpected", e);
            return null;
        }
    }

    @Override
    public String getFunctionName() {
        return "amin";
    }

    @Override
    public String getSignature() {
        return "amin(value, limit)";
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
