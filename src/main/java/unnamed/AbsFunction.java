/*
 * Expression function "abs" that reads one operand in the current scope, casts it to BigDecimal
 * and returns whatever DecimalMath.abs gives for it.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AbsFunction extends AbstractOperandFunction {
    private static final Logger logger = Logger.getLogger(AbsFunction.class.getName());

    /**
     * A non-BigDecimal operand causes a ClassCastException that is logged, giving null.
     */
    @Override
    protected final Object evaluate(ScopeView scope) {
        try {
            // Min and max argument counts are both 1, so operand 0 is the only one; a null value
            // passes the cast and reaches DecimalMath.abs as null.
            BigDecimal value = (BigDecimal) getOperand(0).getValue4(scope);
            return DecimalMath.abs(value);
        } catch (Exception e) {
            // Any exception from the read or from DecimalMath.abs ends here too.
            logger.log(Level.WARNING, "unexpected", e);
            return null;
        }
    }

    @Override
    public String getFunctionName() {
        return "abs";
    }

    @Override
    public String getSignature() {
        return "abs(value)";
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
