/*
 * Base for two-operand expressions. It holds the left and right nodes and offers cast, comparison
 * and equality helpers that subclasses use on evaluated operands. It subscribes to both operands
 * only when a dependant is first accepted, and it renders its text as left, operator symbol,
 * right.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class BinaryOperation extends AbstractDependency {

	private static final Logger logger = Logger.getLogger(BinaryOperation.class.getName());

	private final ValueNode left, right;

	public BinaryOperation(ValueNode left, ValueNode right) {
		this.left = left;
		this.right = right;
	}

	protected ValueNode getLeft() {
		return this.left;
	}

	protected ValueNode getRight() {
		return this.right;
	}

	/**
	 * Returns null for a null or mistyped operand and never throws. A warning is logged only when
	 * failsafe is true.
	 */
	protected <T> T castOperand(Object obj, Class<T> clazz, boolean failsafe) {
		if (obj == null)
			return null;
		if (clazz.isInstance(obj)) {
			return clazz.cast(obj);
		}
		if (failsafe)
			logger.log(Level.WARNING, "unexpected", new IllegalArgumentException(
					"Inappropriate parameter type [" + obj.getClass().getName() + "]"));
		return null;
	}

	/**
	 * Returns null if either side is null. Otherwise it compares when both have the same class, or
	 * both are Dates, and left is Comparable. Integer 3 against 5 gives a negative result; Integer
	 * against Long gives null.
	 */
	protected Integer compareValues(Object left, Object right, boolean failsafe) {
		if (left == null || right == null)
			return null;
		else if ((left.getClass().equals(right.getClass())
				|| left instanceof Date && right instanceof Date) && left instanceof Comparable)
			return ((Comparable) left).compareTo(right);
		if (failsafe)
			logger.log(Level.WARNING, "unexpected", new IllegalArgumentException("Not comparable parameter types"));
		return null;
	}

	/**
	 * BigDecimal uses compareTo, so scale is ignored: 1.0 equals 1.00 here, though equals would
	 * say false.
	 */
	protected boolean valuesEqual(Object left, Object right) {
		if (left == null && right == null)
			return true;
		if (left instanceof BigDecimal && right instanceof BigDecimal)
			return ((BigDecimal) left).compareTo((BigDecimal) right) == 0;
		else
			return left != null ? left.equals(right) : right.equals(left);
	}

	@Override
	public void addDependant(Dependant dependant) {
		// Only when isUnlinked(dependant) holds does this subscribe to both operands and register
		// the dependant; otherwise the call has no effect here.
		if (isUnlinked(dependant)) {
			this.left.getDependencySpace().addDependant(this);
			this.right.getDependencySpace().addDependant(this);
			super.addDependant(dependant);
		}
	}
	
	protected abstract String getOperatorSymbol();

	@Override
	public String getExpressionText() {
		// For left "a", symbol "+" and right "b", the result is "a + b".
		StringBuilder sb = new StringBuilder();
		sb.append(this.left.getExpressionText());
		sb.append(" " + getOperatorSymbol() + " ");
		sb.append(this.right.getExpressionText());
		return sb.toString();
	}

}
