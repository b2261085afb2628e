/*
 * Passes its operand through unchanged while logging it at INFO, so any subexpression can be
 * wrapped for tracing without changing its result.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Function to log the result of the one argument via Logger.info()
 * and return it unchanged.
 */
@SuppressWarnings("serial")
public class LogInfoFunction extends AbstractOperandFunction {
	private static final Logger logger = Logger.getLogger(LogInfoFunction.class.getName());


	@Override
	protected final Object evaluate(final ScopeView scopeView) {
		try {
			Object operand = getOperand(0).getValue4(scopeView);
			
			// Logs the value, this call's expression text and the current scope id, or an empty
			// string when no scope view is given.
			logger.info("value: " + operand + ", " + getExpressionText() + ", " + (scopeView != null ? scopeView.getScopeId() : ""));
			
			return operand;
		}
		catch(Exception ex) {
			// A failing operand is logged as a warning and yields null instead of the value.
			logger.log(Level.WARNING, "unexpected", ex);
			return null;
		}
	}


	@Override
    public String getFunctionName() {
		return "logInfo";
	}
	
	@Override
	public String getSignature() {
		return "logInfo(expression)";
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
