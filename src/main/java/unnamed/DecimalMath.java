/*
 * Null-tolerant BigDecimal helpers that return null, the other operand or a result instead of
 * throwing. Most wrap their work in a catch that logs any exception at WARNING and returns null. A
 * null operand makes multiply, divide and remainder return null, while add, max and min skip the
 * null side. A zero divisor returns null, and divide falls back to DECIMAL128 precision when the
 * exact quotient does not terminate.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Special Math for BigDecimals.
 * Chainable.
 */
public class DecimalMath {

	private static final Logger LOGGER = Logger.getLogger(DecimalMath.class.getName());

	public static final BigDecimal MINUS_ONE = new BigDecimal("-1");
	public static final BigDecimal TEN = new BigDecimal("10");
	public static final BigDecimal HUNDRED = new BigDecimal("100");
	public static final BigDecimal THOUSAND = new BigDecimal("1000");

	/**
	 * roundToStep compares steps with these constants through equals, which also checks scale, so
	 * only a step written as 0.1, 0.01 or 0.001 takes its setScale shortcut.
	 */
	public static final BigDecimal TENTH = new BigDecimal("0.1");
	public static final BigDecimal HUNDREDTH = new BigDecimal("0.01");
	public static final BigDecimal TWENTIETH = new BigDecimal("0.05");
	public static final BigDecimal THOUSANDTH = new BigDecimal("0.001");

	public static BigDecimal multiply(final BigDecimal valueA, final BigDecimal valueB) {
		try {
			if (valueA == null || valueB == null) {
				return null;
			}
			return valueA.multiply(valueB);
		}
		catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Unexpected ", ex);
			return null;
		}
	}

	public static BigDecimal remainder(final BigDecimal dividend, final BigDecimal divisor) {
		try {
			if (dividend == null || divisor == null) {
				return null;
			}
			// Only a divisor equal to BigDecimal.ZERO in both value and scale is caught here; a
			// zero such as 0.00 makes remainder throw ArithmeticException, which the catch below
			// logs and turns into null.
			if (BigDecimal.ZERO.equals(divisor)) {
				return null;
			}
			return dividend.remainder(divisor);
		}
		catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Unexpected ", ex);
			return null;
		}
	}

	public static BigDecimal add(final BigDecimal valueA, final BigDecimal valueB) {
		try {
			// A null side counts as absent: add(null, 5) is 5, and only two nulls give null.
			if (valueA == null) {
				return valueB;
			}
			if (valueB == null) {
				return valueA;
			}
			return valueA.add(valueB);
		}
		catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Unexpected ", ex);
			return null;
		}
	}

	public static BigDecimal divide(final BigDecimal dividend, final BigDecimal divisor) {
		BigDecimal result;
		try {
			if (dividend == null || divisor == null) {
				return null;
			}
			// compareTo ignores scale, so 0, 0.0 and 0.00 all return null.
			if (BigDecimal.ZERO.compareTo(divisor) == 0) {
				return null;
			}
			try {
				// The exact quotient works when it terminates, for example 1/4 = 0.25; 1/3 throws
				// and gets 34 significant digits, 0.3333…
				result = dividend.divide(divisor);
			}
			catch (ArithmeticException ex) {
				// non-terminating expansion: fall back to a limited precision
				result = DecimalMath.divideWithContext(dividend, divisor, MathContext.DECIMAL128);
			}
			return result;
		}
		catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Unexpected ", ex);
			return null;
		}
	}

	public static BigDecimal divideWithContext(final BigDecimal dividend, final BigDecimal divisor, final MathContext context) {
		BigDecimal result;
		try {
			if (dividend == null || divisor == null) {
				return null;
			}
			if (BigDecimal.ZERO.compareTo(divisor) == 0) {
				return null;
			}
			result = dividend.divide(divisor, context);
			return result;
		}
		catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Unexpected ", ex);
			return null;
		}
	}

	public static BigDecimal subtract(final BigDecimal valueA, final BigDecimal valueB) {
		try {
			if (valueA == null) {
				// null minus 5 gives -5 and 5 minus null gives 5; only two nulls give null.
				if (valueB == null) {
					return null;
				}
				return valueB.negate();
			}
			if (valueB == null) {
				return valueA;
			}
			return valueA.subtract(valueB);
		}
		catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Unexpected ", ex);
			return null;
		}
	}

	/**
	 * Rounds the value to a multiple of the given step; a missing or zero step
	 * rounds to an integer.
	 */
	public static BigDecimal roundToStep(final BigDecimal prevCycle, final RoundingMode mode, final BigDecimal step) {
		if (prevCycle == null) {
			return null;
		}
		// Because of the zero-step case, roundToStep(2.5, HALF_UP, null) gives 3.
		if (step == null || BigDecimal.ZERO.equals(step)) {
			return prevCycle.setScale(0, mode);
		}
		if (TENTH.equals(step)) {
			return prevCycle.setScale(1, mode);
		}
		if (HUNDREDTH.equals(step)) {
			return prevCycle.setScale(2, mode);
		}
		if (THOUSANDTH.equals(step)) {
			return prevCycle.setScale(3, mode);
		}
		// Other steps divide to a whole count and scale back: 12.37 with step 0.05 and HALF_UP
		// gives 247.4, rounded to 247, times 0.05 is 12.35.
		return prevCycle.divide(step, 0, mode).multiply(step);
	}

	public static BigDecimal abs(final BigDecimal value) {
		try {
			if (value == null) {
				return null;
			}
			return value.abs();
		}
		catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Unexpected ", ex);
			return null;
		}
	}

	public static BigInteger toBigInteger(final BigDecimal value) {
		try {
			if (value == null) {
				return null;
			}
			// The fraction is dropped toward zero: 2.9 gives 2 and -2.9 gives -2.
			return value.toBigInteger();
		}
		catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Unexpected ", ex);
			return null;
		}
	}

	/**
	 * Returns the negated signum of the value; zero for null.
	 */
	public static BigDecimal sign(final BigDecimal value) {
		try {
			if (value != null) {
				switch (value.signum()) {
					case -1:
						return BigDecimal.ONE;
					case 0:
						return BigDecimal.ZERO;
					case 1:
						return MINUS_ONE;
					default:
						/*ignore*/
				}
			}
		}
		catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Unexpected ", ex);
		}
		return BigDecimal.ZERO;
	}

	public static BigDecimal max(final BigDecimal valueA, final BigDecimal valueB) {
		try {
			if (valueA == null) {
				// As in add, a null side is ignored: max(null, 3) is 3.
				return valueB;
			}
			if (valueB == null) {
				return valueA;
			}
			return valueA.max(valueB);
		}
		catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Unexpected ", ex);
			return null;
		}
	}

	public static BigDecimal min(final BigDecimal valueA, final BigDecimal valueB) {
		try {
			if (valueA == null) {
				return valueB;
			}
			if (valueB == null) {
				return valueA;
			}
			return valueA.min(valueB);
		}
		catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Unexpected ", ex);
			return null;
		}
	}

	public static BigDecimal minStrict(final BigDecimal valueA, final BigDecimal valueB) {
		try {
			// Unlike min, a null first operand gives null while a null second operand is ignored:
			// minStrict(null, 3) is null and minStrict(3, null) is 3.
			if (valueA == null) {
				return null;
			}
			if (valueB == null) {
				return valueA;
			}
			return valueA.min(valueB);
		}
		catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Unexpected ", ex);
			return null;
		}
	}

	public static BigDecimal maxStrict(final BigDecimal valueA, final BigDecimal valueB) {
		try {
			if (valueA == null) {
				return null;
			}
			if (valueB == null) {
				return valueA;
			}
			return valueA.max(valueB);
		}
		catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Unexpected ", ex);
			return null;
		}
	}

	public static int compareNullable(final BigDecimal valueA, final BigDecimal valueB) {
		// A null counts as zero: null against 7 gives -1, -2 against null gives -1, and two nulls
		// give 0.
		if (valueA == null) {
			if (valueB == null) {
				return 0;
			}
			return -valueB.signum();
		}
		if (valueB == null) {
			return valueA.signum();
		}
		return valueA.compareTo(valueB);
	}

	public static BigDecimal coalesce(final BigDecimal valueA, final BigDecimal valueB) {
		if (valueA == null) {
			return valueB;
		}
		return valueA;
	}

	public static BigDecimal power(final BigDecimal valueA, int exponent) {
		// Not wrapped in a catch, so a negative or too large exponent lets BigDecimal.pow's
		// ArithmeticException reach the caller.
		if (valueA == null) {
			return null;
		}
		return valueA.pow(exponent);
	}

}
