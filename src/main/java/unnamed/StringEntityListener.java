/*
 * Reacts to constraint propagation by making the owning string entity republish and revalidate its
 * value in that scope.
 */
package unnamed;

class StringEntityListener
    implements Dependant
{

    final StringEntity owner;

    StringEntityListener( StringEntity entity )
    {
        owner = entity;
    }

    @Override
    public void onPropagate( 
            Object        change,
            ScopeView     context, 
            Changed       testOnly ) 
    {
        owner.revalidate( context );
    }

}
