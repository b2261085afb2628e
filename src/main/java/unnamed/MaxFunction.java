/*
 * Returns the larger of two numeric operands by delegating to DecimalMath.max.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Computes the maximum of the two arguments.
 * 
 */
@SuppressWarnings("serial")
public class MaxFunction extends AbstractOperandFunction {
	
	private static final Logger logger = Logger.getLogger(MaxFunction.class.getName());
	
	@Override
	protected final Object evaluate(final ScopeView scopeView) {
		try {
			// Both operands are cast to BigDecimal before the call; an operand of another type
			// makes the cast throw, which the catch logs and turns into null.
			return DecimalMath.max((BigDecimal) getOperand(0).getValue4(scopeView), (BigDecimal) getOperand(1).getValue4(scopeView));
		}
		catch (Exception ex) {
			logger.log(Level.WARNING, "unexpected", ex);
			return null;
		}
	}

	@Override
    public String getFunctionName() {
		return "max";
	}

	@Override
	public String getSignature() {
		return "max(value1, value2)";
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
