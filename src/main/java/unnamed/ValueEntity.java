package unnamed;

/**
 * A scalar entity whose value, default, override and calculated state are held per scope view.
 */
public interface ValueEntity extends ModelEntity, ValueHolder {	
	/**
	 * Calculates a suggested default value for the given scope.
	 */
	Object evalDefault(ScopeView scopeView);
	/**
     * Determines whether a default value is available for an entity in a
     * specific scope.
	 */
	boolean hasDefault(ScopeView scopeView);
	/**
	 * Determines if a value which is overridden as the default value may be set calculated.
	 */
	boolean mayBeCalculated(ScopeView scopeView);
	/**
	 * Silently updates the override state of an entity.
	 */
	boolean updateOverrideState(ScopeView scopeView, boolean overridden, UpdateSource changeSource);
	/**
	 * Silently updates the calculated state of an entity.
	 */
	boolean updateCalculated(ScopeView scopeView, boolean calculated, UpdateSource changeSource);
	
	/**
	 * Silently updates the value of an entity, possibly overriding calculation.
	 * @param scopeView The scope this update refers to.
	 * @param value The updated value.
	 * @param changeSource The source of the change.
	 * @return true if the value update was accepted.
	 */
	boolean updateValue(ScopeView scopeView, Object value, UpdateSource changeSource);
	/**
	 * Updates the value for the given listener key.
	 */
	boolean updateValue(ScopeView scopeView, String listenerKey, Object value, UpdateSource changeSource);
	
	/**
	 * Reports whether a value would be accepted in this scope, without changing anything.
	 */
	boolean canAcceptValue(ScopeView scopeView, Object value);
	
	void enableBackingstore();
}
