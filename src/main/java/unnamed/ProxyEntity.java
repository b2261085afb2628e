/*
 * Base of the proxy tree: each proxy wraps a delegate model entity under a parent scoped node and
 * forwards scoped reads after translating the caller's scope with getChildScope. It is also its
 * own dependency space, keeping a list of dependants that propagate notifies in insertion order.
 * Subclasses hook into the scope lifecycle by overriding the empty createScope, refreshScope,
 * upgradeScope and removeScope methods. registerScope and registerScopeElement manage the
 * listeners stored under this entity's id.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

abstract class ProxyEntity implements ModelEntity, DependencySpace, ScopeNode2 {

    /**
     * Either a wrapper made by createConstraintsProxy or, when no wrapper fits, the delegate's own
     * constraints, which may be null.
     */
    private final Evaluable constraints;
    /**
     * Filled only through addDependant; duplicates are kept, so a dependant added twice is called
     * twice.
     */
    private final List<Dependant> dependants = new ArrayList<Dependant>();
    private final ModelEntity delegate;

    private final ScopedNode parent;

    @Override
    public void setDomainContext( DataContext context ) {
    }

    public ProxyEntity( ScopedNode parent, ModelEntity delegate ) {
        super();
        this.parent = parent;
        this.delegate = delegate;

        // delegate must be assigned before this call because createConstraintsProxy reads it.
        // Subclass fields are not yet set while it runs, since the subclass constructor body has
        // not started.
        ConstraintsWrapper tmp = createConstraintsProxy();
        this.constraints = tmp != null ? tmp : getDelegate().getConstraints();
    }

    public ModelEntity getDelegate() {
        return delegate;
    }

    protected void createScope( ScopeView context ) {
        // nop
    }

    protected void refreshScope( ScopeView context ) {
        // nop
    }

    protected void upgradeScope( ScopeView context ) {
        // nop
    }

    protected void removeScope( ScopeView scopeId ) {
        // nop
    }

    @Override
    public Evaluable getConstraints() {
        return constraints;
    }

    protected ConstraintsWrapper createConstraintsProxy() {
        // The first matching type wins, checked in this order. An unsupported non-null type is
        // logged and yields null, so the delegate's constraints are used unwrapped.
        if ( getDelegate().getConstraints() instanceof ChoiceRule ) {
            return new ConstraintsProxyEntity( this );
        } else if ( getDelegate().getConstraints() instanceof DecimalRule ) {
            return new DecimalConstraints( this );
        } else if ( getDelegate().getConstraints() instanceof DateRule ) {
            return new DateConstraints( this );
        } else if ( getDelegate().getConstraints() instanceof Countable ) {
            return new IntegerConstraints( this );
        } else if ( getDelegate().getConstraints() != null ) {
            ProxySupport.LOGGER.log( Level.SEVERE, "unexpected", "ConstraintsType [" + getDelegate().getConstraints().getClass().getName() + "] not supported." );
        }

        return null;
    }

    @Override
    public void propagate( Object source, ScopeView context, Changed event ) {
        // Each dependant receives this proxy as the source, not the source argument that was
        // passed in.
        for( Dependant d : dependants ) {
            d.onPropagate( this, context, event );
        }
    }

    @Override
    public ScopeNode2 findNode( int i, String[] segNames ) {
        return ( (ScopeNode2) getDelegate() ).findNode( i, segNames );
    }

    @Override
    public Entity getRoot() {
        return parent.getRoot();
    }

    public ScopedNode getParentEntity() {
        return parent;
    }

    @Override
    public String getPath() {
        // Builds the path from the root down: a parent path of /order and an id of total give
        // /order/total.
        return getParentEntity().getPath() + "/" + getId();
    }

    @Override
    public String getId() {
        return delegate.getId();
    }

    @Override
    public String getIdentification() {
        return getPath();
    }

    @Override
    public ScopeContainer getScopeHolder() {
        return getParentEntity();
    }

    protected void registerScope( ScopeView context ) {
        // Drops every listener stored under this entity's data id in the given context;
        // registerScopeElement adds one ScopeUpdate under the same key.
        context.getListeners().removeListeners( context.getDataId( getId() ) );
    }

    protected void registerScopeElement( ScopeView context, ScopeUpdate elementToUpdate ) {
        context.getListeners().addListener( context.getDataId( getId() ), elementToUpdate );
    }

    @Override
    public DependencySpace getDependencySpace() {
        return this;
    }

    @Override
    public void addDependant( Dependant dependant ) {
        dependants.add( dependant );
    }

    @Override
    public Object eval( ScopeView context ) {
        // Each scoped query below maps the scope first; without one, eval gives null, isEnabled
        // and isActive give false, and isEmpty gives true.
        ScopeView ctxt = getChildScope( context );
        return ctxt != null ? getDelegate().eval( ctxt ) : null;
    }

    @Override
    public Object eval( ScopeView context, String query ) {
        ScopeView ctxt = getChildScope( context );
        return ctxt != null ? getDelegate().eval( ctxt, query ) : null;
    }

    @Override
    public boolean isEnabled( ScopeView context ) {
        ScopeView ctxt = getChildScope( context );
        return ctxt != null ? getDelegate().isEnabled( ctxt ) : false;
    }

    @Override
    public boolean isEmpty( ScopeView context ) {
        ScopeView ctxt = getChildScope( context );
        return ctxt != null ? getDelegate().isEmpty( ctxt ) : true;
    }

    @Override
    public boolean isActive( ScopeView context ) {
        ScopeView ctxt = getChildScope( context );
        return ctxt != null ? getDelegate().isActive( ctxt ) : false;
    }

    @Override
    public boolean isRelevant() {
        return delegate.isRelevant();
    }

    public ScopeView getChildScope( ScopeView context ) {
        // Resolves the caller's scope by moving up one level and asking the parent entity for its
        // scope id there; null from the parent means the query has no scope.
        ScopeView parentScope = context.forScope( context.getScopeId().getParent() );
        ScopeNode ctxtId = parent.getScopeId( parentScope );
        return ctxtId != null ? context.forScope( ctxtId ) : null;
    }

    @Override
    public String toString() {
        return "Proxy for " + getDelegate().getClass().getSimpleName() + " [path=" + getPath() + "]";
    }

    @Override
    public DomainModel getModel() {
        // The cast assumes the root of the tree is a DomainModel.
        return (DomainModel) getRoot();
    }

    @Override
    public void mergeScopes( ScopeView toCtxt, ScopeView fromCtxt ) {
        getDelegate().mergeScopes( toCtxt, fromCtxt );
    }

    @Override
    public boolean isArrayEntity() {
        return getDelegate().isArrayEntity();
    }

    @Override
    public boolean isValueEntity() {
        return getDelegate().isValueEntity();
    }

    @Override
    public void updateActive( ScopeView context ) {
        // nop
    }

    @Override
    public void updateEnabled( ScopeView context ) {
        // nop
    }

    public void propagateUpdate( ScopeView context, UpdateSource updateSource ) {
        // Listeners for this entity are cleared before dependants hear of the update, and the
        // event sent is the empty change set.
        registerScope( context );
        getDependencySpace().propagate( this, context, ChangeSet.EMPTY );
    }

    @Override
    public ScopeContainer getParent() {
        return getParentEntity();
    }
}
