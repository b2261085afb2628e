/*
 * Binds an interface declaration to the entities of its parent: each implementation item maps an
 * interface item name to a value and is indexed by that name. initializeHierarchy fills the name
 * index and checks the items against the declaration. setDomainContext adds an item for each
 * declared name that has none but names a child of the parent, initialises every indexed item and
 * subscribes to parent list changes and to item changes, turning both into ItemChange events on
 * its own dependency space. It has no value of its own, takes enabled and active state from its
 * parent, and exposes the caller's scope as its single element scope.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.ImplementationType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.annotation.XmlTransient;

/**
 * The implementation provides a child value for each interface declaration.
 * Requires interface name and item value of each item.
 * 
 */
public class Implementation extends ImplementationType 
implements ResolvableEntity, Mergeable, ScopeNode2 {
  private final static Logger LOGGER = Logger.getLogger( Implementation.class.getName() );

  /**
   * Name index over the items, filled in initializeHierarchy and extended by addMissingItems;
   * findItem, getChild, lookupValue, isEmpty and setDomainContext all read from it.
   */
  private final @XmlTransient Map<String,ImplementationItem> itemsByName = new HashMap<String, ImplementationItem>();

  public Implementation() {
    super();
  }

 
  @Override
  public void initializeHierarchy( final ScopeContainer parent )
  {
    super.initializeHierarchy( parent );
    
    // Without a declaration the items are neither indexed nor parented, so findItem returns null
    // for every name.
    InterfaceDeclaration idecl = findInterface();
    if(idecl == null) {
      LOGGER.severe( getPath()+": interface declaration not found: "+getInterface() );
      return;
    }
    
    // Undeclared items are still indexed after the warning; a repeated name overwrites the earlier
    // entry, so the last item wins.
    for(ImplementationItem item : getItems()) {
      if(idecl.findItem( item.getName() ) == null) {
        LOGGER.warning( getPath()+": implements undeclared item: "+item.getName() );
      }
      itemsByName.put( item.getName(), item );
      item.setParent( this );
    }
  }

  @Override
  protected void initialize( final ScopeView scope ) {
    //no-op
  }
  
  @Override
  protected void upgrade( final ScopeView scope ) {
    //no-op
  }

  
  protected InterfaceDeclaration findInterface() {
    return ((DomainModel2)getModel()).getInterfaceDeclaration( getInterface() );
  }
  
  /**
   * For each declared name with no item, an item is generated only when the parent has a child of
   * that name; otherwise a non-optional declaration just logs a warning. Generated items go into
   * the name index but not into getItems.
   */
  protected void addMissingItems( final DataContext context ) {
    InterfaceDeclaration decl = findInterface();
    if(decl != null) {
      for(InterfaceItem iitem : decl.getItems()) {
        String name = iitem.getName();
        if(findItem( name ) == null) {
          if(getChildByName( name ) != null) {
            // when item not declared
            // automatically add the item and set
            // the value as the name of the item
            ImplementationItem newitem = new ImplementationItem();
            newitem.setName( name );
            newitem.setValue( name );
            itemsByName.put( name, newitem );
            newitem.setParent( this );
          } else if(!iitem.isOptional()) {
            LOGGER.warning( "Item missing from interface implementation: "
                +decl.getName() +"/" +iitem.getName() );            
          }
        }
      }
    }
  }

  @Override
  public void setDomainContext( final DataContext context ) {
    addMissingItems( context );
    // Addition and removal of the parent's list elements are re-announced as ItemChange events for
    // the affected element scope; other change types are ignored.
    getParent().getDependencySpace().addDependant( new Dependant() {
      
      @Override
      public void onPropagate( final Object source, final ScopeView scope, final Changed changed ) {
        if(changed instanceof ListChange) {
          propagateScopeChange( scope, (ListChange)changed );
        }
      }
    
    } );
    // Runs after addMissingItems, so generated items are also initialised and observed.
    for( ImplementationItem item : itemsByName.values() ) {
      item.setDomainContext( context );

      //propagate updates of children as own direct changes
      item.getDependencySpace().addDependant( new Dependant() {
        
        @Override
        public void onPropagate( final Object source, final ScopeView scope, final Changed changed ) {
          onItemChanged( (ImplementationItem)source, scope, changed );
        }
      
      } );
    }
  }
  
  /**
   * Kinds other than ADDED and REMOVED are ignored; the item name in the event is null because a
   * whole element was affected.
   */
  protected void propagateScopeChange( final ScopeView scope, final ListChange change ) {
    switch( change.getKind() ) {
      case ADDED: {
        getDependencySpace().propagate( this, scope.forScope( change.getScope() ), new ItemChange( ChangeKind.ADDED, change.getSource(), getInterface(), null ) );
        break;
      }
      case REMOVED: {
        getDependencySpace().propagate( this, scope.forScope( change.getScope() ), new ItemChange( ChangeKind.REMOVED, change.getSource(), getInterface(), null ) );
        break;
      }
    }
    
  }

  /**
   * The event carries the interface name and the changed item's name, so listeners can tell which
   * implemented item changed.
   */
  protected void onItemChanged( final ImplementationItem item, final ScopeView scope, final Changed changed ) {
    getDependencySpace().propagate( this, scope, new ItemChange( ChangeKind.ITEM_CHANGED, changed.getSource(), getInterface(), item.getName() ) );
  }
  
  @Override
  public DependencySpace getDependencySpace() {
    return this;
  }
  
  @Override
  public Entity getRoot() {
    return getParent().getRoot();
  }
  
  /**
   * Identity is the interface name, so getPath, getMergeId and toString are all keyed by it.
   */
  @Override
  public String getId() {
    return getInterface();
  }
  
  @Override
  public String getPath() {
    return getParent().getPath()+"/"+getInterface();
  }

  @Override
  public Object eval( final ScopeView scope ) {
    return null;
  }

  @Override
  public Object eval( final ScopeView scope, final String facet ) {
    return null;
  }

  @Override
  public boolean isEnabled( final ScopeView scope ) {
    return getParent().isEnabled( scope );
  }
  
  @Override
  public boolean isActive( final ScopeView scope ) {
    return getParent().isActive( scope );
  }
  
  /**
   * Empty only when every indexed item is empty; with no items at all it reports empty.
   */
  @Override
  public boolean isEmpty( final ScopeView scope ) {
    for( ImplementationItem item : itemsByName.values() ) {
      if(!item.isEmpty( scope )){
        return false;
      }
    }
    return true;
  }

  @Override
  public DomainModel getModel() {
    return ((ModelEntity)getParent()).getModel();
  }

  /**
   * Consumes one segment: ".." steps to the parent, any other segment looks up an item, and the
   * rest of the path goes to that node. Example: path {"x","y"} from index 0 finds item x and
   * calls x.findNode(1, path); an exhausted path returns null here, not this.
   */
  @Override
  public ScopeNode2 findNode( int index, final String[] path ) {
    if(index < path.length) {
      ScopeNode2 parent = null;
      if("..".equals( path[index] )) {
        parent = (ScopeNode2)getParent();
      } else {
        parent = findItem( path[index] );
      }
      if(parent != null){
        index = index+1;
        if(index < path.length) {
          return parent.findNode( index, path );
        } else {
          return parent;
        }
      }
    }
    return null;
  }

  public ImplementationItem findItem( String name )
  {
    return itemsByName.get( name );
  }

  /**
   * An initialisation error in the parent is logged and treated as absence, so addMissingItems
   * then takes the optional-or-warning branch.
   */
  private Entity getChildByName( String name ) {
    try {
      return getParent().getChild( name );
    } catch (EntityNotInitializedException ex) {
      LOGGER.log( Level.SEVERE, "Model initialization error.", ex );
      return null;
    }
  }

  @Override
  public Object lookupValue( final String name, final ScopeView scope ) {
    ImplementationItem item = findItem( name );
    if(item != null) {
      return item.getValue( scope );
    }
    return null;
  }

  public List<ScopeNode> evalParentScopeIds( final ScopeView scope ) {
    return scope.getScopeId().getChildren();
  }
  
  @Override
  public Evaluable getConstraints() {
    return null;
  }

  public String toString() {
    return "Implementation [id="+getId()+ "]";
  }

  /**
   * Incoming items are matched by id: a match is merged into recursively, anything else is
   * appended to getItems.
   */
  @Override
  public void mergeIn( Object other ) throws MergeException {
    if(other instanceof Implementation) {
      Implementation that = (Implementation)other;
      for(ImplementationItem item : that.getItems()) {
        ImplementationItem target = findItemById(item.getId());
        if(target != null) {
          target.mergeIn( item );
        } else {
          getItems().add( item );
        }
      }
    } else {
      throw new MergeException( this, " incompatibel with " +other.getClass().getName() );
    }
  }

  private ImplementationItem findItemById( String id ) {
    for(ImplementationItem item : getItems() ) {
      if( item.getId().equals( id ) ) {
        return item;
      }
    }
    return null;
  }

  @Override
  public String getMergeId() {
    return MergeSupport.buildMergeId( this, getId() );
  }
  
  @Override
  public Entity getChild( final String name ) throws EntityNotInitializedException {
     return findItem( name );
  }

  /**
   * Only index 0 exists, and it maps to the caller's own scope id.
   */
  @Override
  public ScopeNode getElementScope( final ScopeView scope, final int index ) {
    if(index == 0) {
      return scope.getScopeId();
    }
    return null;
  }

  @Override
  public List<ScopeNode> getElementScopes( final ScopeView scope ) {
    return scope.getScopeId().getChildren();
  }

  @Override
  public int getElementIndex( final ScopeView scope, final ScopeNode scopeId ) {
    // Inverse of getElementScope: the caller's scope id is index 0, anything else is -1.
    if(scope.getScopeId().equals( scopeId )) {
      return 0;
    }
    return -1;
  }

  @Override
  public void mergeScopes( final ScopeView target, final ScopeView additional ) {
    // nothing to merge
  }
  
  
  @Override
  public boolean isScopeManager() {
    return false;
  }

  @Override
  public boolean isArrayEntity() {
    return false;
  }

  @Override
  public boolean isValueEntity() {
    return false;
  }

  /**
   * Scope ids are verified by the parent, which must be a ScopeNode2; adjustScopeId delegates the
   * same way.
   */
  @Override
  public ScopeNode verifyScopeId( ScopeNode scopeId ) throws IllegalArgumentException {
    return ((ScopeNode2)getParent()).verifyScopeId( scopeId );
  }

  @Override
  public ScopeNode adjustScopeId( ScopeNode scopeId ) throws IllegalArgumentException {
    return ((ScopeNode2)getParent()).verifyScopeId( scopeId );
  }

  @Override
  public void updateEnabled( final ScopeView scope ) {
  }

  @Override
  public void updateActive( final ScopeView scope ) {
  }

  @Override
  public boolean isRelevant() {
    return false;
  }


  @Override
  public String getIdentification() {
    return getPath();
  }


  @Override
  public ScopeContainer getScopeHolder() {
    return getParent();
  }

  @Override
  public int getScopeDepth() {
    return getParent().getScopeDepth();
  }

  @Override
  public List<ScopeNode> collectCreatedScopeIds( final ScopeView scope ) {
    return getElementScopes( scope );
  }

}
