/*
 * Applies the configured brackets to an income given as a double, then applies the optional cap,
 * reading everything from the bracket config passed at construction. isApplicable checks only
 * whether the singles bracket array is non-empty.
 */
package unnamed;

import com.beltavia.utc.calc.core.AbstractTaxCalcService;
import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.TaxCalcConfig;

import java.math.BigDecimal;

public class BracketCapCalculator extends AbstractTaxCalcService<TaxCalcConfig> implements BracketCapService {

	public BracketCapCalculator(ITaxRegistry registry, TaxCalcConfig config) {
		super(registry, config);
	}

	public TaxBracketConfig getCalcConfig() {
		return (TaxBracketConfig) super.getServiceConfig();
	}

	@Override
	public void initService() {
		super.initService();
	}

	@Override
	public boolean isApplicable() {
		return getCalcConfig().getBrackets(false).length > 0;
	}

	@Override
	public Double applyBrackets(Double incomeAmount, boolean isCouple) {
		if (incomeAmount == null) {
			return null;
		}

		double amount = incomeAmount;
		double result = 0;
		boolean used = false;
		for (AmountTriple triple : getCalcConfig().getBrackets(isCouple)) {
			double rest = amount;
			if (triple.getSecondary() != null) {
				// Brackets must come in ascending order of lower bound, because the loop stops at
				// the first bracket that starts above the income.
				if (triple.getSecondary().doubleValue() > amount) {
					break;
				}
				if (triple.getTertiary() != null) {
					rest = Math.min(rest, triple.getTertiary().doubleValue());
				}
				rest -= triple.getSecondary().doubleValue();
			}
			// Example: brackets with primary 0.003, secondary 0 and tertiary 2,000,000, then
			// primary 0.0015, secondary 2,000,000 and no tertiary. For an income of 3,000,000 this
			// gives 2,000,000×0.003=6000 plus 1,000,000×0.0015=1500, so 7500.
			result += rest * triple.getPrimary().doubleValue();
			used = true;
		}

		BigDecimal cap = getCalcConfig().getCap();
		if (cap!=null) {
			result = Math.min(result, cap.doubleValue());
		}

		// Returns null rather than zero when no bracket contributed, which includes an empty
		// bracket array.
		return used ? result : null;
	}

	@Override
	public TaxBracketConfig getServiceConfig() {
		return getCalcConfig();
	}
}
