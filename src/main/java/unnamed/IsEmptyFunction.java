package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Function to check, whether a calculation is 'empty'.
 * 
 * We consider null values to be empty and return the
 * boolean value of (value == null).
 * 
 */
@SuppressWarnings("serial")
public class IsEmptyFunction extends AbstractOperandFunction {
	
	private static final Logger logger = Logger.getLogger(IsEmptyFunction.class.getName());

	@Override
	protected final Object evaluate(final ScopeView scopeView) {
		try {
			// Only null counts as empty. An empty string, zero or an empty list gives false.
			return getOperand(0).getValue4(scopeView) == null;
		}
		catch (Exception ex) {
			// On failure the result is null, not false, so callers must handle a third state.
			logger.log(Level.WARNING, "unexpected", ex);
			return null;
		}
	}
	
	@Override
	public String getFunctionName() {
		return "isEmpty";
	}

	@Override
	public String getSignature() {
		return "isEmpty(value)";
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
