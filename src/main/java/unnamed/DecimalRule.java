/*
 * Supplies decimal bounds for a context.
 */
package unnamed;

import java.math.BigDecimal;

public interface DecimalRule extends Evaluable {

	public BigDecimal getMinimum(ScopeView context);

	public BigDecimal getMaximum(ScopeView context);

}
