/*
 * Expresses the first operand as a percentage of the second; e.g. percentOf(30, 200) yields 15.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Function to compute a percentage.
 * 
 * The result is <code> (first argument / second argument) * 100 </code>.
 * 
 */
@SuppressWarnings("serial")
public class PercentOfFunction extends AbstractOperandFunction {
	@SuppressWarnings("unused")
	private static final Logger logger = Logger.getLogger(PercentOfFunction.class.getName());
    
    
	@Override
	protected final Object evaluate(final ScopeView scopeView) {
		try {
			// Divides first, then multiplies by DecimalMath.HUNDRED: 30 / 200 = 0.15, times 100 =
			// 15. Any exception from the casts or the arithmetic is logged and gives null.
			return DecimalMath.multiply(
						DecimalMath.divide((BigDecimal) getOperand(0).getValue4(scopeView), (BigDecimal) getOperand(1).getValue4(scopeView)), 
						DecimalMath.HUNDRED
					);
		}
		catch (Exception ex) {
			logger.log(Level.WARNING, "unexpected", ex);
			return null;
		}
	}
    
	@Override
    public String getFunctionName() {
		return "percentOf";
	}
	
	@Override
	public String getSignature() {
		return "percentOf(valueOf, valueIs)";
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
