package unnamed;

import java.math.BigDecimal;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Function to convert the arguments string value to a BigDecimal.
 * If the string is not a number null is returned, no exception gets thrown.
 * 
 */
@SuppressWarnings("serial")
public class NumFunction extends AbstractOperandFunction {
	
	private static final Logger logger = Logger.getLogger(NumFunction.class.getName());

	@Override
	protected final Object evaluate(final ScopeView scopeView) {
		try {
			Object value = getOperand(0).getValue4(scopeView);
			// A BigDecimal is returned as it is.
			if (value instanceof BigDecimal) {
				return value;
			}
			String stringValue = StringUtils.toStringOrNull(value);
			// A blank string gives null. Text that is not a number throws NumberFormatException,
			// which is caught and gives null. For example, "12.5" gives 12.5 and "abc" gives null.
			return StringUtils.isBlank(stringValue) ? null : new BigDecimal(stringValue);
		}
		catch (Exception ex) {
			logger.log(Level.WARNING, "unexpected", ex);
			return null;
		}
	}

	@Override
    public String getFunctionName() {
		return "num";
	}
	
	@Override
	public String getSignature() {
		return "num(value)";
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
