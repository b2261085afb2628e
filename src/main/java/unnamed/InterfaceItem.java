package unnamed;

import com.beltavia.core.domain.jaxb.InterfaceItemType;

/**
 * An item of a declared interface.
 */
public class InterfaceItem extends InterfaceItemType {

  public InterfaceItem() {
    super();
  }
}
