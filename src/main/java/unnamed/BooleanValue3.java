package unnamed;

import java.util.logging.Logger;

public class BooleanValue3 implements BooleanExpression {

	private static final Logger LOGGER = Logger.getLogger(BooleanValue3.class.getName());

	private boolean value = false;

	public BooleanValue3(boolean value) {
		this.value = value;
	}

	public BooleanValue3(BooleanValue3 value) {
		this.value = value.getValue();
	}

	/**
	 * Mutates this instance and returns it for chaining; the combined expression is evaluated at
	 * once and not kept.
	 */
	public BooleanValue3 andWith(boolean with) {
		BooleanExpression and = new AndExpression(this, new BooleanValue3(with));
		value = and.evaluate();

		return this;
	}

	public BooleanValue3 andWith(BooleanValue3 with) {
		BooleanExpression and = new AndExpression(this, with);
		value = and.evaluate();

		return this;
	}

	/**
	 * Same in-place update as andWith, but with OR.
	 */
	public BooleanValue3 orWith(boolean with) {
		BooleanExpression and = new BooleanOrExpression(this, new BooleanValue3(with));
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
		BooleanValue3 one = new BooleanValue3(true);
		BooleanValue3 two = new BooleanValue3(false);

		one.andWith(false).andWith(two.andWith(false).getValue());

		System.out.println(one.getValue());

	}

}
