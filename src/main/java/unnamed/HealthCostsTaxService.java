/*
 * Computes health-cost deductions for disease-and-accident and handicap costs. healthCostDeduction
 * sums the deduction for each selected cost type. The disease-and-accident part subtracts a limit
 * from healthCostLimit, which scales the revenue's retention base by a configured rate. requires
 * lists the globals, revenue and health-cost inputs these steps read.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcHealthCosts;
import com.beltavia.utc.calc.core.IUtcHealthCosts.HealthCostsId;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcRevenue;
import com.beltavia.utc.calc.core.IUtcRevenue.RevenueId;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH.GlobalsId;
import com.beltavia.utc.calc.core.UTCAbstractTaxCalcService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Set;
import java.util.logging.Logger;

public class HealthCostsTaxService extends UTCAbstractTaxCalcService<TaxConfigValues> implements HealthCostService {

	private final static Logger logger = Logger.getLogger(HealthCostsTaxService.class.getName());

	public HealthCostsTaxService(ITaxRegistry registry, TaxConfigValues config) {
		super(registry, config);
	}

	/**
	 * Declares the inputs this service reads: module type, tax year, the retention base and the
	 * two cost kinds.
	 */
	@Override
	public boolean requires(IUtcId id) {
		if (id instanceof GlobalsId) {
			switch ((GlobalsId) id) {
			case ModuleType:
			case TaxYear:
				return true;
			default:
				return false;
			}
		} else if (id instanceof RevenueId) {
			switch ((RevenueId) id) {
			case DiseaseAndAccidentRetentionBase:
				return true;
			default:
				return false;
			}
		} else if (id instanceof HealthCostsId) {
			switch ((HealthCostsId) id) {
			case DISEASEANDACCIDENT:
			case HANDICAP:
				return true;
			default:
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * The running total starts at null, so the result is null when none of the enum's types is in
	 * the set.
	 */
	@Override
	public BigDecimal healthCostDeduction(Set<HealthCostType> healthctypes, IUtcTaxGlobalsCH globals, IUtcRevenue revenue, IUtcHealthCosts healthcosts, HealthCostMode healthLimitMode) {
		BigDecimal costs = null;
		// Walks the enum in declaration order rather than the set, so the order of additions does
		// not depend on the set's iteration order.
		for (HealthCostType type : HealthCostType.values()) {
			if (healthctypes.contains(type)) {
				switch (type) {
				case DiseaseAndAccident:
					costs = DecimalUtils.add(costs, diseaseAndAccidentDeduction(globals, revenue, healthcosts, healthLimitMode));
					break;
				case Handicap:
					costs = DecimalUtils.add(costs, handicapDeduction(globals, revenue, healthcosts));
					break;
				default:
					break;
				}
			}
		}
		return costs;
	}

	private BigDecimal handicapDeduction(IUtcTaxGlobalsCH globals, IUtcRevenue revenue, IUtcHealthCosts healthcosts) {
		return DecimalUtils.positiveOrDefault(healthcosts.getHandicapCosts(), null);
	}

	/**
	 * Only costs above the limit count. For example, costs of 3000 against a limit of 2000 give
	 * 1000, and anything not positive becomes null.
	 */
	private BigDecimal diseaseAndAccidentDeduction(IUtcTaxGlobalsCH globals, IUtcRevenue revenue, IUtcHealthCosts healthcosts, HealthCostMode healthLimitMode) {
		BigDecimal medCosts = healthcosts.getDiseaseAndAccidentCosts();
		if (medCosts ==null) {
			return null;
		}
		return DecimalUtils.positiveOrDefault(DecimalUtils.subtract(medCosts, healthCostLimit(revenue, healthLimitMode)), null);
	}

	/**
	 * With no configured amount this returns null, and the deduction then subtracts nothing known
	 * from the costs.
	 */
	@Override
	public BigDecimal healthCostLimit(IUtcRevenue revenue, HealthCostMode recursive) {
		FlaggedAmount flaggedAmount = getServiceConfig().flagSet();
		BigDecimal defAmount = flaggedAmount.flaggedAmount();
		BigDecimal value = null;
		if (defAmount != null) {
			// In any mode other than Regular, the rate r is turned into r / (1 - r) when the mode
			// is Recursive or the configured amount is flagged. For example, 0.05 becomes about
			// 0.0526, so the limit is taken on a base that already excludes it.
			if (recursive != HealthCostMode.Regular) {
				if ((recursive == HealthCostMode.Recursive) || flaggedAmount.isFlagged()) {
					defAmount = DecimalUtils.divide(defAmount, DecimalUtils.subtract(BigDecimal.ONE, defAmount));
				}
			}
			value = DecimalUtils.multiply(revenue.getDiseaseAndAccidentRetentionBase(), defAmount);
			// A negative product is clamped to zero so the limit never raises the deduction.
			if (DecimalUtils.compareNullable(value, BigDecimal.ZERO) <= 0) {
				value = BigDecimal.ZERO;
			}
		}
		if (value != null) {
			value = DecimalUtils.roundToStep(value, RoundingMode.HALF_UP, null);
		}
		return value;
	}
}
