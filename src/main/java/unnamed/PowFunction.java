/*
 * Function pow(base, exponent): evaluates both operands as BigDecimal and delegates to
 * DecimalMath.power with an int exponent; a null exponent gives null.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PowFunction extends AbstractOperandFunction {

    private static final Logger logger = Logger.getLogger(PowFunction.class.getName());

    @Override
    protected final Object evaluate(ScopeView scope) {
        try {
            BigDecimal base = (BigDecimal) getOperand(0).getValue4(scope);
            BigDecimal exponent = (BigDecimal) getOperand(1).getValue4(scope);
            if (exponent == null) {
                return null;
            }
            // BigDecimal.intValue drops any fraction and keeps only the low 32 bits of huge
            // values, e.g. 2.9 becomes 2; a null base reaches DecimalMath.power unchanged.
            return DecimalMath.power(base, exponent.intValue());
        } catch (Exception ex) {
            logger.log(Level.WARNING, "unexpected", ex);
        }
        return null;
    }

    @Override
    public String getFunctionName() {
        return "pow";
    }

    @Override
    public String getSignature() {
        return "pow(base, exponent)";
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
