package unnamed;

/**
 * Interface of entities which have variables to be exposed to expression resolving.
 */
public interface ResolvableEntity extends ModelEntity, ScopeContainer {
	/**
	 * Resolves a named variable within the given scope view.
	 */
	public Object lookupValue(String name, ScopeView scopeView);
}
