/*
 * Concrete class for the bound enum value filter type, adding no members of its own.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.EnumValueFilterType;

public class EnumValueFilter extends EnumValueFilterType {

}
