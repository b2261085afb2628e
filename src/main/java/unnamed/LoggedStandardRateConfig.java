/*
 * Configures one bracket at rate 0.003 with no cap, because the base config's null cap is kept.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.logging.Logger;

public class LoggedStandardRateConfig extends BaseTaxConfig {

	private static final Logger log = Logger.getLogger(LoggedStandardRateConfig.class.getName());

	@Override
	public AmountTriple[] getBrackets(boolean isCouple) {
		return new AmountTriple[] { new AmountTriple(new BigDecimal("0.003")) };
	}
}
