/*
 * A per-input test that decides whether sumFilteredAmounts includes that input's amount.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

public interface EligibilityCheck {

	boolean isEligible(IUtcTaxGlobalsCH paramMap, TaxInput inputItem);
}
