/*
 * A node in the entity tree with a root, parent, path and id, evaluable and stateful per scope.
 */
package unnamed;

public interface Entity extends Dependable {

	public abstract Entity getRoot();

	public abstract ScopeContainer getParent();

	public abstract String getPath();

	public abstract String getId();

	public abstract Object eval(ScopeView context);

	public abstract Object eval(ScopeView context, String aggregationName);

	public abstract boolean isEmpty(ScopeView context);
	
	public abstract boolean isEnabled(ScopeView context);

	public abstract boolean isActive(ScopeView context);

	public abstract boolean isArrayEntity();

	public abstract boolean isValueEntity();
	
	public boolean isRelevant();

}
