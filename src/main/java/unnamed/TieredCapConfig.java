/*
 * Configures two brackets split at 3,000,000, with rate 0.002 below and 0.001 above with no upper
 * bound, and the tax capped at 15000.
 */
package unnamed;

import java.math.BigDecimal;

public class TieredCapConfig extends BaseTaxConfig {

	@Override
	public BigDecimal getCap() {
		return BigDecimal.valueOf(15000);
	}

	@Override
	public AmountTriple[] getBrackets(boolean isCouple) {
		return new AmountTriple[] {
				new AmountTriple(new BigDecimal("0.002"), BigDecimal.ZERO, BigDecimal.valueOf(3000000)),
				new AmountTriple(new BigDecimal("0.001"), BigDecimal.valueOf(3000000), null )
		};
	}
}
