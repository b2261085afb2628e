package unnamed;

import java.math.BigDecimal;

/**
 * Keeps a canton's revenue on assets (source) and its uncovered debt interest as entered (target)
 * in step: a negative revenue is shown as the positive uncovered interest, a revenue of zero or
 * more as none; an entered interest is taken back as the negative revenue. This is the sign rule
 * by which the uncovered interest repartition reads its input.
 */
public class UncoveredInterestInputProcessor extends SourceTargetProcessor {

	@Override
	protected Object toTarget(Object sourceValue) {
		BigDecimal revenue = toDecimal(sourceValue);
		if (revenue == null || revenue.compareTo(BigDecimal.ZERO) >= 0)
			return null;
		return revenue.negate();
	}

	@Override
	protected Object toSource(Object targetValue) {
		BigDecimal interest = toDecimal(targetValue);
		return interest == null ? null : interest.negate();
	}

	/** Numbers and numeric text as decimals; anything else as no value. */
	static BigDecimal toDecimal(Object value) {
		if (value == null || value instanceof BigDecimal)
			return (BigDecimal) value;
		try {
			return new BigDecimal(value.toString().trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
