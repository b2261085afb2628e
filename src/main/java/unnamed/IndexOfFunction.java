/*
 * Finds an item's position in a collection operand and returns it as a BigDecimal, or -1 when it
 * is absent.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Function to provide the index of an item within a list of items,
 * or -1 if it is not found.
 */
@SuppressWarnings("serial")
public class IndexOfFunction extends AbstractOperandFunction {
	private static final Logger logger = Logger.getLogger(IndexOfFunction.class.getName());
	
	@Override
	protected final Object evaluate(final ScopeView scopeView) {
		// The -1 default is also what a null item, a second operand that is not a collection, or
		// any caught exception yields.
		BigDecimal result = new BigDecimal(-1);
		try {
			Object item = getOperand(0).getValue4(scopeView);
			Object array = getOperand(1).getValue4(scopeView);
			if (item != null && array instanceof Collection<?>) {
				// Copying into a list lets any Collection be searched by equals; e.g. item b in
				// [a, b, c] gives 1, and with duplicates the first match wins.
				int index = new ArrayList<Object>((Collection<?>) array).indexOf(item);
				result = new BigDecimal(index);
			}
			return result;
		}
		catch (Exception ex) {
			logger.log(Level.WARNING, "unexpected", ex);
			return result;
		}
	}

	@Override
	public String getFunctionName() {
		return "indexOf";
	}

	@Override
	public String getSignature() {
		return "indexOf(item, listOfItems)";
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
