/*
 * Configures two brackets split at 2,000,000, with rate 0.003 below and 0.0015 above. The upper
 * bracket has no upper bound, and the tax is capped at 15000.
 */
package unnamed;

import java.math.BigDecimal;

public class HighCapTieredConfig extends BaseTaxConfig {

	@Override
	public BigDecimal getCap() {
		return BigDecimal.valueOf(15000);
	}

	@Override
	public AmountTriple[] getBrackets(boolean isCouple) {
		return new AmountTriple[] {
				new AmountTriple(new BigDecimal("0.003"), BigDecimal.ZERO, BigDecimal.valueOf(2000000)),
				new AmountTriple(new BigDecimal("0.0015"), BigDecimal.valueOf(2000000), null )
		};
	}
}
