/*
 * Works out a third-party support amount equal to the prorated rate, capped by the input's amount.
 * The rate follows the STANDARD child-stage value: null, zero or one pass straight through. Any
 * other value becomes FULL_AMOUNT when the travel cost is nonzero and null otherwise.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.domain.ModuleType;

import java.math.BigDecimal;

public class ThirdPartyDaysRate extends SupportCalcService {

	public ThirdPartyDaysRate(ITaxRegistry registry, TaxConfigValues config) {
		super(registry, config);
	}

	@Override
	public BigDecimal calcByType(CareType type, IUtcTaxGlobalsCH globals, TaxInput data) {
		if (type == CareType.THIRD_PARTY) {
			BigDecimal stage = ((ChildStageCalcService)getCalcService(ModuleType.CH, ChildStageCalcService.class)).childStageAmount(ChildStage.STANDARD, globals, data);
			if (stage == null || stage.signum() == 0 || stage.compareTo(BigDecimal.ONE) == 0) {
				return stage;
			}
			BigDecimal transCost = ((TransportCostService)getCalcService(ModuleType.CH, TransportCostService.class)).calcTravelCost(globals, data);
			if (transCost == null || transCost.signum() == 0) {
				return null;
			}
			return FULL_AMOUNT;
		}
		return super.calcByType(type, globals, data);
	}

	@Override
	protected BigDecimal calcThirdPartyShare(IUtcTaxGlobalsCH globals, TaxInput data) {
		BigDecimal result = null;
		BigDecimal amount = data.amount();
		if (DecimalUtils.compareNullable(amount, BigDecimal.ZERO) > 0) {
			BigDecimal rate = calcByType(CareType.THIRD_PARTY, globals, data);
			if (rate != null) {
				// With an amount of 300 and a prorated rate of 500 the result is 300; unlike a
				// hasThirdParty check, only a positive amount is required here.
				result = DecimalUtils.minNullable(amount, reduceByTaxDays(globals, DecimalUtils.multiply(new BigDecimal(getServiceConfig().rateFactor()), rate)));
			}
		}
		return result;
	}
	
}
