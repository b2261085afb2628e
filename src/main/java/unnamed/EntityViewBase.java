package unnamed;

/**
 * A ScopeView holder implementation for entity views.
 */
public abstract class EntityViewBase<T extends ModelEntity> implements ScopeHolder {
	private final DataModelSession context;
	private final T entity;
	private final ScopeNode scopeId;
	private ScopeView scopeView;
	
	public EntityViewBase(DataModelSession context, T entity, ScopeNode scopeId) {
		this.context = context;
		this.entity = entity;
		this.scopeId = scopeId;
	}
	
	/**
	 * Overridable hook for creating the view.
	 */
	protected void initScopeView() {
		// Created on demand rather than in the constructor.
		scopeView = context.viewScope(scopeId);
	}
	
	@Override
	public ScopeView getScopeView() {
		if (scopeView == null) initScopeView();
		return scopeView;
	}
	
	public T getEntity() {
		return entity;
	}
}
