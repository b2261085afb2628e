package unnamed;

import java.util.List;

/**
 * A processor parameter bound to the entity that a path expression names; the binding path is
 * the parameter's name within the processor.
 *
 * @param <T> the type of the bound entity
 */
abstract class TypedBinding<T extends Entity> implements ParameterBinding {

	private final AbstractProcessor processor;
	private final ParameterDescriptor parameter;
	private final ArrayNode node;
	private final String bindingPath;

	/** the bound entity */
	protected final T model;

	@SuppressWarnings("unchecked")
	protected TypedBinding( AbstractProcessor proc, ParameterDescriptor param, ArrayNode path, String bindingPath ) {
		this.processor = proc;
		this.parameter = param;
		this.node = path;
		this.bindingPath = bindingPath;
		this.model = (T) path.getElementNode();
	}

	public AbstractProcessor getProcessor() {
		return processor;
	}

	public ParameterDescriptor getParameter() {
		return parameter;
	}

	public String getPath() {
		return bindingPath;
	}

	@Override
	public String getParameterName() {
		return bindingPath;
	}

	@Override
	public boolean isOptional() {
		return parameter.isOptional();
	}

	/**
	 * The scope of the bound entity as seen from the processor's scope; the processor's scope
	 * itself when the path leads to none.
	 */
	protected ScopeView getContext( final ScopeView root ) {
		final List<ScopeNode> ids = node.getEntities( root );
		return ids.isEmpty() ? root : root.forScope( ids.get( 0 ) );
	}

	/** The expression node the binding is rooted at, where the path gives one. */
	public AbstractEntityNode getRootNode() {
		return node instanceof AbstractEntityNode ? (AbstractEntityNode) node : null;
	}

	public ScopeView resolve( final ScopeView root ) {
		return getContext( root );
	}

	protected Object fetchValue( final ScopeView root ) {
		return node.getValue4( root );
	}

	protected Object evaluate( final ScopeView root, final String itemId ) {
		return model.eval( getContext( root ), itemId );
	}
}
