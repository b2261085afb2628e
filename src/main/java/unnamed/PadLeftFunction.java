/*
 * Left-pads a non-empty string operand to a given length with one padding character via
 * StringUtils.padLeft; otherwise the string comes back as it is.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Function to pad some String on the left to a given length
 * with a padding character.
 * 
 */
@SuppressWarnings("serial")
public class PadLeftFunction extends AbstractOperandFunction {
	private static final Logger logger = Logger.getLogger(PadLeftFunction.class.getName());


	@Override
	protected final Object evaluate(final ScopeView scopeView) {
		String  string      = (String   ) getOperand(0).getValue4(scopeView);
		Number  length      = (Number   ) getOperand(1).getValue4(scopeView);
		String  padding     = (String   ) getOperand(2).getValue4(scopeView);
		// A null or empty string, or a null length or padding, skips padding and returns the
		// string unchanged, including null.
		if (string != null && string.length() > 0 && padding != null && length != null) {
			if (padding.length() != 1) {
				logger.severe("Padding must contain exactly one character.");
			}
			// Only the first character of padding is used, and the length operand is truncated to
			// an int by intValue.
			char padChar = padding.charAt(0);
			string = StringUtils.padLeft(string, length.intValue(), padChar);
		}
		return string;
	}

	@Override
    public String getFunctionName() {
		return "padLeft";
	}
	
	@Override
	public String getSignature() {
		return "padLeft(string, regex, replacement)";
	}

	@Override
	public int getMinArgCount() {
	    return 3;
    }

	@Override
    public int getMaxArgCount() {
	    return 3;
    }

}
