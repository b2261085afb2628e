/*
 * Listener placed on a value delegate's dependency space that hands every reported change to the
 * owning attribute proxy's propagateEvent.
 */
package unnamed;

class AttributeProxyEntityDependant implements Dependant {

    final AttributeProxyEntity owner;

    AttributeProxyEntityDependant( AttributeProxyEntity owner ) {
        this.owner = owner;
    }

    @Override
    public void onPropagate( Object source, ScopeView context, Changed event ) {
        owner.propagateEvent( context, event );
    }
}
