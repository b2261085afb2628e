/*
 * Reports whether a referenced value entity is overridden in the current element scope, and gives
 * false for anything it cannot resolve to such an entity.
 */
package unnamed;

import java.util.List;
import java.util.logging.Logger;

/**
 * Function to check, whether a value entity is overridden.
 * 
 * Example:
 *     isOverridden($Value)
 */
@SuppressWarnings("serial")
public class IsOverriddenFunction extends AbstractOperandFunction {
	private static final Logger logger = Logger.getLogger(IsOverriddenFunction.class.getName());

	@Override
	protected final Object evaluate(final ScopeView scopeView) {
		ValueNode valueNode = getOperand(0);
		if (valueNode.isEntityReference()) {
			ArrayNode array         = valueNode.getArrayNode();
			Entity    element       = array.getElementNode();
			// Only value entities carry the overridden flag; other entities fall through to false.
			if (element.isValueEntity()) {
   				List      elementScopes = array.getElementScopes(scopeView);
				// With several element scopes a warning is logged and the first scope decides;
				// with none, the result is false.
				if (elementScopes.size() > 0) {
					if (elementScopes.size() > 1) {
						logger.warning("Expression delivered more than one scope id: " + valueNode);
					}
					return ((ValueEntity)element).isOverridden(scopeView.forScope((ScopeNode)elementScopes.get(0)));
				}
			}
		}
		return Boolean.FALSE;
	}

	@Override
    public String getFunctionName() {
		return "isOverridden";
	}
	
	@Override
	public String getSignature() {
		return "isOverridden(value)";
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
