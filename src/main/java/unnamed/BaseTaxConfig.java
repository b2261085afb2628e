/*
 * Supplies the base values for the bracket configuration: no module, no cap, no couple factor and
 * an empty bracket array. Because the brackets are empty, calculators built on this config report
 * isApplicable as false. Subclasses override only the cap, brackets or reduction values they need.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.utc.domain.ModuleType;

import java.math.BigDecimal;
import java.util.Date;

// the default CH tax config - all "no".
public class BaseTaxConfig implements TaxBracketConfig {

	/**
	 * Returned as the step amount, which BracketTaxCalculator uses as the ceiling on each
	 * deduction's reduction.
	 */
	private final static BigDecimal fixedLimit = new BigDecimal("5000");

	@Override
	public ModuleType getModuleType() {
		return ModuleType.CH;
	}

	@Override
	public Module getModule() {
		return null;
	}

	@Override
	public int getTaxYear() {
		return 2014;
	}

	@Override
	public int getTaxDays() {
		return 360;
	}

	@Override
	public int getTaxDays(Date periodFrom, Date periodTo) {
		// This overload counts days for the given period, while the no-argument version always
		// returns 360.
		return TaxDateUtils.countTaxDays(periodFrom, periodTo);
	}

	// for a maximum:
	@Override
	public BigDecimal getCap() {
		return null;
	}

	// for differentiated tax brackets (different rates for income ranges and couples vs. singles)
	@Override
	public AmountTriple[] getBrackets(boolean isCouple) {
		return new AmountTriple[0];
	}

	@Override
	public BigDecimal getCoupleFactor() {
		return null;
	}

	@Override
	public BigDecimal getLowerThreshold() {
		return DecimalUtils.THOUSAND;
	}

	@Override
	public BigDecimal getBaseAmount() {
		return DecimalUtils.TWENTIETH;
	}

	@Override
	public BigDecimal getStepAmount() {
		return fixedLimit;
	}
}
