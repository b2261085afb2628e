/*
 * Listener on a choice rule that, on any change, clears the owning attribute proxy's listeners in
 * every parent scope of the event's context.
 */
package unnamed;

class ConstraintsProxyEntityDependant implements Dependant {

    final ConstraintsProxyEntity owner;

    ConstraintsProxyEntityDependant( ConstraintsProxyEntity owner ) {
        this.owner = owner;
    }

    @Override
    public void onPropagate( Object source, ScopeView context, Changed event ) {
        owner.getEntityProxy().registerScopes( context );
    }
}
