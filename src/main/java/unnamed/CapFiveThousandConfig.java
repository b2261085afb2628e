/*
 * Configures one bracket at rate 0.003 with the tax capped at 5000; all other values come from the
 * base config.
 */
package unnamed;

import java.math.BigDecimal;

public class CapFiveThousandConfig extends BaseTaxConfig {

	@Override
	public BigDecimal getCap() {
		return BigDecimal.valueOf(5000);
	}

	@Override
	public AmountTriple[] getBrackets(boolean isCouple) {
		return new AmountTriple[] { new AmountTriple(new BigDecimal("0.003")) };
	}
}
