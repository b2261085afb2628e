package unnamed;

/**
 * A processor parameter bound to a single value entity.
 */
public interface ValueParameterBinding extends ParameterBinding {

	/**
	 * Only asks whether the value would be accepted.
	 */
	boolean setValue(ScopeView root, Object value);

	boolean setValue(ScopeView root, Object value, UpdateSource source);

	boolean setValue(ScopeView root, String itemId, Object value, UpdateSource source);

	boolean setValue(ScopeView root, Object value, UpdateSource source, boolean shield);

	void refresh(ScopeView root);

	void refresh(ScopeView root, boolean overridden);

	Object getValue(ScopeView root, String itemId);

	boolean isCalculated(ScopeView root);

	boolean isOverridden(ScopeView root);

	/**
	 * The scope of the bound entity, seen from the processor's scope.
	 */
	ScopeView resolve(ScopeView root);

	ValueEntity getProperty();

	String getPropertyName();

	boolean isReadOnly();
}
