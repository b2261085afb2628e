/*
 * Three-valued helpers over nullable Boolean, where null means unknown: not and and return null
 * for any null input, while or ignores a null side and returns the other operand.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class BooleanLogic {

	private static final Logger LOGGER = Logger.getLogger(BooleanLogic.class.getName());

	public static Boolean or(Boolean left, Boolean right) {
		if (left == null) {
			return right;
		} else if (right == null) {
			return left;
		} else {
			return left || right;
		}
	}

	public static Boolean and(Boolean left, Boolean right) {
		if (left == null || right == null) {
			return null;
		} else {
			return left && right;
		}
	}

	public static Boolean not(Boolean source) {
		if (source == null) {
			return null;
		} else {
			return !source;
		}
	}

}
