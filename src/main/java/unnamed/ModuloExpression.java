/*
 * Computes the remainder of two numeric operands. Long % Long stays Long, and any other numeric
 * pair is computed as doubles, so 7.5 % 2 gives 1.5. The result is null when eitherNull reports a
 * missing operand or when either side is not a number. getDisplay requires numeric displays or
 * operand types on both sides and otherwise throws an Error naming 'x % y'.
 */
package unnamed;

import java.util.logging.Logger;

public class ModuloExpression extends BinaryExpression {

	/**
	 * Logger for this class
	 */
	private static final Logger LOGGER = Logger.getLogger(ModuloExpression.class.getName());

	public ModuloExpression(FormulaNode left, FormulaNode right) {
		super(left, right);
	}

	@Override
	public Object getValue() {
		Object l = left.getValue();
		Object r = right.getValue();

		if (eitherNull(l, r)) {
			return null;
		}

		if (l instanceof Number && r instanceof Number) {

			// A Long divisor of 0 throws ArithmeticException in long arithmetic, while the double
			// path yields NaN.
			if (l instanceof Long && r instanceof Long) {
				return new Long(((Number) l).longValue() % ((Number) r).longValue());
			} else {
				return new Double(((Number) l).doubleValue() % ((Number) r).doubleValue());
			}

		}

		return null;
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

	@Override
	public String getOperator() {
		return getSymbol();
	}

	public static String getSymbol() {
		return " % ";
	}

	public static String getExample() {
		return "x" + getSymbol() + "y";
	}
}
