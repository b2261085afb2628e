/*
 * Has no cap and no brackets, so bracket calculators using this config report isApplicable as
 * false.
 */
package unnamed;

import java.math.BigDecimal;

public class EmptyBracketConfig extends BaseTaxConfig {

	@Override
	public BigDecimal getCap() {
		return null;
	}

	@Override
	public AmountTriple[] getBrackets(boolean isCouple) {
		return new AmountTriple[] {};
	}
}
