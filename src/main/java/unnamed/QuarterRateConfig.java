/*
 * Configures one bracket at rate 0.0025 with the tax capped at 6000; all other values come from
 * the base config.
 */
package unnamed;

import java.math.BigDecimal;

public class QuarterRateConfig extends BaseTaxConfig {

	@Override
	public BigDecimal getCap() {
		return BigDecimal.valueOf(6000);
	}

	@Override
	public AmountTriple[] getBrackets(boolean isCouple) {
		return new AmountTriple[] { new AmountTriple(new BigDecimal("0.0025")) };
	}
}
