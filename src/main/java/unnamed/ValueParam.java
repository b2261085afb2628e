/*
 * Adds no members of its own; it only extends ValueExpressionStringType.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.ValueExpressionStringType;

public class ValueParam extends ValueExpressionStringType {
}
