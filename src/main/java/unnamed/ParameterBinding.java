package unnamed;

/**
 * A parameter of a processor, bound to the domain model.
 */
public interface ParameterBinding {

	String getParameterName();

	Object getValue(ScopeView root);

	/**
	 * An optional parameter may stay unbound.
	 */
	boolean isOptional();

	/**
	 * This binding as a value binding, or null if it binds no single value.
	 */
	ValueParameterBinding asValueBinding();
}
