/*
 * Splits the standard rate into pre-scholar and scholar stages by comparing age with adultCount;
 * an exempt input always counts as scholar. calcRate gives the base class rate only for the stage
 * that matches the input. calcRevenueBase then turns that stage into an amount built from
 * tertiaryAmount and the index 0 rate.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.TaxCalcConfig;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

public class ScholarAmountCalc extends BaseRateCalc {

	public ScholarAmountCalc(ITaxRegistry registry, TaxConfigValues config) {
		super(registry, config);
	}
	
	@Override
	public TaxConfigValues getServiceConfig() {
		return getConfig();
	}

	public ExtendedAmounts getConfig() {
		return (ExtendedAmounts)super.getServiceConfig();
	}
	
	private static final Set<ChildStage> preScholarTypes = new HashSet<ChildStage>();
	private static final Set<ChildStage> scholarTypes = new HashSet<ChildStage>();

	static {
		preScholarTypes.add(ChildStage.PRE_SCHOLAR);
		
		scholarTypes.add(ChildStage.PRE_SCHOLAR);
		scholarTypes.add(ChildStage.SCHOLAR);
	}
	
	@Override
	protected BigDecimal calcRevenueBase(Set<ChildStage> types, IUtcTaxGlobalsCH globals,
			IUtcRevenue revenue, TaxInput data) {
		BigDecimal result = null;
		// A STANDARD request is replaced by the input's own stage, and a scholar also takes the
		// pre-scholar part because scholarTypes holds both stages.
		if (types.contains(ChildStage.STANDARD)) {
			ChildStage scholarType = resolveScholarType(globals, data);
			if (scholarType == null) {
				return null;
			}
			switch (scholarType) {
			case PRE_SCHOLAR:
				types = preScholarTypes;
				break;
			case SCHOLAR:
				types = scholarTypes;
				break;
			default:
				return null;
			}
		}
		if (types.contains(ChildStage.SCHOLAR)) {
			BigDecimal rate = calcRate(ChildStage.SCHOLAR, globals, data);
			// A zero rate is skipped.
			if (rate != null && rate.signum() != 0) {
				BigDecimal base = getConfig().tertiaryAmount();
				// With tertiaryAmount 100, an index 0 rate of 200 and a rate of 1, a scholar
				// reached through STANDARD gets 100 plus 200, times 1.
				if (types.contains(ChildStage.PRE_SCHOLAR)) {
					base = DecimalUtils.add(base, new BigDecimal(getConfig().rateForIndex(0)));
				}
				result = DecimalUtils.multiply(base, rate);
			}
		} else if (types.contains(ChildStage.PRE_SCHOLAR)) {
			BigDecimal rate = calcRate(ChildStage.PRE_SCHOLAR, globals, data);
			result = DecimalUtils.multiply(new BigDecimal(getConfig().rateForIndex(0)), rate);
		}
		return result;
	}

	@Override
	public BigDecimal calcRate(ChildStage type, IUtcTaxGlobalsCH globals, TaxInput data) {
		int age = calcAge(globals, data);
		if (type == ChildStage.STANDARD) {
			type = resolveScholarType(globals, data);
		}
		// The two age tests are complements, so for one input at most one stage can reach
		// super.calcRate, and asking for the other stage gives null. With adultCount 16, a
		// non-exempt input of age 17 gets null for PRE_SCHOLAR.
		if (type == ChildStage.PRE_SCHOLAR) {
			if (age < getConfig().adultCount() && !data.isExempt()) {
				return super.calcRate(ChildStage.STANDARD, globals, data);
			}
		} else if (type == ChildStage.SCHOLAR) {
			if (age >= getConfig().adultCount() || data.isExempt()) {
				return super.calcRate(ChildStage.STANDARD, globals, data);
			}
		}
		return null;
	}
	
	protected ChildStage resolveScholarType(IUtcTaxGlobalsCH globals, TaxInput data) {
		return calcAge(globals, data) < getConfig().adultCount() && !data.isExempt() ? ChildStage.PRE_SCHOLAR : ChildStage.SCHOLAR;
	}
	
	/**
	 * Returning ONE makes the base calcBaseAmount yield upperLimit itself for each input under the
	 * default age limit.
	 */
	@Override
	protected BigDecimal calcAmount(IUtcTaxGlobalsCH globals, TaxInput data) {
		return isUnderDefaultAgeLimit(globals, data) ? BigDecimal.ONE : null;
	}
	
}
