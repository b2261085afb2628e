package unnamed;

/**
 * Holds a value per scope, with its calculated and overridden state.
 */
public interface ValueHolder {

	Object getValue(ScopeView scopeView);

	/**
	 * The value of the item with the given id.
	 */
	Object getValue(ScopeView scopeView, String itemId);

	boolean isCalculated(ScopeView scopeView);

	boolean isOverridden(ScopeView scopeView);
}
