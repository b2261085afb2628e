package unnamed;

/**
 * A resource object holding the current context of scopes for methods which
 * are resolving their value from a data model.
 */
public interface ScopeView {
	/**
	 * Views share the listener registry and shield counts of their origin.
	 */
	ItemModel getDataModel();
	
	ScopeNode getScopeId();
	
	ItemScope getScopeInfo();
	
	/**
	 * Determines if this scope is present in the data model.
	 */
	boolean isActive();
	
	ListenerRegistry getListeners();
	
	ScopeView forScope(ScopeNode scopeId);
	
	ScopeView withLocalScope(ScopeNode localScopeId);
	
	ScopedSource getDataId(String key);
	
	/**
	 * Raises the value "shield" counter for the given key.
	 * @param key Key of the shielded value.
	 */
	void raiseShield(String key);
	/**
	 * Lowers the shield counter raised by raiseShield.
	 */
	void lowerShield(String key);
	/**
	 * See ScopeViewImpl for the counter semantics.
	 */
	boolean isShielded(String key);

	/**
	 * Returns the local scope id of this view, or null if none was set.
	 */
	ScopeNode getLocalScopeId();

	/**
	 * Returns a contextual attribute of this scope.
	 */
	Object getAttribute(String name);
}
