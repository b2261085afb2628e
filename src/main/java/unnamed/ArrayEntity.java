package unnamed;

/**
 * This interface exposes additional methods of non-scalar model entities.
 * Scalar model entities expose the {@link ValueEntity} interface to handle their value.
 */
public interface ArrayEntity extends ContainerEntity {
	/**
	 * Element scopes are addressed either by index or by ScopeNode. The boolean results report
	 * whether the change was accepted.
	 */
	boolean insertElementScope(ScopeView scopeView, int index, ScopeNode elementScope, UpdateSource changeSource);
	ScopeNode insertNewElementScope(ScopeView scopeView, int index, UpdateSource changeSource);
	void removeElementScope(ScopeView scopeView, int index, UpdateSource changeSource);
	void removeElementScope(ScopeView scopeView, ScopeNode elementScope, UpdateSource changeSource);
	boolean moveElementScope(ScopeView scopeView, ScopeNode elementScope, int newIndex, UpdateSource changeSource);
	/**
	 * Tests element emptiness for the given scope view.
	 */
	boolean isElementEmpty(ScopeView scopeView);
}
