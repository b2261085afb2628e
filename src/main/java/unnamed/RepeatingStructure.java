/*
 * Models a structure that works with exactly one element scope, at index 0 of the item list stored
 * under the structure's id in the current scope. getElementScope, getElementScopes and
 * getElementIndex read that list from the context; when the context lacks this structure's item
 * they log it as illegal and return an empty result. ensureScopes creates the element on first
 * use. initialize and upgrade copy the structure's enabled and active flags onto it, and
 * clearScope removes it together with its descendant scopes. Active and enabled updates are pushed
 * down to the element and then to each child entity.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.StructureType;

import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

public class RepeatingStructure
    extends StructureType
    implements ContainerEntity
{
    private static final Logger logger =
        Logger.getLogger( RepeatingStructure.class.getName() );

    public RepeatingStructure()
    {
    }

    @Override
    public void mergeIn( Object o )
        throws MergeException
    {
        // Only another repeating structure can be merged; anything else raises a MergeException
        // naming its class.
        if( o instanceof RepeatingStructure )
            super.mergeIn( o );
        else
            throw new MergeException( this, "incompatibel with " 
                + o.getClass().getName() );
    }

    @Override
    public ScopeNode getElementScope( ScopeView context, int index )
    {
        // Only index 0 can exist, so any other index, such as 1, yields null without logging.
        if( index == 0 )
        {
            ItemScope scope = context.getScopeInfo();
            // A context without this structure's item is logged as illegal and yields null.
            if( scope.hasItem( getId() ) )
                return scope.getList( getId() ).getItem( 0 );
            else 
            {
                logIllegalContext( logger, getClass(), 
                    "getElementScope", context );
                return null;
            }
        }
        else
        {
            return null;
        }
    }

    @Override
    public List<ScopeNode> getElementScopes( ScopeView context )
    {
        ItemScope scope = context.getScopeInfo();
        // Without this structure's item in the context, the call logs and returns an immutable
        // empty list instead of the items.
        if( scope.hasItem( getId() ) )
            return scope.getList( getId() ).getItems();
        else
        {
            logIllegalContext( logger, getClass(), 
                "getElementScopes", context );
            return Collections.emptyList();
        }
    }

    @Override
    public int getElementIndex( ScopeView context, ScopeNode scopeId )
    {
        ItemScope scope = context.getScopeInfo();
        if( scope.hasItem( getId() ) )
        {
            // Only the node at position 0 is compared, so any other scope node gives -1.
            if( scopeId.equals( scope.getList( getId() ).getItem( 0 ) ) )
                return 0;
            else
                return -1;
        }
        else
        {
            logIllegalContext( logger, getClass(), 
                "getElementIndex", context );
            return -1;
        }
    }

    @Override
    public Object eval( ScopeView context )
    {
        // Evaluating the structure yields its list of element scope nodes rather than a single
        // value.
        return getElementScopes( context );
    }

    @Override
    protected void ensureScopes( ScopeView context )
    {
        ItemList list = getDataItem( context );
        // The element is inserted only when the list is empty, so repeated calls still leave one
        // element; its own child scopes are then ensured either way.
        if( list.getSize() == 0 )
        {
            list.insertItem( 0, 
                createElementScope( context )
                    .getScopeNode() );
        }

        ensureElementScopes( context.forScope( list.getItem( 0 ) ) );
    }

    @Override
    protected void initialize( ScopeView context )
    {
        // Expects the element at index 0 that ensureScopes inserts; the element is initialized
        // before the inherited structure initialization runs.
        initializeElement( context, 
            context.forScope( getDataItem( context ).getItem( 0 ) ), 
            true );
        super.initialize( context );
    }

    @Override
    public void initializeElement( 
        ScopeView context, 
        ScopeView forElement, 
        boolean    ensureScopes )
    {
        super.initializeElement( context, forElement, ensureScopes );
        // After the inherited element setup, the element's scope takes the structure's current
        // enabled and active state.
        forElement.getScopeInfo().setEnabled( isEnabled( context ) );
        forElement.getScopeInfo().setActive( isActive( context ) );
    }

    @Override
    protected void upgrade( ScopeView context )
    {
        // The order is the reverse of initialize: the structure is upgraded first, then its
        // element.
        super.upgrade( context );
        upgradeElement( context, 
            context.forScope( getDataItem( context ).getItem( 0 ) ), 
            true );
    }

    @Override
    public void upgradeElement( 
            ScopeView context, 
            ScopeView forElement, 
            boolean   ensureScopes )
    {
        // Flags are set before the inherited upgrade here, the opposite order from
        // initializeElement.
        forElement.getScopeInfo().setEnabled( isEnabled( context ) );
        forElement.getScopeInfo().setActive( isActive( context ) );
        super.upgradeElement( context, forElement, ensureScopes );
    }

    @Override
    protected void clearScope( ScopeView context )
    {
        ItemList list = getDataItem( context );
        if( list.getSize() > 0 )
        {
            ScopeNode scopeId = list.getItem( 0 );
            ItemModel model = context.getDataModel();
            // Descendant scopes are cleared and the node dropped from the model only if the list
            // actually held and removed it.
            if( list.removeItem( scopeId ) )
            {
                clearDescendantScopes( context.forScope( scopeId ) );
                model.removeScope( scopeId );
            }
        }
    }

    @Override
    public void mergeScopes( ScopeView localScopes, ScopeView externalScopes )
    {
        super.mergeScopes( localScopes, externalScopes );
        // When the external side has elements, they are merged with the external view as the first
        // argument; otherwise the arguments are swapped, and only when this structure is enabled
        // and non-empty locally.
        if( !isEmpty( externalScopes ) )
            mergeElementScopes( localScopes, externalScopes );
        else if( isEnabled( localScopes ) 
                && !isEmpty( localScopes ) )
            mergeElementScopes( externalScopes, localScopes );
    }

    @Override
    public ScopeNode verifyScopeId( ScopeNode scopeId )
        throws IllegalArgumentException
    {
        // The parent verifies its own part of the path first.
        ScopeNode verified = 
            ((ScopeNode2) getParent()).verifyScopeId( scopeId );
        // If the verified node has no child with this id at this depth, the result is taken from
        // its node at depth getScopeDepth() - 1 with this structure's id and element index 0.
        if( !verified.hasChild( getId(), getScopeDepth() ) )
        {
            verified = verified.getChildAt( getScopeDepth() - 1 )
                .getChild( getId(), 0 );
        }
        return verified;
    }

    @Override
    public boolean updateActive( ScopeView context, boolean flag, UpdateSource source )
    {
        // The inherited update's result is returned, but the flag is pushed down to element 0
        // whatever that result is.
        boolean result = super.updateActive( context, flag, source );
        updateActiveElements( context, 
            context.forScope( getElementScope( context, 0 ) ), flag );
        return result;
    }

    @Override
    public boolean updateEnabled( ScopeView context, boolean flag, UpdateSource source )
    {
        boolean result = super.updateEnabled( context, flag, source );
        updateEnabledElements( context, 
            context.forScope( getElementScope( context, 0 ) ), flag );
        return result;
    }

    protected void updateActiveElements( 
        ScopeView parent, ScopeView context, boolean flag )
    {
        // Children are revisited only when setActive reports a change, so repeating the same flag
        // does no further work.
        if( context.getScopeInfo().setActive( flag ) )
        {
            for( ModelEntity child : getChildren() )
            {
                ((ScopeNode2) child).updateActive( context );
            }
        }
    }

    protected void updateEnabledElements( 
        ScopeView parent, ScopeView context, boolean flag )
    {
        // As with the active flag, children are notified only when setEnabled reports a change.
        if( context.getScopeInfo().setEnabled( flag ) )
        {
            for( ModelEntity child : getChildren() )
            {
                ((ScopeNode2) child).updateEnabled( context );
            }
        }
    }

    @Override
    public ScopeNode adjustElementScopeId( ScopeNode scopeId )
        throws IllegalArgumentException
    {
        // Verifies the path, then selects its node at this structure's own scope depth.
        return verifyScopeId( scopeId )
            .getChildAt( getScopeDepth() );
    }

}
