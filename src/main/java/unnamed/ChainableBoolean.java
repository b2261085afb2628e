/*
 * Holds a boolean that is combined in place with further values through AND or OR expressions, so
 * calls can be chained on one instance. Each combination is evaluated at once, and only the result
 * is kept.
 */
package unnamed;

import java.util.logging.Logger;

public class ChainableBoolean implements BooleanExpression {

	private static final Logger LOGGER = Logger.getLogger(ChainableBoolean.class.getName());

	private boolean value = false;

	public ChainableBoolean(boolean value) {
		this.value = value;
	}

	/**
	 * Takes a snapshot of the other instance's current value; later changes to either one do not
	 * affect the other.
	 */
	public ChainableBoolean(ChainableBoolean value) {
		this.value = value.getValue();
	}

	/**
	 * Mutates this instance and returns it for chaining; the combined expression is evaluated at
	 * once and not kept.
	 */
	public ChainableBoolean andWith(boolean with) {
		// The expression reads this instance's current value through evaluate, so the new value is
		// the old value AND the argument.
		BooleanExpression and = new AndExpression(this, new ChainableBoolean(with));
		value = and.evaluate();

		return this;
	}

	public ChainableBoolean andWith(ChainableBoolean with) {
		BooleanExpression and = new AndExpression(this, with);
		value = and.evaluate();

		return this;
	}

	/**
	 * Same in-place update as andWith, but with OR.
	 */
	public ChainableBoolean orWith(boolean with) {
		// The variable is named and, but this expression is an OR: true when the current value or
		// the argument is true.
		BooleanExpression and = new BooleanOrExpression(this, new ChainableBoolean(with));
		value = and.evaluate();

		return this;
	}

	@Override
	public boolean evaluate() {
		return value;
	}

	public boolean getValue() {
		return value;
	}

	public static void main(String[] args) {
		ChainableBoolean one = new ChainableBoolean(true);
		ChainableBoolean two = new ChainableBoolean(false);

		// Trace: one is true, andWith(false) makes it false; two.andWith(false) also makes two
		// false; the final andWith(false) leaves one false, so false is printed.
		one.andWith(false).andWith(two.andWith(false).getValue());

		System.out.println(one.getValue());

	}

}
