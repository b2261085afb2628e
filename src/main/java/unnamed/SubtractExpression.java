/*
 * Computes the difference of two operands after toNumeric turns booleans into 1 or 0. With a
 * number on either side the result is a double, except Long minus Long, which stays Long. When
 * neither side is numeric the result is null. getDisplay requires numeric displays or operand
 * types on both sides and otherwise throws an Error naming 'x - y'.
 */
package unnamed;

import java.util.logging.Logger;

public class SubtractExpression extends BinaryExpression {

	/**
	 * Logger for this class
	 */
	private static final Logger LOGGER = Logger.getLogger(SubtractExpression.class.getName());

	public SubtractExpression(FormulaNode left, FormulaNode right) {
		super(left, right);
	}

	@Override
	public Object getValue() {

		Object l = toNumeric(left.getValue());
		Object r = toNumeric(right.getValue());

		if (l instanceof Number || r instanceof Number) {

			double res = 0;
			// A null or non-numeric operand counts as 0: null - 5 gives -5.0, 5 - null gives 5.0.
			if (l instanceof Number) {
				res += ((Number) l).doubleValue();
			}
			if (r instanceof Number) {
				res -= ((Number) r).doubleValue();
			}

			// true - 3L gives -2.0, because the boolean becomes an Integer and the pair is not
			// Long and Long.
			Double result = new Double(res);

			// Only Long - Long stays integral, computed in long arithmetic.
			if (l instanceof Long && r instanceof Long) {
				return new Long(((Long) l).longValue() - ((Long) r).longValue());
			} else {
				return result;
			}
		}

		return null;
	}

	@Override
	public Object getDisplay() {
		Object l = left.getDisplay();
		Object r = right.getDisplay();

		// Each operand's display is checked first, so a wrongly typed side raises the Error before
		// any value is computed.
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
		return " - ";
	}

	public static String getExample() {
		return "x" + getSymbol() + "y";
	}

}
