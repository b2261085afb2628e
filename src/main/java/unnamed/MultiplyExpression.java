/*
 * Multiplies two formula operands. getValue evaluates both children and returns their product: a
 * Long when both are Long, a Double for any other pair of Numbers, and null otherwise. getDisplay
 * checks the operands' display values before delegating to getValue.
 */
package unnamed;

import java.util.logging.Logger;

public class MultiplyExpression extends BinaryExpression {

	/**
	 * Logger for this class
	 */
	private static final Logger LOGGER = Logger.getLogger(MultiplyExpression.class.getName());

	public MultiplyExpression(FormulaNode left, FormulaNode right) {
		super(left, right);

	}

	@Override
	public Object getValue() {
		Object l = left.getValue();
		Object r = right.getValue();

		// Both sides must be Numbers; otherwise null.
		if (l instanceof Number && r instanceof Number) {

			double res = 0;
			// Booleans are not mapped through toNumeric here, so true * 2 gives null; Integer 3 *
			// Double 2.5 gives 7.5.
			res = (((Number) l).doubleValue()) * (((Number) r).doubleValue());

			Double result = new Double(res);

			// Only Long * Long returns a Long, computed in long arithmetic.
			if (l instanceof Long && r instanceof Long) {
				return new Long(((Long) l).longValue() * ((Long) r).longValue());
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
		if ((l instanceof Number || isOperandType(left)) && (r instanceof Number || isOperandType(right))) {
			return getValue();
		}
		// Reached when either display value is neither a Number nor an operand type; the message
		// ends with 'x * y'.
		throw new Error(localize("WrongOperationArg") + " '" + getExample() + "'");
	}

	@Override
	public String getOperator() {
		return getSymbol();
	}

	public static String getSymbol() {
		return " * ";
	}

	public static String getExample() {
		return "x" + getSymbol() + "y";
	}
}
