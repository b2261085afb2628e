/*
 * Negates a single operand built through the one-argument constructor. Strings are read with
 * Boolean.valueOf, so only "true" in any case counts as true, and null counts as false, making NOT
 * null true. Other non-boolean values yield null. getDisplay reports that null as an Error naming
 * ' NOT x', and does the same when the display is neither Boolean nor an operand type.
 */
package unnamed;

import java.util.logging.Logger;

public class NotExpression extends BinaryExpression {

	/**
	 * Logger for this class
	 */
	private static final Logger LOGGER = Logger.getLogger(NotExpression.class.getName());

	public NotExpression(FormulaNode left) {
		super(left);
	}

	@Override
	public Object getValue() {

		Object l = left.getValue();
		if (l instanceof String) {
			l = Boolean.valueOf((String) l);
		}

		if (l == null) {
			l = Boolean.FALSE;
		}

		if (!(l instanceof Boolean)) {
			return null;
		}

		boolean res = !((Boolean) l).booleanValue();

		return new Boolean(res);
	}

	@Override
	public Object getDisplay() {
		if (!(left.getDisplay() instanceof Boolean) && !isOperandType(left)) {
			throw new Error(localize("WrongOperationArg") + " '" + getExample() + "'");
		}

		Object result = getValue();
		if (result != null) {
			return result;
		} else {
			throw new Error(localize("WrongOperationArg") + " '" + getExample() + "'");
		}
	}

	@Override
	public String getOperator() {
		return getSymbol();
	}

	public static String getSymbol() {
		return " NOT ";
	}

	public static String getExample() {
		return getSymbol() + "x";
	}
}
