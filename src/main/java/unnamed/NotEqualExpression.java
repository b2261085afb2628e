/*
 * Tests two operands for inequality according to their pair of types. Two nulls are equal and a
 * single null differs. Booleans and dates compare by value, numbers compare as doubles (so 2L and
 * 2.0 are equal), and strings compare case-insensitively. A string paired with a boolean is
 * compared only if it reads "true" or "false" in any case. Any other pairing returns null, which
 * getDisplay turns into an Error naming 'x <> y'.
 */
package unnamed;

import java.util.Date;
import java.util.logging.Logger;

public class NotEqualExpression extends BinaryExpression {

	/**
	 * Logger for this class
	 */
	private static final Logger LOGGER = Logger.getLogger(NotEqualExpression.class.getName());

	public NotEqualExpression(FormulaNode left, FormulaNode right) {
		super(left, right);
	}

	@Override
	public Object getValue() {
		Object l = left.getValue();
		Object r = right.getValue();

		if (l == null && r == null) {
			return new Boolean(false);

		} else if (l == null || r == null) {
			return new Boolean(true);

		} else if (l instanceof Boolean && r instanceof Boolean) {
			return new Boolean(((Boolean) l).booleanValue() != ((Boolean) r).booleanValue());

		} else if (l instanceof Number && r instanceof Number) {
			return new Boolean(((Number) l).doubleValue() != ((Number) r).doubleValue());

		} else if (l instanceof String && r instanceof String) {
			return new Boolean(!((String) l).equalsIgnoreCase((String) r));

		} else if (l instanceof Date && r instanceof Date) {
			return new Boolean(!((Date) l).equals(r));

			// Boolean - String comparison
		} else if (l instanceof String && r instanceof Boolean) {
			String ls = (String) l;

			// "TRUE" against Boolean.TRUE gives false; "yes" falls through to the null result.
			if (ls.equalsIgnoreCase("true") || ls.equalsIgnoreCase("false")) {
				return new Boolean(new Boolean(ls).booleanValue() != (((Boolean) r).booleanValue()));
			}

		} else if (r instanceof String && l instanceof Boolean) {
			String rs = (String) r;

			if (rs.equalsIgnoreCase("true") || rs.equalsIgnoreCase("false")) {
				return new Boolean(new Boolean(rs).booleanValue() != (((Boolean) l).booleanValue()));
			}
		}

		return null;

	}

	@Override
	public Object getDisplay() {
		Object o = getValue();
		if (o != null) {
			return o;
		} else {
			throw new Error(localize("WrongOperationArg") + " '" + getExample() + "'");
		}
	}

	@Override
	public String getOperator() {
		return getSymbol();
	}

	public static String getSymbol() {
		return " <> ";
	}

	public static String getExample() {
		return "x" + getSymbol() + "y";
	}
}
