/*
 * Resolves names against one parent container: symbols are looked up in that container, and each
 * entity's scope is adjusted through its own parent, starting from the given root view.
 */
package unnamed;

class ValorScope implements PathResolver {
	private final ScopeView context;
	private final ContainerEntity parentElement;

	final ValorRefreshRule owner;

	public ValorScope(ValorRefreshRule owner, ScopeView context, 
			ContainerEntity parentElement) {
		this.owner = owner;
		this.context = context;
		this.parentElement = parentElement;
	}

	@Override
	public ScopeView getRoot() {
		return context;
	}

	@Override
	public ScopeView resolve(ScopeView sv, ModelEntity me) {
		// Assumes the entity's parent is a ContainerEntity; any other parent makes the cast throw
		// ClassCastException.
		return sv.forScope(((ContainerEntity)me.getParent()).adjustElementScopeId(sv.getScopeId()));
	}

	@Override
	public ModelEntity getSymbol(String name) {
		return parentElement.findEntity(name);
	}
}
