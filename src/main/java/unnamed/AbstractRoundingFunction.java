/*
 * Rounds the first operand with the subclass rounding mode, optionally to a step given by the
 * absolute value of a second operand, by passing both to DecimalMath.roundToStep.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.logging.Level;
import java.util.logging.Logger;

abstract class AbstractRoundingFunction extends AbstractOperandFunction {
    private static final Logger logger = Logger.getLogger(AbstractRoundingFunction.class.getName());

    public AbstractRoundingFunction() {
    }

    @Override
    protected final Object evaluate(ScopeView scope) {
        try {
            // A value that is not a BigDecimal fails the cast and ends in the logged null result.
            BigDecimal value = (BigDecimal) getOperand(0).getValue4(scope);
            BigDecimal multiplier = null;
            // Both operands are read before the null check, and a null second operand fails on
            // abs, so the catch returns null.
            if (getOperandCount() > 1) {
                BigDecimal operand = (BigDecimal) getOperand(1).getValue4(scope);
                multiplier = operand.abs();
            }
            if (value == null) {
                return null;
            }
            return DecimalMath.roundToStep(value, getRoundingMode(), multiplier);
        } catch (Exception e) {
            logger.log(Level.WARNING, "unexpected", e);
            return null;
        }
    }

    protected abstract RoundingMode getRoundingMode();

    @Override
    public String getSignature() {
        return getFunctionName() + "(value, [multiplier = 0])";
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
