/*
 * Listener placed on a container delegate's dependency space that passes every change to the
 * owning composite's propagateEvent.
 */
package unnamed;

class CompositeEntityDependant implements Dependant {

    final CompositeEntity owner;

    CompositeEntityDependant( CompositeEntity owner ) {
        this.owner = owner;
    }

    @Override
    public void onPropagate( Object source, ScopeView context, Changed event ) {
        owner.propagateEvent( context, event );
    }
}
