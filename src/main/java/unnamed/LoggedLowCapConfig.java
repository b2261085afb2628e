/*
 * Configures one bracket at rate 0.001 capped at 1000, with a couple factor of 0.4. With this
 * factor, flat amounts lower the taxable total by 40 percent of their sum.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.logging.Logger;

public class LoggedLowCapConfig extends BaseTaxConfig {

	private static final Logger log = Logger.getLogger(LoggedLowCapConfig.class.getName());

	@Override
	public AmountTriple[] getBrackets(boolean isCouple) {
		return new AmountTriple[] { new AmountTriple(new BigDecimal("0.001")) };
	}

	@Override
	public BigDecimal getCap() {
		return BigDecimal.valueOf(1000);
	}

	@Override
	public BigDecimal getCoupleFactor() {
		return new BigDecimal("0.4");
	}
}
