/*
 * Configures one bracket at rate 0.0025 capped at 3000, with the threshold, base amount and step
 * amount all null. As a result, calculateReduction returns null and no exempt limit counts as
 * credit.
 */
package unnamed;

import java.math.BigDecimal;

public class LowCapRateConfig extends BaseTaxConfig {

	@Override
	public BigDecimal getCap() {
		return BigDecimal.valueOf(3000);
	}

	@Override
	public AmountTriple[] getBrackets(boolean isCouple) {
		return new AmountTriple[] { new AmountTriple(new BigDecimal("0.0025")) };
	}

	@Override
	public BigDecimal getLowerThreshold() {
		return null;
	}

	@Override
	public BigDecimal getBaseAmount() {
		return null;
	}

	@Override
	public BigDecimal getStepAmount() {
		return null;
	}
}
