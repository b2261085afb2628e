/*
 * Computes a logical OR after normalizing each side. Strings pass through Boolean.valueOf, so
 * "TRUE" is true and "yes" is false, and null becomes false. Any remaining non-boolean, such as a
 * number, makes the result null. getDisplay first requires Boolean displays or operand types on
 * both sides, then throws an Error naming 'x OR y' if the value is still null.
 */
package unnamed;

import java.util.logging.Logger;

public class OrExpression extends BinaryExpression {

	/**
	 * Logger for this class
	 */
	private static final Logger LOGGER = Logger.getLogger(OrExpression.class.getName());

	public OrExpression(FormulaNode left, FormulaNode right) {
		super(left, right);
	}

	@Override
	public Object getValue() {
		Object l = left.getValue();
		Object r = right.getValue();

		if (l instanceof String) {
			l = Boolean.valueOf((String) l);
		}

		if (r instanceof String) {
			r = Boolean.valueOf((String) r);
		}

		if (l == null) {
			l = Boolean.FALSE;
		}

		if (r == null) {
			r = Boolean.FALSE;
		}

		// Both children were already evaluated above, so the || short circuit spares no child
		// evaluation.
		if (l instanceof Boolean && r instanceof Boolean) {
			boolean res = ((Boolean) l).booleanValue() || ((Boolean) r).booleanValue();
			return new Boolean(res);
		}

		return null;
	}

	@Override
	public Object getDisplay() {
		Object l = left.getDisplay();
		Object r = right.getDisplay();
		if ((l instanceof Boolean || isOperandType(left)) && (r instanceof Boolean || isOperandType(right))) {
			Object result = getValue();
			if (result != null) {
				return result;
			} else {
				throw new Error(localize("WrongOperationArg") + " '" + getExample() + "'");
			}
		}
		throw new Error(localize("WrongOperationArg") + " '" + getExample() + "'");
	}

	@Override
	public String getOperator() {
		return getSymbol();
	}

	public static String getSymbol() {
		return " OR ";
	}

	public static String getExample() {
		return "x" + getSymbol() + "y";
	}

}
