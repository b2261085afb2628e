/*
 * Function "carryOver" that takes an offset and then a value or collection, and sums BigDecimal
 * elements with DecimalMath.add, starting from a null total.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.logging.Logger;

public class CarryOverFunction extends AbstractOperandFunction {
	private static final Logger logger = Logger.getLogger(CarryOverFunction.class.getName());

	/**
	 * Sums collection elements from index offset to the end, so offset 1 on [5, 6, 7] gives 13.
	 */
	@Override
	protected final Object evaluate(ScopeView scope) {
		ValueNode offsetNode = getOperand(0);
		BigDecimal result = null;
		// Stays null when the cast fails, so a bad offset leads to the null return below.
		Number offset = null;
		try {
			// A non-number offset is logged and treated as missing, which gives null.
			offset = (Number) offsetNode.getValue4(scope);
		} catch (ClassCastException e) {
			logger.warning("Offset is not a number.");
		}
		if (offset == null) {
			return null;
		}

		Object collection = getOperand(1).getValue4(scope);
		if (collection instanceof Collection<?>) {
			@SuppressWarnings("unchecked")
			BigDecimal[] values = ((Collection<BigDecimal>) collection).toArray(new BigDecimal[0]);
			// intValue truncates, so offset 1.9 starts at index 1; an offset at or past the size
			// runs no iterations and gives null.
			for (int i = offset.intValue(); i < values.length; i++) {
				result = DecimalMath.add(result, values[i]);
			}
		} else if (offset.intValue() == 0) {
			// A single value counts only at offset 0: offset 0 with 7 gives 7, and any other
			// offset gives null.
			result = (BigDecimal) collection;
		}

		return result;
	}

	@Override
	public String getFunctionName() {
		return "carryOver";
	}

	@Override
	public String getSignature() {
		return "carryOver(offset, value(s))";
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
