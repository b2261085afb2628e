/*
 * Overrides only the third-party rate lookup and keeps the inherited support logic for everything
 * else. The rate is the STANDARD child-stage amount when that amount is null, zero or one. Any
 * other value becomes FULL_AMOUNT when the travel cost service reports a nonzero cost, and null
 * when it reports no cost or zero.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.domain.ModuleType;

import java.math.BigDecimal;

public class ThirdPartyRate extends SupportCalcService {

	public ThirdPartyRate(ITaxRegistry registry, TaxConfigValues config) {
		super(registry, config);
	}

	@Override
	public BigDecimal calcByType(CareType type, IUtcTaxGlobalsCH globals, TaxInput data) {
		if (type == CareType.THIRD_PARTY) {
			BigDecimal stage = ((ChildStageCalcService)getCalcService(ModuleType.CH, ChildStageCalcService.class)).childStageAmount(ChildStage.STANDARD, globals, data);
			// A zero or one, compared by value, passes straight through; any other value goes on
			// to the travel cost check.
			if (stage == null || stage.signum() == 0 || stage.compareTo(BigDecimal.ONE) == 0) {
				return stage;
			}
			BigDecimal transCost = ((TransportCostService)getCalcService(ModuleType.CH, TransportCostService.class)).calcTravelCost(globals, data);
			if (transCost == null || transCost.signum() == 0) {
				return null;
			}
			return FULL_AMOUNT;
		}
		// Care types other than THIRD_PARTY keep the inherited rate.
		return super.calcByType(type, globals, data);
	}
	
}
