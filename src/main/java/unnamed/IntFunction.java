/*
 * Converts a numeric operand to an integer through DecimalMath.toBigInteger.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * Function to convert some value to an integer.
 */
@SuppressWarnings("serial")
public class IntFunction extends AbstractOperandFunction {
	
	private static final Logger logger = Logger.getLogger(IntFunction.class.getName());

	@Override
	protected final Object evaluate(final ScopeView scopeView) {
		// There is no exception handling here: an operand that is not a BigDecimal raises
		// ClassCastException to the caller.
		return DecimalMath.toBigInteger((BigDecimal) getOperand(0).getValue4(scopeView));
	}

	@Override
    public String getFunctionName() {
		return "int";
	}
	
	@Override
	public String getSignature() {
		return "int(value)";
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
