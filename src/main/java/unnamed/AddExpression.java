/*
 * Evaluates the sum of two formula operands. toNumeric first turns booleans into 1 or 0. A string
 * on either side turns the operation into concatenation; otherwise numbers are added as doubles,
 * and Long plus Long stays Long. getDisplay checks both operands' display values before evaluating
 * and throws an Error naming 'x + y' when either side has an unsupported type.
 */
package unnamed;

import java.util.logging.Logger;

public class AddExpression extends BinaryExpression {

	/**
	 * Logger for this class
	 */
	private static final Logger LOGGER = Logger.getLogger(AddExpression.class.getName());

	public AddExpression(FormulaNode left, FormulaNode right) {
		super(left, right);
	}

	@Override
	public Object getValue() {

		Object l = toNumeric(left.getValue());
		Object r = toNumeric(right.getValue());

		// Concatenate if either operand is a string
		if (l instanceof String || r instanceof String) {
			// A null side is skipped, so "a" plus null yields "a", and 5L plus "x" yields "5x".
			StringBuffer b = new StringBuffer();

			if (l != null) {
				b.append(l.toString());
			}

			if (r != null) {
				b.append(r.toString());
			}

			return b.toString();

		} else {

			if (l instanceof Number || r instanceof Number) {

				double res = 0;
				// A null or non-numeric side counts as 0, so null + 4L gives 4.0.
				if (l instanceof Number) {
					res += ((Number) l).doubleValue();
				}
				if (r instanceof Number) {
					res += ((Number) r).doubleValue();
				}

				// true plus 2L gives 3.0 rather than a Long, because toNumeric produces an Integer
				// for the boolean.
				Double result = new Double(res);

				// Only Long + Long stays a Long, computed in long arithmetic.
				if (l instanceof Long && r instanceof Long) {
					return new Long(((Long) l).longValue() + ((Long) r).longValue());
				} else {
					return result;
				}
			}
		}

		// Reached when neither side is a string or number, for example both null or two dates.
		return null;
	}

	@Override
	public Object getDisplay() {
		Object l = left.getDisplay();
		Object r = right.getDisplay();

		// Each side must display as a string or number, or pass isOperandType, before the value is
		// computed.
		if ((l instanceof String || l instanceof Number || isOperandType(left))
				&& (r instanceof String || r instanceof Number || isOperandType(right))) {
			return getValue();
		}
		throw new Error(localize("WrongOperationArg") + " '" + getExample() + "'");
	}

	@Override
	public String getOperator() {
		return getSymbol();
	}

	public static String getSymbol() {
		return " + ";
	}

	public static String getExample() {
		return "x" + getSymbol() + "y";
	}
}
