/*
 * Function named "taxYear" that returns the configured tax year as a BigDecimal.
 */
package unnamed;

import java.math.BigDecimal;

public class TaxYearAttribute extends AbstractFunction {

	@Override
	public String getFunctionName() {
		return "taxYear";
	}

	@Override
	public Object getValue4( final ScopeView root ) {
		return BigDecimal.valueOf( context.getConfig().getTaxYear() );
	}
}
