/*
 * Operand function that gates change propagation: item changes reach the dependant only when the
 * subclass filter accepts them, and every other kind of change goes straight to the inherited
 * propagation.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class AbstractConditionalFunction extends AbstractOperandFunction {
	private static final Logger logger = Logger.getLogger(AbstractConditionalFunction.class.getName());

	protected ArrayNode getReference(int index) {
		// The operand is cast to ArrayNode, so any other operand type throws ClassCastException,
		// while an unset index gives null.
		return (ArrayNode) getOperand(index);
	}

	protected ResolvableEntity getDefinition(ArrayNode param) {
		return (ResolvableEntity) param.getElementNode();
	}

	@Override
	public void onPropagate(Object source, ScopeView scope, Changed changed) {
		if (changed instanceof ItemChange) {
			if (!passesFilter(scope, (ItemChange) changed)) {
				return;
			}
		}
		super.onPropagate(source, scope, changed);
	}

	protected abstract boolean passesFilter(ScopeView scope, ItemChange change);
}
