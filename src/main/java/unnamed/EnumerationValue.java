/*
 * Concrete enumeration value class; it adds nothing to the members it inherits from the bound
 * type.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.EnumerationValueType;

import java.util.logging.Logger;

public class EnumerationValue extends EnumerationValueType {
  private static final Logger LOGGER = Logger.getLogger(EnumerationValue.class.getName());
  public EnumerationValue() {
    super();
  }
}
