package unnamed;

import java.util.List;
import java.util.logging.Logger;

/**
 * Function to check, whether a Value is currently active.
 */
@SuppressWarnings("serial")
public class IsActiveFunction extends AbstractOperandFunction {
	private static final Logger logger = Logger.getLogger(IsActiveFunction.class.getName());


	@Override
	protected final Object evaluate(final ScopeView scopeView) {
		ValueNode activeNode = getOperand(0);
		// Only an operand that is an entity reference is looked up. Any other operand, or
		// no element scope, gives false.
		if (activeNode.isEntityReference()) {
			ArrayNode array         = activeNode.getArrayNode();
			Entity    element       = array.getElementNode();
			List      elementScopes = array.getElementScopes(scopeView);
			if (elementScopes.size() > 0) {
				// With several scopes only the first is checked. The rest are reported in the log
				// but otherwise ignored.
				if (elementScopes.size() > 1) {
					logger.warning("Expression delivered more than one scope id: " + activeNode);
				}
				return element.isActive(scopeView.forScope((ScopeNode)elementScopes.get(0)));
			}
		}
		return Boolean.FALSE;
	}

	@Override
    public String getFunctionName() {
		return "isActive";
	}
	
	@Override
	public String getSignature() {
		return "isActive(value)";
	}

	@Override
	public int getMinArgCount() {
	    return 1;
    }

	@Override
    public int getMaxArgCount() {
	    return 1;
    }

}
