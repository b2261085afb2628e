/*
 * Wraps a value entity so it can be read and written through a parent scoped node. Scoped queries
 * first map the caller's scope to the delegate's scope with getChildScope and then forward to the
 * delegate, and most return a default when no scope is found. The constructor subscribes to the
 * delegate's dependency space, so a change there reaches propagateEvent. propagateEvent re-sends
 * it to every active scope of the parent and to this proxy's own dependants.
 */
package unnamed;

class AttributeProxyEntity extends ProxyEntity implements ValueEntity2 {

    public AttributeProxyEntity( final ScopedNode parent, final ValueEntity valueEntity ) {
        super( parent, valueEntity );

        // Registered once per proxy; the dependant calls back into propagateEvent for every change
        // the delegate reports.
        getDelegateEntity().getDependencySpace().addDependant( new AttributeProxyEntityDependant( this ) );
    }

    @Override
    public void propagateUpdate( ScopeView context, UpdateSource updateSource ) {

        super.propagateUpdate( context, updateSource );
    }

    protected void propagateEvent( ScopeView context, Changed event ) {
        // One delegate event is re-sent once for each scope id the parent reports for this
        // context. Inactive scopes are skipped, and each active one has this entity's listeners
        // cleared before its dependants are told.
        for( ScopeNode i : getParentEntity().getScopeIds( context ) ) {
            ScopeView elementContext = context.forScope( i );
            if ( elementContext.isActive() ) {
                registerScope( elementContext );
                getDependencySpace().propagate( this, elementContext, event );
            }
        }
    }

    public ValueEntity2 getDelegateEntity() {
        // The cast requires the wrapped ValueEntity to also be a ValueEntity2; otherwise a
        // ClassCastException is thrown.
        return (ValueEntity2) super.getDelegate();
    }

    @Override
    public ScopeNode2 findNode( int i, String[] segNames ) {
        // An attribute has no children, so it matches only once the path is used up: with segNames
        // of length 1, i equal to 1 returns this and i equal to 0 returns null.
        return ( i < segNames.length ) ? null : this;
    }

    @Override
    public boolean hasDefault( ScopeView context ) {
        return getDelegateEntity().hasDefault( context );
    }

    @Override
    public Object evalDefault( ScopeView context ) {
        // This method and the scoped methods through updateValue first map the scope with
        // getChildScope; when none is found, value reads return null and checks and updates return
        // false.
        ScopeView ctxt = getChildScope( context );
        return ctxt != null ? getDelegateEntity().evalDefault( ctxt ) : null;
    }

    @Override
    public Object getValue( ScopeView context ) {
        ScopeView ctxt = getChildScope( context );
        return ctxt != null ? getDelegateEntity().getValue( ctxt ) : null;
    }

    @Override
    public Object getValue( ScopeView context, String query ) {
        ScopeView ctxt = getChildScope( context );
        return ctxt != null ? getDelegateEntity().getValue( ctxt, query ) : null;
    }

    @Override
    public boolean isCalculated( ScopeView context ) {
        ScopeView ctxt = getChildScope( context );
        return ctxt != null ? getDelegateEntity().isCalculated( ctxt ) : false;
    }

    @Override
    public boolean isOverridden( ScopeView context ) {
        ScopeView ctxt = getChildScope( context );
        return ctxt != null ? getDelegateEntity().isOverridden( ctxt ) : false;
    }

    @Override
    public boolean updateCalculated( ScopeView context, boolean value, UpdateSource updateSource ) {
        ScopeView ctxt = getChildScope( context );
        return ctxt != null ? getDelegateEntity().updateCalculated( ctxt, value, updateSource ) : false;
    }

    @Override
    public boolean canAcceptValue( ScopeView context, Object value ) {
        ScopeView ctxt = getChildScope( context );
        return ctxt != null ? getDelegateEntity().canAcceptValue( ctxt, value ) : false;
    }

    @Override
    public boolean updateValue( ScopeView context, Object value, UpdateSource updateSource ) {
        ScopeView ctxt = getChildScope( context );
        return ctxt != null ? getDelegateEntity().updateValue( ctxt, value, updateSource ) : false;
    }

    @Override
    public boolean updateValue( ScopeView context, String query, Object value, UpdateSource updateSource ) {
        ScopeView ctxt = getChildScope( context );
        return ctxt != null ? getDelegateEntity().updateValue( ctxt, query, value, updateSource ) : false;
    }

    @Override
    public void enableBackingstore() {
        getDelegateEntity().enableBackingstore();
    }

    @Override
    public boolean mayBeCalculated( ScopeView context ) {
        ScopeView ctxt = getChildScope( context );
        // Without a scope it answers true, the opposite default to isCalculated.
        return ctxt != null ? getDelegateEntity().mayBeCalculated( ctxt ) : true;
    }

    @Override
    public boolean updateOverrideState( ScopeView context, boolean isOverridden, UpdateSource updateSource ) {
        ScopeView ctxt = getChildScope( context );
        return getDelegateEntity().updateOverrideState( ctxt, isOverridden, updateSource );
    }

    @Override
    public ScopeNode verifyScopeId( ScopeNode id ) throws IllegalArgumentException {
        // Scope ids are accepted unchanged here; adjustScopeId instead hands them to the parent
        // for checking.
        return id;
    }

    @Override
    public ScopeNode adjustScopeId( ScopeNode id ) throws IllegalArgumentException {
        return getParentEntity().verifyScopeId( id );
    }

    void registerScopes( ScopeView context ) {
        // Clears this entity's listeners in every scope the parent reports, active or not, unlike
        // propagateEvent; the choice constraint dependant calls this when the rule changes.
        for( ScopeNode id : getParentEntity().getScopeIds( context ) ) {
            registerScope( context.forScope( id ) );
        }
    }

    @Override
    public ModelEntity getDelegate() {
        return getDelegateEntity();
    }
}
