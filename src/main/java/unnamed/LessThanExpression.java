/*
 * Compares two operands with < as doubles when at least one of them is a number. In that case null
 * counts as lower, so null < 5 is true and 5 < null is false. Every other combination, including
 * two nulls, gives false. getDisplay accepts only numeric displays or operand types and otherwise
 * throws an Error naming 'x < y'.
 */
package unnamed;

import java.util.logging.Logger;

public class LessThanExpression extends BinaryExpression {

	/**
	 * Logger for this class
	 */
	private static final Logger LOGGER = Logger.getLogger(LessThanExpression.class.getName());

	public LessThanExpression(FormulaNode left, FormulaNode right) {
		super(left, right);

	}

	@Override
	public Object getValue() {
		Object l = left.getValue();
		Object r = right.getValue();

		if (l instanceof Number || r instanceof Number) {

			if (l == null && r != null) {
				return new Boolean(true);
			} else if (l != null && r == null) {
				return new Boolean(false);
			} else if (l != null && r != null) {
				return new Boolean(((Number) l).doubleValue() < ((Number) r).doubleValue());
			}

		}

		return new Boolean(false);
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
		return " < ";
	}

	public static String getExample() {
		return "x" + getSymbol() + "y";
	}
}
