package unnamed;

/**
 * A {@code PathResolver} is an object being able to map paths and symbols to an underlying model.
 * It basically assumes an object root, and object types for the bindings.
 *
 *
 */
public interface PathResolver {

	/**
	 * The default object root for resolving paths.
	 */
	ScopeView getRoot();

	/**
	 * Resolves a model path relative to the given root.
	 */
	ScopeView resolve( ScopeView root, ModelEntity path );

	ModelEntity getSymbol( String id );
}
