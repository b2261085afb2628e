package unnamed;

import com.beltavia.core.domain.jaxb.InterfaceType;

/**
 * A declared interface of the domain: the items that its implementations supply.
 */
public class InterfaceDeclaration extends InterfaceType implements Mergeable {

  /**
   * The declared item of the given name, or null.
   */
  public InterfaceItem findItem( final String name ) {
    for( InterfaceItem item : getItems() ) {
      if( item.getName() != null && item.getName().equals( name ) ) {
        return item;
      }
    }
    return null;
  }

  /**
   * An interface of the same name adds its items; items already declared keep their declaration.
   */
  @Override
  public void mergeIn( final Object other ) throws MergeException {
    if( other instanceof InterfaceDeclaration ) {
      for( InterfaceItem item : ( (InterfaceDeclaration) other ).getItems() ) {
        if( findItem( item.getName() ) == null ) {
          getItems().add( item );
        }
      }
    }
    else {
      throw new MergeException( getName(), "incompatibel with " + other.getClass().getName() );
    }
  }

  @Override
  public String getMergeId() {
    return MergeSupport.buildMergeId( this, getName() );
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[" + getName() + ", items=" + getItems().size() + "]";
  }
}
