package unnamed;

/**
 * Converter to convert {@link Value}s and other model data to UI data.
 *
 */
public interface BindingConverter<T> {

    /**
     * Converts the given model data to a valid target value.
     * @param source
     * the model value.
     * @param targetAdapter
     * may be consulted for special attributes of the model or even change the model.
     * @param binding
     * The binding to read the binding mode from.
     * @return the converted value for display or {@code null}
     */
	Object convertToTarget(final Object source, final T targetAdapter, final Binding binding);
	
	/**
	 * Converts the given scoped model data to a valid target value.
	 * 
	 * @param source
	 * the model (scoped source from the {@code Binding}.
	 * @param targetAdapter
	 * may be consulted for special attributes of the model or even change the model.
	 * @param binding
	 * The binding to read the binding mode from.
	 * @param descriptor
	 * The scope to supply when accessing values or triggering updates.
	 * @return the converted value for display or {@code null}
	 */
	Object convertScoped(final Object source, final T targetAdapter, final Binding binding, final ScopeView descriptor);
	
	/**
	 * Checks if the given target represents data that is active.
	 * 
	 * @param target the target to validate
	 * @param binding The binding used to create the target.
	 * @param descriptor The scope for which the target is checked.
	 * @return true if the target is active.
	 */
	boolean isActive(final T target, final Binding binding, final ScopeView descriptor);

	/**
	 * Returns if the binding is disabled.
	 * @param target the target
	 * @param binding the binding
	 * @param descriptor the scope
	 * @return true if disabled else false
	 */
	public boolean isDisabled(final T target, final Binding binding, final ScopeView descriptor);
}
