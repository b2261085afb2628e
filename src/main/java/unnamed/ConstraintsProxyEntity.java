/*
 * Presents a delegate's choice rule through an attribute proxy. Each scoped request for choices is
 * first mapped to the delegate's scope; properties that need no scope are read straight from the
 * delegate rule.
 */
package unnamed;

class ConstraintsProxyEntity extends ConstraintsWrapper implements ChoiceRule {

    public ConstraintsProxyEntity( ProxyEntity entity ) {
        super( entity );
        ChoiceRule r = getDelegateConstraints();
        // Only a non-null rule that reports isEvaluable gets a dependant; otherwise its changes
        // are not passed on.
        if ( r != null && r.isEvaluable() ) {
            r.getDependencySpace().addDependant( new ConstraintsProxyEntityDependant( this ) );
        }
    }

    protected ChoiceRule getDelegateConstraints() {
        // Calls the inherited resolveConstraints explicitly, because calling the override below
        // would recurse without end.
        return (ChoiceRule) super.resolveConstraints();
    }

    @Override
    public int getChoiceCount() {
        return getDelegateConstraints().getChoiceCount();
    }

    public AttributeProxyEntity getEntityProxy() {
        return (AttributeProxyEntity) super.getEntity();
    }

    @Override
    public ValueList getChoices( ScopeView context ) {
        ScopeView ctxt = getEntityProxy().getChildScope( context );
        // Null when the attribute proxy cannot map the caller's scope.
        return ctxt != null ? getDelegateConstraints().getChoices( ctxt ) : null;
    }

    @Override
    public boolean isRefreshable() {
        return getDelegateConstraints().isRefreshable();
    }

    @Override
    public boolean isMultiple() {
        return getDelegateConstraints().isMultiple();
    }

    @Override
    protected Evaluable resolveConstraints() {
        return getDelegateConstraints();
    }

    @Override
    public ProxyEntity getEntity() {
        return getEntityProxy();
    }
}
