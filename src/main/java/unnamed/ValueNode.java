/*
 * Expression node that yields a value for a scope and reports its text and array reference.
 */
package unnamed;

/**
 * returns a specific value
 * 
 */

public interface ValueNode extends Dependable {
	
	public Object getValue4(ScopeView scopeId);

	public abstract String getExpressionText();
	
	public boolean isEntityReference();
	
	public ArrayNode getArrayNode();
	
}
