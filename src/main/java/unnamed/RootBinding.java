package unnamed;

/**
 * The binding whose change started a processing run: the processor's parameter it binds, its
 * value in a scope, and the node of the domain model it is rooted at.
 *
 * @param <T> the type of the bound value
 */
public interface RootBinding<T> extends ParameterBinding {

	/** The parameter of the processor this binding is bound to. */
	ParameterDescriptor getParameter();

	/** The bound value in the scope, as the binding's expression gives it. */
	T evaluate(ScopeView scope);

	/** The node of the domain model the binding is rooted at. */
	AbstractEntityNode getRootNode();
}
