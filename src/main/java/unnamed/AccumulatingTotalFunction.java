/*
 * Sums at most the first elementCount BigDecimal elements of a collection with DecimalMath.add,
 * starting from null; a non-collection or an empty collection gives null.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Collection;

public class AccumulatingTotalFunction extends AbstractOperandFunction {

	@Override
	protected final Object evaluate(ScopeView scope) {
		Object collection = getOperand(0).getValue4(scope);
		BigDecimal limit = (BigDecimal) getOperand(1).getValue4(scope);
		BigDecimal result = null;
		if (collection instanceof Collection<?>) {
			int i = 0;
			for (Object obj : (Collection<?>) collection) {
				i++;
				// For example, a limit of 2 over [1, 2, 3] stops on the third pass because i = 3 >
				// 2, so only 1 and 2 are added; a null limit adds every element.
				if (limit != null && i > limit.intValue()) {
					break;
				}
				result = DecimalMath.add(result, (BigDecimal) obj);
			}
		}
		return result;
	}

	@Override
	public String getFunctionName() {
		return "accumulatingTotal";
	}

	@Override
	public String getSignature() {
		return "accumulatingTotal(values, elementCount)";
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
