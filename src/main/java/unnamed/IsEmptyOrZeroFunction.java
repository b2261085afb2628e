package unnamed;

import java.math.BigDecimal;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Function to check, whether a calculation is 'empty' or 'zero'.
 * 
 * We consider null values to be empty and return true
 * for empty or zero values.
 * 
 */
@SuppressWarnings("serial")
public class IsEmptyOrZeroFunction extends AbstractOperandFunction {
	
	private static final Logger logger = Logger.getLogger(IsEmptyOrZeroFunction.class.getName());

	@Override
	protected final Object evaluate(final ScopeView scopeView) {
		try {
			Object value = getOperand(0).getValue4(scopeView);
			// compareTo ignores scale, so 0, 0.00 and 0E+3 all count as zero. Non-BigDecimal
			// values, such as "0" as a string, are never zero.
			return value == null
					|| (value instanceof BigDecimal && BigDecimal.ZERO.compareTo((BigDecimal) value) == 0);
		}
		catch (Exception ex) {
			logger.log(Level.WARNING, "unexpected", ex);
			return null;
		}
	}
	
	@Override
	public String getFunctionName() {
		return "isEmptyOrZero";
	}

	@Override
	public String getSignature() {
		return "isEmptyOrZero(value)";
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
