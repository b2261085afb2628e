/*
 * Mirrors a container delegate as a tree of proxies. On the first successful setDomainContext it
 * wraps each delegate child as an attribute, array or nested composite proxy, keyed by id, and
 * then subscribes to the delegate's changes. The composite has a single element scope, index 0,
 * which createScope makes under the caller's scope, named by this entity's id. Scope ids are
 * translated by asking the parent entity first and then adjusting the result for this level, and
 * delegate events are re-sent once for each scope the parent reports.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

class CompositeEntity extends ProxyEntity implements ContainerEntity, ElementScopeManager, ScopedNode {

    /**
     * Child proxies by id; a later child whose id is already present replaces the earlier one.
     */
    private final Map<String, ProxyEntity> children;

    /**
     * Set once children are built; until then getChildren and getNamedChild throw.
     */
    private boolean initialized;

    public CompositeEntity( ScopedNode parent, ContainerEntity delegate ) {
        super( parent, delegate );
        this.children = new HashMap<String, ProxyEntity>();
    }

    @Override
    public void setDomainContext( DataContext domain ) {
        // A second call after success does nothing, so the children map and the dependant are made
        // only once.
        if ( !initialized ) {
            initialized = true;
            super.setDomainContext( domain );
            // fetchChildren may return null after a failed retry; initialization is then left open
            // so a later call can try again.
            Collection<? extends ModelEntity> delegateChildren = fetchChildren( domain );
            if ( delegateChildren == null ) {
                initialized = false;
                return;
            }
            for( ModelEntity child : delegateChildren ) {
                // The checks run in this order, so an entity that is both a value and a container
                // becomes an attribute proxy. Each new proxy gets the domain before it is stored,
                // so nested composites build their own children first.
                if ( child instanceof ValueEntity ) {
                    ProxyEntity proxy = new AttributeProxyEntity( this, (ValueEntity) child );
                    proxy.setDomainContext( domain );
                    children.put( proxy.getId(), proxy );
                } else if ( child instanceof ArrayEntity ) {
                    ProxyEntity proxy = new ArrayEntityWrapper( this, (ArrayEntity) child );
                    proxy.setDomainContext( domain );
                    children.put( proxy.getId(), proxy );
                } else if ( child instanceof ContainerEntity ) {
                    ProxyEntity proxy = new CompositeEntity( this, (ContainerEntity) child );
                    proxy.setDomainContext( domain );
                    children.put( proxy.getId(), proxy );
                } else {
                    if ( child instanceof ResolvableEntity ) {
                        ProxySupport.LOGGER.fine( "Skipping domain interface implementation entity (at the moment not supported): " + child );
                    } else {
                        ProxySupport.LOGGER.warning( "Skipping child entity of unknown type: " + child );
                    }
                }
            }

            // Subscribed after the children are built, and only on a successful pass, since the
            // null return above skips it.
            getDelegateContainer().getDependencySpace().addDependant( new CompositeEntityDependant( this ) );
        }
    }

    @Override
    public int getScopeDepth() {
        // One level below the parent: a parent at depth 2 gives 3.
        return getParentEntity().getScopeDepth() + 1;
    }

    @SuppressWarnings( "incomplete-switch" )
    protected void propagateEvent( ScopeView context, Changed event ) {
        for( ScopeNode scopeId : getChildScopeIds( context ) ) {
            ScopeView elementContext = context.forScope( scopeId );
            if ( event instanceof ListChange ) {
                // event originating from (thus required collections are present for a) primary entity
                ListChange le = (ListChange) event;
                ChangeType ct = null;
                switch( le.getKind() ) {
                    case STATE_CHANGED:
                        ct = ChangeType.STATE_CHANGED;
                        break;
                    case LIST_CHANGED:
                    case ADDED:
                    case REMOVED:
                    case MOVED:
                        // Only STATE_CHANGED is passed on; this return leaves the whole method, so
                        // no scope receives a structural list event.
                        ProxySupport.LOGGER.warning( "Ignoring bogus event received from primary entity: " + event );
                        return;
                }

                // The event is resolved against its own scope and sent once per matching composite
                // scope id. Each send first stores a listener carrying that id, the change type
                // and the event's index.
                for( ScopeNode id : getScopeIds( context.forScope( le.getScope() ) ) ) {
                    registerScopeElement( elementContext, new ScopeUpdate( id, ct, le.getIndex() ) );
                    getDependencySpace().propagate( this, elementContext, le );
                }
            } else {
                registerScope( elementContext );
                getDependencySpace().propagate( this, elementContext, event );
            }
        }
    }

    @Override
    public void propagateUpdate( ScopeView context, UpdateSource updateSource ) {
        super.propagateUpdate( context, updateSource );
        // After the base update, dependants get a STATE_CHANGED list change with index -1 and no
        // scope, and a listener with a null id is stored. The update then continues into every
        // child through element scope 0.
        getDependencySpace().propagate( this, context, new ListChange( ListChangeKind.STATE_CHANGED, updateSource, null, -1 ) );
        registerScopeElement( context, new ScopeUpdate( null, ChangeType.STATE_CHANGED, -1 ) );
        ScopeView ctxt = context.forScope( getElementScope( context, 0 ) );
        for( ProxyEntity pe : children.values() ) {
            pe.propagateUpdate( ctxt, updateSource );
        }
    }

    @Override
    public ScopeNode2 findNode( int i, String[] segNames ) {
        if ( i < segNames.length ) {
            ScopeNode2 child;
            // A .. segment climbs to the parent and anything else names a child; the index then
            // advances and that node resolves the rest. So a/b with i 0 finds a and asks it with i
            // 1.
            if ( "..".equals( segNames[i] ) ) {
                child = getParentEntity();
            } else {
                try {
                    child = (ScopeNode2) getNamedChild( segNames[i] );
                } catch( EntityNotInitializedException e ) {
                    // An uninitialized composite is logged as severe, and the lookup fails with
                    // null rather than throwing.
                    ProxySupport.LOGGER.log( Level.SEVERE, "Model not properly initialized.", e );
                    return null;
                }
            }
            if ( child != null ) {
                return ( ++i < segNames.length ) ? child.findNode( i, segNames ) : child;
            }
        }

        return null;
    }

    @Override
    public ModelEntity findEntity( String query ) {
        if ( query != null ) {
            // Paths starting with / are absolute and go to the domain model; others are split on /
            // and resolved from here.
            if ( query.startsWith( "/" ) ) {
                return getModel().getEntity( query );
            }

            ModelEntity e = (ModelEntity) findNode( 0, query.split( "/" ) );
            if ( e != null ) {
                return e;
            }
        }

        // Reached for a null query as well as for a path that leads nowhere.
        ProxySupport.LOGGER.warning( "Not found: " + query );
        return null;
    }

    public ContainerEntity getDelegateContainer() {
        return (ContainerEntity) super.getDelegate();
    }

    @Override
    public Collection<? extends ModelEntity> getChildren() throws EntityNotInitializedException {
        if ( initialized ) {
            // An unmodifiable view over the map: callers cannot change it, but later changes to
            // the map show through.
            return Collections.unmodifiableCollection( children.values() );
        } else {
            throw new EntityNotInitializedException( this );
        }
    }

    @Override
    public void initializeElement( ScopeView createContext, ScopeView parentContext, boolean upgardingIfRequired ) {
        // nop
    }

    @Override
    public void ensureElementScopes( ScopeView ctxt ) {
        for( ProxyEntity e : children.values() ) {
            e.createScope( ctxt );
        }
    }

    private ScopeNode getOwnScopeId( ScopeView context ) {
        // The composite's own scope is the child of the caller's scope named by this id with index
        // 0.
        return context.getScopeId().getChild( getId(), 0 );
    }

    @Override
    protected void createScope( ScopeView context ) {
        ScopeView ownCtxt = context.forScope( getOwnScopeId( context ) );
        // The scope is added only when not already active, yet children are asked to ensure their
        // scopes either way.
        if ( !ownCtxt.isActive() ) {
            ItemScope scope = context.getDataModel().addScope( ownCtxt.getScopeId() );
            scope.setActive( true );
            scope.setEnabled( true );
        }
        ensureElementScopes( ownCtxt );
    }

    @Override
    public void upgradeElement( ScopeView subContext, ScopeView context, boolean upgradingIfRequired ) {
        if ( upgradingIfRequired ) {
            for( ProxyEntity e : children.values() ) {
                e.upgradeScope( subContext );
            }
        }
    }

    @Override
    protected void removeScope( ScopeView context ) {
        // Children are removed first, and only if the composite's own scope is active; its id is
        // then removed from the model.
        if ( context.isActive() ) {
            ScopeNode id = getOwnScopeId( context );
            ItemModel model = context.getDataModel();
            ScopeView selectedContext = context.forScope( id );
            if ( selectedContext.isActive() ) {
                for( ProxyEntity e : children.values() ) {
                    e.removeScope( selectedContext );
                }
            }

            model.removeScope( id );
        }
    }

    @Override
    public ItemScope createElementScope( ScopeView ctxt ) {
        // No element scope is made here; createScope builds it instead.
        return null;
    }

    public ModelEntity getNamedChild( String name ) throws EntityNotInitializedException {
        if ( initialized ) {
            return children.get( name );
        } else {
            throw new EntityNotInitializedException( this );
        }
    }

    @Override
    public ScopeNode getElementScope( ScopeView parent, int index ) {
        // Only index 0 exists: it gives this composite's scope under the parent, while any other
        // index, such as 1, gives null.
        if ( index == 0 ) {
            return parent.getScopeId().getChild( getId(), 0 );
        }
        return null;
    }

    @Override
    public List<ScopeNode> getElementScopes( ScopeView context ) {
        return context.getScopeId().getChild( getId(), 0 ).getChildren();
    }

    @Override
    public int getElementIndex( ScopeView parentContext, ScopeNode elementScope ) {
        // Compares against that same single scope, so the answer is always 0 or -1.
        return elementScope.equals( parentContext.getScopeId().getChild( getId(), 0 ) ) ? 0 : -1;
    }

    @Override
    public boolean isScopeManager() {
        return getDelegateContainer().isScopeManager();
    }

    @Override
    public List<ScopeNode> evalParentScopeIds( ScopeView context ) {
        // Returns the caller's scope and its siblings, which are all the children of its parent
        // scope.
        return context.forScope( context.getScopeId().getParent() ).getScopeId().getChildren();
    }

    @Override
    public ScopeNode verifyScopeId( ScopeNode id ) throws IllegalArgumentException {
        ScopeNode parentId = getParentEntity().verifyScopeId( id );
        // If the parent-verified id has no child for this id at this depth, the node at depth
        // minus one is taken and its child for this id with index 0 is used. At depth 3 that is
        // getChildAt(2).getChild(id, 0).
        if ( !parentId.hasChild( getId(), getScopeDepth() ) ) {
            parentId = parentId.getChildAt( getScopeDepth() - 1 ).getChild( getId(), 0 );
        }

        return parentId;
    }

    @Override
    public ScopeNode adjustScopeId( ScopeNode id ) throws IllegalArgumentException {
        return getParentEntity().verifyScopeId( id );
    }

    @Override
    public ScopeNode adjustElementScopeId( ScopeNode id ) throws IllegalArgumentException {
        // The element scope is the node at this composite's depth in the verified id.
        return verifyScopeId( id ).getChildAt( getScopeDepth() );
    }

    @Override
    public ScopeNode getScopeId( ScopeView context ) {
        List<ScopeNode> ids = evalParentScopeIds( context );
        if ( ids.size() > 0 ) {
            // Several selected ids are logged but still handled by using only the first; an empty
            // list or a null parent id gives null.
            if ( ids.size() > 1 ) {
                ProxySupport.LOGGER.severe( "Unsupported: context producing more than one selected scope id." );
            }

            ScopeNode pid = getParentEntity().getScopeId( context.forScope( ids.get( 0 ) ) );
            if ( pid != null ) {
                return getDelegateContainer().adjustElementScopeId( pid );
            }
        }

        return null;
    }

    @Override
    public ScopeView getChildScope( ScopeView context ) {
        // Resolves through the first sibling scope: the parent maps it to its child scope, and the
        // delegate container verifies that id for this level.
        ScopeNode sid = evalParentScopeIds( context ).get( 0 );
        ScopeView pctxt = getParentEntity().getChildScope( context.forScope( sid ) );
        return context.forScope( ( (ScopeNode2) getDelegateContainer() ).verifyScopeId( pctxt.getScopeId() ) );
    }

    @Override
    public List<ScopeNode> getScopeIds( ScopeView context ) {
        List<ScopeNode> result = new ArrayList<ScopeNode>();

        // Each parent scope id the delegate reports is expanded into the parent entity's scope ids
        // there, and each of those is verified for this level.
        for( ScopeNode sid : getDelegateContainer().evalParentScopeIds( context ) ) {
            for( ScopeNode id : getChildScopeIds( context.forScope( sid ) ) ) {
                result.add( verifyScopeId( id ) );
            }
        }
        return result;
    }

    @Override
    public List<ScopeNode> getChildScopeIds( ScopeView context ) {
        return getParentEntity().getScopeIds( context );
    }

    private Collection<? extends ModelEntity> fetchChildren( DataContext domain ) {
        try {
            // If the delegate is not yet initialized, it is given the domain and asked once more.
            // A second failure is logged and yields null, which setDomainContext treats as not
            // ready.
            return getDelegateContainer().getChildren();
        } catch( EntityNotInitializedException e ) {
            ( (ScopeNode2) getDelegateContainer() ).setDomainContext( domain );

            try {
                return getDelegateContainer().getChildren();
            } catch( EntityNotInitializedException e2 ) {
                ProxySupport.LOGGER.log( Level.SEVERE, "Entity not properly initialized: ", e2 );
                return null;
            }
        }
    }

    @Override
    public void addSecondary( ScopeContainer e ) {
        // nop
    }

    @Override
    public List<ScopeNode> collectCreatedScopeIds( ScopeView context ) {
        return getElementScopes( context );
    }

    @Override
    public Set<ScopeNode> collectSecondaryElementScopeIds( ScopeView context ) {
        // A composite has no secondary element scopes, so an empty, immutable set is returned.
        return Collections.emptySet();
    }

    @Override
    public ModelEntity getDelegate() {
        return getDelegateContainer();
    }

    @Override
    public Entity getChild( String path ) throws EntityNotInitializedException {
        // The path is used as a single child name and is not split on /.
        return getNamedChild( path );
    }
}
