/*
 * Computes a per-child reduction only for requests that include TAX_REDUCTION. calcRate takes the
 * stage amount from the child stage service registered under CH and passes null, zero or one
 * straight through. Any other stage gives FULL_AMOUNT only when the transport service reports a
 * nonzero travel cost. calcRevenueBase multiplies that rate by the first configured rate, and the
 * inherited childStageDeduction sums the children and may prorate the total.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.domain.ModuleType;

import java.math.BigDecimal;
import java.util.Set;

public class TaxReductionCalc extends BaseRateCalc {

	public TaxReductionCalc(ITaxRegistry registry, TaxConfigValues config) {
		super(registry, config);
	}
	
	@Override
	public void initService() {
		super.initService();
	}
	
	@Override
	public BigDecimal calcRate(ChildStage type, IUtcTaxGlobalsCH globals, TaxInput data) {
		BigDecimal stage = ((ChildStageCalcService)getCalcService(ModuleType.CH, ChildStageCalcService.class)).childStageAmount(type, globals, data);
		// A zero or one, compared by value, returns early.
		if (stage == null || stage.signum() == 0 || stage.compareTo(BigDecimal.ONE) == 0) {
			return stage;
		}
		BigDecimal transCost = ((TransportCostService)getCalcService(ModuleType.CH, TransportCostService.class)).calcTravelCost(globals, data);
		if (transCost == null || transCost.signum() == 0) {
			return null;
		}
		// For example, stage 0.5 with a travel cost of 200 gives FULL_AMOUNT, whatever those two
		// values are.
		return FULL_AMOUNT;
	}
	
	@Override
	protected BigDecimal calcRevenueBase(Set<ChildStage> types, IUtcTaxGlobalsCH globals, IUtcRevenue revenue, TaxInput data) {
		BigDecimal result = null;
		// Without TAX_REDUCTION in the set the child yields null, so it adds nothing to the sum.
		if (types.contains(ChildStage.TAX_REDUCTION)) {
			BigDecimal rate = calcRate(ChildStage.TAX_REDUCTION, globals, data);
			// A zero rate is skipped.
			if (rate != null && rate.signum() != 0) {
				// Only the first configured rate is used as the factor.
				double factor = getServiceConfig().rateForIndex(0);
				result = DecimalUtils.add(result, DecimalUtils.multiply(new BigDecimal(factor), rate));
			}
		}
		return result;
	}

}
