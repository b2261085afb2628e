/*
 * Base for formula operators with one or two child nodes. It stores the operands and rejects null
 * ones at construction with a localized Error. The layout, context, session, enabled, order and
 * reset calls apply first to this node through super, then to the left and right children;
 * listener binding and reference collection go to the children only. Subclasses supply getOperator
 * and the value logic, and toNumeric lets them treat Boolean operands as 1 or 0.
 */
package unnamed;

import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

public abstract class BinaryExpression extends FormulaNode {

	/**
	 * Logger for this class
	 */
	private static final Logger LOGGER = Logger.getLogger(BinaryExpression.class.getName());

	protected boolean negated = false;
	protected FormulaNode left;
	/**
	 * Null for nodes built with the single-argument constructor; every method here that walks the
	 * children checks for this.
	 */
	protected FormulaNode right;

	/**
	 * Single-operand form: right stays null, so toString prints the operator followed by the
	 * operand.
	 */
	public BinaryExpression(FormulaNode left) {
		if (left == null) {
			throw new Error(localize("WrongOperationArg") + " '" + toString() + "'");
		}
		this.left = left;
		this.right = null;

		left.copyFrom(this);
	}

	public BinaryExpression(FormulaNode left, FormulaNode right) {
		if (left == null || right == null) {
			throw new Error(localize("WrongOperationArg") + " '" + toString() + "'");
		}

		this.left = left;
		this.right = right;
	}

	public abstract String getOperator();

	public FormulaNode getLeftOperand() {
		return this.left;
	}

	public FormulaNode getRight() {
		return this.right;
	}

	/**
	 * Adds FieldRef operands to the list once each, since indexOf matches by equals, and recurses
	 * into any other operand; a field used on both sides, as in a + a, is listed once. Flags are
	 * then copied from each child.
	 */
	@Override
	public void collectReferences(List list) {
		if (left != null) {
			if (left instanceof FieldRef) {
				if (list.indexOf(left) == -1) {
					list.add(left);
				}
			} else {
				left.collectReferences(list);
			}

			copyFlags((FunctionBase) left);
		}

		if (right != null) {
			if (right instanceof FieldRef) {
				if (list.indexOf(right) == -1) {
					list.add(right);
				}
			} else {
				right.collectReferences(list);
			}

			copyFlags((FunctionBase) right);
		}
	}

	@Override
	public void bindListeners(PropertyChangeListener l, Collection<Object> persistentListeners) {
		if (left != null) {
			left.bindListeners(l, persistentListeners);
		}

		if (right != null) {
			right.bindListeners(l, persistentListeners);
		}
	}

	/**
	 * Children receive the same left coordinate as this node, and the same holds for top, context,
	 * session, enabled state and order below.
	 */
	@Override
	public void setLeft(int l) {
		super.setLeft(l);

		if (left != null) {
			left.setLeft(l);
		}

		if (right != null) {
			right.setLeft(l);
		}
	}

	@Override
	public void setTop(int t) {
		super.setTop(t);

		if (left != null) {
			left.setTop(t);
		}

		if (right != null) {
			right.setTop(t);
		}
	}

	@Override
	public void setContext(AbstractTaxData d) {
		super.setContext(d);

		if (left != null) {
			left.setContext(d);
		}

		if (right != null) {
			right.setContext(d);
		}
	}

	@Override
	public void setSession(FormModule s) {
		super.setSession(s);

		if (left != null) {
			left.setSession(s);
		}

		if (right != null) {
			right.setSession(s);
		}
	}

	@Override
	public void setEnabled(boolean value) {
		super.setEnabled(value);

		if (left != null) {
			left.setEnabled(value);
		}

		if (right != null) {
			right.setEnabled(value);
		}
	}

	@Override
	public void setOrder(int i) {
		super.setOrder(i);

		if (left != null) {
			left.setOrder(i);
		}

		if (right != null) {
			right.setOrder(i);
		}
	}

	/**
	 * With two operands the output is fully parenthesized; for an AddExpression this gives "(a  +
	 * b)", because the symbol " + " is already padded with spaces.
	 */
	@Override
	public String toString() {
		if (right != null) {
			return "(" + left + " " + getOperator() + " " + right + ")";
		} else {
			return getOperator() + left;
		}
	}

	/**
	 * Boolean true becomes Integer 1 and false Integer 0; every other value, including null, is
	 * returned unchanged. The result is never a Long, so the Long-only paths in subclasses do not
	 * apply to booleans.
	 */
	protected final Object toNumeric(Object o) {
		if (o instanceof Boolean) {
			return new Integer(((Boolean) o).booleanValue() ? 1 : 0);
		} else {
			return o;
		}
	}

	@Override
	public void reset() {
		super.reset();
		if (left != null) {
			left.reset();
		}
		if (right != null) {
			right.reset();
		}
	}

}
