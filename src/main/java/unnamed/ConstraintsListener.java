/*
 * Forwards propagation from an enumeration's dependency space into the owning constraints' own
 * dependency space, naming itself as the source.
 */
package unnamed;

class ConstraintsListener
    implements Dependant
{
    final StringConstraints owner;

    ConstraintsListener( StringConstraints nvr )
    {
        owner = nvr;
    }

    @Override
    public void onPropagate( 
            Object        source,
            ScopeView     context, 
            Changed       testOnly ) 
    {
        owner.getDependencySpace().propagate( this, context, testOnly );
    }

}
