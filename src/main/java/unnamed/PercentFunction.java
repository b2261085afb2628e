/*
 * Computes a given percentage of a value; e.g. percent(200, 15) yields 30.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Function to produce some given percent of some value, i.e.
 * <code> value * (percent/100) </code>.
 * 
 */
@SuppressWarnings("serial")
public class PercentFunction extends AbstractOperandFunction {

	@SuppressWarnings("unused")
	private static final Logger logger = Logger.getLogger(PercentFunction.class.getName());

	@Override
	protected final Object evaluate(final ScopeView scopeView) {
		try {
			// Multiplies before dividing by DecimalMath.HUNDRED: 200 * 15 = 3000, then 3000 / 100
			// = 30. An operand that is not a BigDecimal fails the cast, is logged and gives null.
			return DecimalMath.divide(
						DecimalMath.multiply((BigDecimal) getOperand(0).getValue4(scopeView), (BigDecimal) getOperand(1).getValue4(scopeView)),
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
		return "percent";
	}
	
	@Override
	public String getSignature() {
		return "percent(value, percent)";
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
