/*
 * Configures one bracket whose rate depends on the couple flag, 0.003 for couples and 0.002
 * otherwise, with the tax capped at 6000.
 */
package unnamed;

import java.math.BigDecimal;

public class FlagRateCappedConfig extends BaseTaxConfig {

	@Override
	public BigDecimal getCap() {
		return BigDecimal.valueOf(6000);
	}

	@Override
	public AmountTriple[] getBrackets(boolean isCouple) {
		return new AmountTriple[] {
			isCouple? new AmountTriple(new BigDecimal("0.003")) : new AmountTriple(new BigDecimal("0.002"))
		};
	}
}
