package unnamed;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DecimalUtils {

	private static final Logger LOGGER = Logger.getLogger(DecimalUtils.class.getName());

	public static final BigDecimal TEN = new BigDecimal("10");
	public static final BigDecimal HUNDRED = new BigDecimal("100");
	public static final BigDecimal THOUSAND = new BigDecimal("1000");
	public static final BigDecimal TENTH = new BigDecimal("0.1");
	public static final BigDecimal HUNDREDTH = new BigDecimal("0.01");
	public static final BigDecimal TWENTIETH = new BigDecimal("0.05");
	public static final BigDecimal THOUSANDTH = new BigDecimal("0.001");

	/**
	 * The SZ lump-sum expense rates of LumpSumExpensesCalcService: the rate on the flat base and
	 * the rate on the part of the base above 111000. Neither the 2014 data nor the tax library hold
	 * them (the SZ constants are null), so both are 0 and the SZ lump sum comes out as 0 (README).
	 */
	public static final BigDecimal FLAT_BASE_RATE = BigDecimal.ZERO;
	public static final BigDecimal EXCESS_RATE = BigDecimal.ZERO;

	// Helper for multiplications
	public static BigDecimal multiply(final BigDecimal op1, final BigDecimal op2) {
		try {

			// Returns null when either operand is null, and also on any exception; callers must
			// handle null.
			if ((op1 == null) || (op2 == null)) {
				return null;
			} else {
				return op1.multiply(op2);
			}
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Unexpected ", ex); //$NON-NLS-1$
		}
		return null;
	}



	// Helper for additions
	public static BigDecimal add(final BigDecimal op1, final BigDecimal op2) {
		try {
			// A null operand acts as 0 here, unlike multiply and divide, which return null.
			if ((op1 == null)) {
				return op2;
			} else if ((op2 == null)) {
				return op1;
			}
			return op1.add(op2);
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Unexpected ", ex); //$NON-NLS-1$
		}

		return null;
	}

	// Helper for errorless division
	public static BigDecimal divide(final BigDecimal op1, final BigDecimal op2) {
		try {
			if ((op1 == null) || (op2 == null)) {
				return null;
			}
			// Divide by zero
			if (BigDecimal.ZERO.compareTo(op2) == 0) {
				return null;
			}
			try {
				// Normal division
				return op1.divide(op2);
			} catch (ArithmeticException ex) {
				// Exception because of non-terminating decimal expansion,
				// try again while using a math context
				return divideWithContext(op1, op2, MathContext.DECIMAL128);
			}

		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Unexpected ", ex); //$NON-NLS-1$
		}
		return null;
	}

	// Helper for errorless division
	public static BigDecimal divideWithContext(final BigDecimal op1, final BigDecimal op2,
			final MathContext context) {
		try {
			if ((op1 == null) || (op2 == null)) {
				return null;
			}
			// Divide by zero
			if (BigDecimal.ZERO.compareTo(op2) == 0) {
				return null;
			}
			// Normal division
			return op1.divide(op2, context);
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Unexpected ", ex); //$NON-NLS-1$
		}
		return null;
	}

	// Helper for subtraction
	public static BigDecimal subtract(final BigDecimal op1, final BigDecimal op2) {
		try {
			// A null operand counts as 0, so null minus 5 gives -5.
			if (op1 == null) {
				if (op2 == null) {
					return null;
				} else {
					return op2.negate();
				}
			} else {
				if (op2 == null) {
					return op1;
				} else {
					return op1.subtract(op2);
				}
			}
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Unexpected ", ex); //$NON-NLS-1$
		}
		return null;
	}

	// Round to step
	public static BigDecimal roundToStep(final BigDecimal amount, RoundingMode mode, BigDecimal step) {

		if (amount == null) {
			return null;
		} else if (step == null || BigDecimal.ZERO.equals(step)) {
			return amount.setScale(0, mode);
		} else if (DecimalUtils.TENTH.equals(step)) {
			return amount.setScale(1, mode);
		} else if (DecimalUtils.HUNDREDTH.equals(step)) {
			return amount.setScale(2, mode);
		} else if (DecimalUtils.THOUSANDTH.equals(step)) {
			return amount.setScale(3, mode);
		} else {
			return amount.divide(step, 0, mode).multiply(step);
		}
	}

	// Helper to get the max
	public static BigDecimal maxOf(final BigDecimal amount1, final BigDecimal amount2) {
		try {
			if (amount1 == null) {
				return amount2;
			} else if (amount2 == null) {
				return amount1;
			} else {
				return amount1.max(amount2);
			}
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Unexpected ", ex); //$NON-NLS-1$
		}
		return null;
	}

	// Helper to get the min
	public static BigDecimal minOf(final BigDecimal amount1, final BigDecimal amount2) {
		try {
			if (amount1 == null) {
				return amount2;
			} else if (amount2 == null) {
				return amount1;
			} else {
				return amount1.min(amount2);
			}
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Unexpected ", ex); //$NON-NLS-1$
		}
		return null;
	}

	// Helper to get the min lower bound null - incomplete input is incomplete
	// result
	public static BigDecimal minNullable(final BigDecimal amount1, final BigDecimal amount2) {
		try {
			// Unlike minOf, a null first argument makes the result null.
			if (amount1 == null) {
				return null;
			} else if (amount2 == null) {
				return amount1;
			} else {
				return amount1.min(amount2);
			}
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Unexpected ", ex); //$NON-NLS-1$
		}
		return null;
	}

	// Helper to get the max upper bound null - incomplete input is incomplete
	// result
	public static BigDecimal maxNullable(final BigDecimal amount1, final BigDecimal amount2) {
		try {
			if (amount1 == null) {
				return null;
			} else if (amount2 == null) {
				return amount1;
			} else {
				return amount1.max(amount2);
			}
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Unexpected ", ex); //$NON-NLS-1$
		}
		return null;
	}

	// Helper returning the amount - return default in case
	// of negative value or zero
	public static BigDecimal positiveOrDefault(final BigDecimal amount, final BigDecimal defaultValue) {

		try {
			// Null stays null; only zero or negative values are replaced by the default.
			if (amount == null) {
				return null;
			}
			if (amount.signum() <= 0) {
				return defaultValue;
			} else {
				return amount;
			}
		} catch (Exception ex) {
			LOGGER.log(Level.WARNING, "Unexpected ", ex); //$NON-NLS-1$
		}
		return null;
	}

	/**
	 * Compare given amounts while assuming <code>null</code> as zero value.
	 * 
	 * @param a1
	 *            first value to compare
	 * @param a2
	 *            second value to compare
	 * @return attempts to guarantee a.compareTo(b)==-b.compareTo(a)
	 * 
	 * @see java.lang.Comparable#compareTo(Object)
	 */
	public static int compareNullable(final BigDecimal a1, final BigDecimal a2) {
		if (a1 == null) {
			if (a2 == null) {
				return 0;
			}

			// Null is treated as zero, so the result is only the sign of the other value.
			return -(a2.signum()); // a1 == null (that is, 0), a2< 0
									// =>(sign(0.compareTo(-a2))=1
									// Alternative computation:
									// sign((-a2).compareTo(0))= sign(a2) * -1
		} else if (a2 == null) {
			return a1.signum(); // a1 >0, a2 == null (that is, 0) =>
								// sign((4).compareTo(0))=1
		}

		return a1.compareTo(a2);
	}
	
	

}
