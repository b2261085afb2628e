/*
 * Concrete subclass of the bound string value-expression type that adds no behavior.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.ValueExpressionStringType;

public class StringValueExpression
    extends ValueExpressionStringType
{

    public 
    StringValueExpression()
    {
    }

}
