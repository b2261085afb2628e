package unnamed;

import java.util.logging.Logger;

public class PowerExpression extends BinaryExpression {

	/**
	 * Logger for this class
	 */
	private static final Logger LOGGER = Logger.getLogger(PowerExpression.class.getName());

	public PowerExpression(FormulaNode left, FormulaNode right) {
		super(left, right);

	}

	@Override
	public Object getValue() {
		Object l = left.getValue();
		Object r = right.getValue();

		// Returns null only if neither side is a Number; otherwise the result is always a Double.
		if (!(l instanceof Number) && !(r instanceof Number)) {
			return null;
		}

		double res = 0;
		// A null or non-numeric side gives 0.0; the exponent is truncated to int, so 2 ^ 2.9 is 4.0.
		if (l instanceof Number && r instanceof Number) {
			res = power(((Number) l).doubleValue(), ((Number) r).intValue());
		}

		return new Double(res);

	}

	@Override
	public Object getDisplay() {
		Object l = left.getDisplay();
		Object r = right.getDisplay();

		if ((l instanceof Number || isOperandType(left)) && (r instanceof Number || isOperandType(right))) {
			return getValue();
		}
		throw new Error(localize("WrongOperationArg") + " '" + getExample() + "'");
	}

	/**
	 * Fast power function with an integer exponent
	 */
	private static double power(double base, int exponent) {
		// Squaring loop: for exponent 5 (101b), res = base, then base^4 is multiplied in, giving
		// base^5. A negative exponent gives the reciprocal of the positive power.
		double res = (exponent & 1) != 0 ? base : 1;
		double eval = base;

		// Fast binary method
		for (long n = Math.abs((long) exponent) >>> 1; n != 0; n >>>= 1) {
			eval *= eval;

			if ((n & 1) != 0) {
				res *= eval;
			}
		}

		return exponent < 0 ? 1 / res : res;
	}

	@Override
	public String getOperator() {
		return getSymbol();
	}

	public static String getSymbol() {
		return " ^ ";
	}

	public static String getExample() {
		return "x" + getSymbol() + "y";
	}

}
