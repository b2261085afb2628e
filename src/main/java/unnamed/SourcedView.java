/*
 * Models a view whose elements come from an ordered list of referenced view sources and whose
 * behavior is set by a view strategy, REMOVE_UNUSED when none is configured. Changes marked as
 * coming from the user are refused unless the strategy allows user edits; other sources pass
 * through. During setup each source is attached with its position, bound to the domain context,
 * and asked to update or sync scopes. Element indexes are shared out among sources in list order,
 * each source owning a run of consecutive elements sized by countEntries. ensureElementScope and
 * removeElementScopeAt let package code place or drop elements by index.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.ViewType;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SourcedView
    extends ViewType
{
    private final static Logger logger =
        Logger.getLogger( ReferencedViewSource.class.getName() );

    public SourcedView()
    {
    }
    
    protected boolean allowsUserChanges()
    {
        // User edits follow the effective strategy, so with no strategy set REMOVE_UNUSED decides.
        return getStrategy().isUserEditable();
    }
    
    @Override
    public boolean insertElementScope(
        ScopeView       context, 
        int             index, 
        ScopeNode     scopeId, 
        UpdateSource    source )
    {
        // A refused user insert reports false; MODEL and any other source reach the inherited
        // insert.
        if( source == UpdateSource.USER
            && !allowsUserChanges() )
            return false;
        else
            return super.insertElementScope( context, index, scopeId, source );
    }

    @Override
    public ScopeNode insertNewElementScope( 
            ScopeView context, 
            int       index, 
            UpdateSource source )
    {
        // A refused user insert yields null instead of a new scope node, so callers must handle
        // null.
        if( source == UpdateSource.USER 
            && !allowsUserChanges() )
            return null;
        else
            return super.insertNewElementScope( context, index, source );
    }

    @Override
    public void removeElementScope( 
            ScopeView context, 
            int       index, 
            UpdateSource source )
    {
        // A refused user removal is silently ignored, since there is no return value to report it.
        if( source != UpdateSource.USER
            || allowsUserChanges() )
            super.removeElementScope( context, index, source );
    }

    @Override
    public void removeElementScope( 
            ScopeView context, 
            ScopeNode scopeId, 
            UpdateSource source )
    {
        if( source != UpdateSource.USER
            || allowsUserChanges() )
            super.removeElementScope( context, scopeId, source );
    }

    @Override
    public void initializeHierarchy( ScopeContainer parent )
    {
        super.initializeHierarchy(parent);
        // Each source learns its position in the source list, starting at 0.
        int index = 0;
        for( ReferencedViewSource src : getSources() )
        {
            src.attach( this, index++ );
        }
    }

    @Override
    protected void ensureScopes( ScopeView context )
    {
        super.ensureScopes( context );
    }

    @Override
    protected void initialize( ScopeView context )
    {
        // Sources fill in their scopes only after the inherited initialization has run.
        super.initialize( context );
        for( ReferencedViewSource src : getSources() )
        {
            src.updateScopes( context );
        }
    }

    @Override
    protected void upgrade( ScopeView context )
    {
        // Instead of the inherited upgrade, active and enabled state are re-evaluated as MODEL
        // updates, every source syncs its scopes, and then every element is upgraded with its
        // children.
        updateActive( context, evalActive( context ), UpdateSource.MODEL );
        updateEnabled( context, evalEnabled( context ), UpdateSource.MODEL );
        for( ReferencedViewSource src : getSources() )
        {
            src.syncScopes( context );
        }
        for( ScopeNode scopeId : getDataItem( context ).getItems() )
        {
            upgradeElement( context, 
                context.forScope( scopeId ), 
                true );
        }
    }

    @Override
    public void setDomainContext( DataContext context )
    {
        super.setDomainContext( context );
        for( ReferencedViewSource src : getSources() )
        {
            src.bindReferences( context );
        }
        // A view with no sources is logged as severe but is otherwise left as it is.
        if( getSources().size() == 0 )
        {
            logger.log( Level.SEVERE, "Source missing from view: " 
                + getPath() );
        }
    }

    int indexOfSource( ReferencedViewSource src, ScopeView context )
    {
        // The offset is the sum of the entry counts of the sources before src, matched by
        // identity; with counts 2 and 3, the third source starts at index 5, and an unlisted
        // source yields -1.
        int index = 0;
        for( ReferencedViewSource o : getSources() )
        {
            if( o == src )
                return index;
            else
                index += o.countEntries( context );
        }
        logger.severe( "View " + getId() + " - unknown view source: " 
            + src.getIdentifier() );
        return -1;
    }

    ReferencedViewSource findSourceFor( ScopeView parent, ScopeView context )
    {
        // Walks cumulative counts: with counts 2 and 3, element index 3 falls in the second source
        // because 2 + 3 > 3. An element not in the view, or an index past the total, logs and
        // returns null.
        int elementIndex = getElementIndex( parent, context.getScopeId() );
        if( elementIndex >= 0 )
        {
            int index = 0;
            for( ReferencedViewSource o : getSources() )
            {
                if( index + o.countEntries( parent ) 
                    > elementIndex )
                    return o;
                else
                {
                    index += o.countEntries( parent );
                }
            }
        }
        logger.severe( "View " + getId() 
            + " - no source found for element context: " + context );
        return null;
    }

    ScopeView ensureElementScope( ScopeView parent, int index )
    {
        // A missing element is created; an existing one is reused only when the strategy reports
        // it unused and it is empty.
        ScopeNode scopeId = getElementScope( parent, index );
        ScopeView forElement;
        if( scopeId == null )
        {
            forElement = parent.forScope( insertNewElementScope( 
                parent, index, UpdateSource.MODEL ) );
        }
        else
        {
            forElement = parent.forScope( scopeId );
            // an element already in use gets a fresh scope inserted before it;
            // a trailing empty element is dropped to keep the size stable
            if( getStrategy().isElementInUse( parent, forElement )
                 || !isElementEmpty( forElement ) )
            {
                scopeId = insertNewElementScope(parent, index, 
                    UpdateSource.MODEL);
                forElement = parent.forScope( scopeId );
                List<ScopeNode> allElements = getElementScopes( parent );
                ScopeNode lastElement = allElements.get( allElements.size() - 1 );
                // The newly inserted node is never removed here, even when it is last and empty.
                if( !lastElement.equals( scopeId )
                    && isElementEmpty( parent.forScope( lastElement ) ) )
                {
                    removeElementScope( parent, lastElement, UpdateSource.MODEL );
                }
            }
        }

        // Whichever path was taken, the strategy then assigns the element to this view.
        getStrategy().assignElement( this, parent, forElement );
        return forElement;
    }

    void removeElementScopeAt( ScopeView parent, int index )
    {
        // Removal by index goes through the scope-node overload as MODEL, so the user-edit check
        // never blocks it.
        removeElementScope( parent, 
            getElementScope( parent, index ), 
            UpdateSource.MODEL );
    }

    @Override
    public void initializeElement(
            ScopeView context,
            ScopeView forElement,
            boolean   testEmptyness )
    {
        super.initializeElement( context, forElement, testEmptyness );
        // Every initialized element gets prepared by the strategy after the inherited setup.
        getStrategy().prepareElement( this, context, forElement );
    }

    @Override
    public void upgradeElement(
        ScopeView context,
        ScopeView forElement,
        boolean   upgradeChildren )
    {
        super.upgradeElement( context, forElement, upgradeChildren );
        // On upgrade, only elements the strategy reports as not in use are prepared again.
        if( !getStrategy().isElementInUse( context, forElement ) )
        {
            getStrategy().prepareElement( this, context, forElement );
        }
    }

    @Override
    public ViewStrategy getStrategy()
    {
        // With no strategy set this falls back to REMOVE_UNUSED, while the stored value stays
        // null.
        if( super.getStrategy() == null )
            return ViewStrategy.REMOVE_UNUSED;
        else
            return (ViewStrategy) super.getStrategy();
    }

    private Object explicitStrategy()
    {
        // Returns the stored strategy without the fallback, so merging can tell an explicit
        // setting from the default.
        return super.getStrategy();
    }

    @Override
    public void mergeIn( Object o )
    throws MergeException
    {
        if( o instanceof SourcedView )
        {
            super.mergeIn( o );
            SourcedView other = (SourcedView) o;
            // Only an explicitly set strategy on the other view replaces ours; its fallback does
            // not.
            if( other.explicitStrategy() != null )
                setStrategy( other.getStrategy() );
            // A non-empty source list from the other view replaces ours entirely rather than being
            // appended; an empty one keeps ours.
            if( other.getSources().size() > 0 )
            {
                getSources().clear();
                getSources().addAll( other.getSources() );
            }
        }
        else
        {
            throw new MergeException( this, "incompatibel with " 
                + o.getClass().getName() );
        }
    }

}
