/*
 * Configures two brackets split at 3,000,000, with rate 0.003 below and 0.001 above, and no cap on
 * the resulting tax.
 */
package unnamed;

import java.math.BigDecimal;

public class TieredRateConfig extends BaseTaxConfig {

	@Override
	public BigDecimal getCap() {
		return null;
	}

	@Override
	public AmountTriple[] getBrackets(boolean isCouple) {
		return new AmountTriple[] {
				new AmountTriple(new BigDecimal("0.003"), BigDecimal.ZERO, BigDecimal.valueOf(3000000)),
				new AmountTriple(new BigDecimal("0.001"), BigDecimal.valueOf(3000000), null )
		};
	}
}
