/*
 * Enumeration that supports model merging: merging another Enumeration2 with the same merge id
 * replaces the whole value list with a copy of the other one's values.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.EnumerationType;

import java.util.logging.Logger;

public class Enumeration2 extends EnumerationType implements Mergeable {
  private static final Logger LOGGER = Logger.getLogger(Enumeration2.class.getName());
  public Enumeration2() {
    super();
  }
  
  @Override
  public void mergeIn( final Object other ) throws MergeException {
    if(other instanceof Enumeration2)
    {
      Enumeration2 that = (Enumeration2) other;
      // A differing merge id makes the merge do nothing, whereas an object of another type throws
      // a MergeException.
      if(getMergeId().equals( that.getMergeId() )) {
        //replace all
        getValue().clear();
        getValue().addAll( that.getValue() );
      }
    }
    else
    {
      throw new MergeException( getId(), "incompatibel with "+other.getClass().getName() );
    }
  }
  
  @Override
  public String getMergeId() {
    return MergeSupport.buildMergeId( this, getId() );
  }
  
}
