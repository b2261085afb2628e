/*
 * Computes child-related deductions by summing per-input amounts over TaxInput records. Subclasses
 * change the result through the hooks calcAmount, calcBaseAmount, calcRevenueBase and calcRate.
 * parentalCareDeduction runs calcFilteredAmount and childStageDeduction runs
 * calcFilteredRevenueAmount, both with no eligibility check, while childStageAmount sums calcRate
 * directly. Each loop starts from null, so a loop where no input contributes returns null; in the
 * revenue path, that null goes to reduceByTaxDays when prorating.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH.GlobalsId;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

public class BaseRateCalc extends AbstractFamilyCalcService<TaxConfigValues> implements ChildStageCalcService {
	
	private static final Logger logger = Logger.getLogger(BaseRateCalc.class.getName());
	
	/**
	 * Shared by all instances; every constructor call adds STANDARD, and being a set it still
	 * holds one entry however many services are built.
	 */
	public static final Set<ChildStage> standardTypes = new HashSet<>();

	/**
	 * The rate that subclasses put in place of a looked-up rate when travel costs are present.
	 */
	protected final BigDecimal factor = BigDecimal.ONE;

	public BaseRateCalc(ITaxRegistry registry, TaxConfigValues config) {
		super(registry, config);
		standardTypes.add(ChildStage.STANDARD);
	}
	
	@Override
	public void initService() {
		super.initService();
	}
	
	/**
	 * Reports true for four global ids (module type, both period bounds, tax year) and for every
	 * ChildInputField value; any other id gives false.
	 */
	@Override
	public boolean requires(IUtcId id) {
		if (id instanceof GlobalsId) {
			switch ((GlobalsId)id) {
			case ModuleType:
			case PeriodFrom:
			case PeriodTo:
			case TaxYear:
				return true;
			default:
				return false;
			}
		} else if (id instanceof ChildInputField) {
			switch ((ChildInputField)id) {
			default:
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Scales upperLimit by the per-input amount; a null amount gives null rather than a product.
	 */
	protected BigDecimal calcBaseAmount(Set<DefaultKind> kinds, IUtcTaxGlobalsCH globals, TaxInput data) {
		BigDecimal amount = calcAmount(globals, data);
		return amount != null ? DecimalUtils.multiply(getServiceConfig().upperLimit(), amount) : null;
	}
	
	protected BigDecimal calcRevenueBase(Set<ChildStage> types, IUtcTaxGlobalsCH globals, IUtcRevenue revenue, TaxInput data) {
		return DecimalUtils.multiply(new BigDecimal(getServiceConfig().rateForIndex(0)), calcRate(ChildStage.STANDARD, globals, data));
	}
	
	public BigDecimal calcFilteredAmount(Set<DefaultKind> kinds, EligibilityCheck check, IUtcTaxGlobalsCH globals, TaxInput... datas) {
		BigDecimal result = null;
		for (TaxInput data: datas) {
			if (check == null || check.isEligible(globals, data)) {
				BigDecimal amount = calcAmount(globals, data);
				// equals also compares scale, so a zero written as 0.00 is not skipped here;
				// calcBaseAmount then works the amount out a second time.
				if (amount != null && BigDecimal.ZERO.equals(amount) == false) {
					result = DecimalUtils.add(result, calcBaseAmount(kinds, globals, data));
				}
			}
		}
		return result;
	}
	
	@Override
	public BigDecimal parentalCareDeduction(Set<DefaultKind> kinds, IUtcTaxGlobalsCH globals, TaxInput... datas) {
		return calcFilteredAmount(kinds, null, globals, datas);
	}
	
	public BigDecimal calcFilteredRevenueAmount(Set<ChildStage> types, EligibilityCheck check, IUtcTaxGlobalsCH globals, IUtcRevenue revenue, TaxInput... datas) {
		BigDecimal result = null;
		for (TaxInput data: datas) {
			if (check == null || check.isEligible(globals, data)) {
				result = DecimalUtils.add(result, calcRevenueBase(types, globals, revenue, data));
			}
		}
		// Proration is applied once to the whole sum, not to each input.
		return isProrated() ? reduceByTaxDays(globals, result) : result;
	}

	@Override
	public BigDecimal childStageDeduction(Set<ChildStage> types, IUtcTaxGlobalsCH globals, IUtcRevenue revenue, TaxInput... datas) {
		return calcFilteredRevenueAmount(types, null, globals, revenue, datas);
	}
	
	/**
	 * This class has no per-input amount, so calcFilteredAmount and parentalCareDeduction give
	 * null unless a subclass overrides this.
	 */
	@Override
	protected BigDecimal calcAmount(IUtcTaxGlobalsCH globals, TaxInput data) {
		return null;
	}

	@Override
	public BigDecimal childStageAmount(ChildStage type, IUtcTaxGlobalsCH globals, TaxInput... datas) {
		BigDecimal result = null;
		for (TaxInput data: datas) {
			result = DecimalUtils.add(result, calcRate(type, globals, data));
		}
		return result;
	}
	
	/**
	 * Subclasses reach this through super.calcRate with STANDARD. An input without a period gives
	 * null, and the age limit chooses between the one-argument base amount and the support amount.
	 */
	protected BigDecimal calcRate(ChildStage type, IUtcTaxGlobalsCH globals, TaxInput data) {
		if (data.period() == null) {
			return null;
		}
		return isUnderDefaultAgeLimit(globals, data) ? calcBaseAmount(data) : calcSupportAmount(data, globals);
	}
	
}
