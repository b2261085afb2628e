/*
 * Tests a string operand for being null or blank and returns the answer as a Boolean.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Function to check, whether a String is null or consists of white space only.
 */
@SuppressWarnings("serial")
public class IsNullOrWhiteSpaceFunction extends AbstractOperandFunction {
	
	private static final Logger logger = Logger.getLogger(IsNullOrWhiteSpaceFunction.class.getName());

	@Override
	protected final Object evaluate(final ScopeView scopeView) {
		try {
			String value = (String) getOperand(0).getValue4(scopeView);
			// trim drops leading and trailing characters up to U+0020, so "  " and "\t" both give
			// true.
			return value == null || value.trim().length() == 0;
		}
		catch (Exception ex) {
			// An operand that is not a String fails the cast and ends here, so the result is null
			// rather than false.
			logger.log(Level.WARNING, "unexpected", ex);
			return null;
		}
	}
	
	@Override
	public String getFunctionName() {
		return "isNullOrWhiteSpace";
	}

	@Override
	public String getSignature() {
		return "isNullOrWhiteSpace(string)";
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
