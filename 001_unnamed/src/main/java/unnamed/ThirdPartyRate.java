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
			// Only the THIRD_PARTY type is handled here; the stage amount comes from the CH child
			// stage service for ChildStage.STANDARD.
			BigDecimal stage = ((ChildStageCalcService)getCalcService(ModuleType.CH, ChildStageCalcService.class)).childStageAmount(ChildStage.STANDARD, globals, data);
			// Reference comparison: only the ZERO and ONE constants pass straight through, so an
			// equal but separately built value such as new BigDecimal("0") goes on to the travel
			// cost check.
			if (stage == null || stage == BigDecimal.ZERO || stage == BigDecimal.ONE) {
				return stage;
			}
			BigDecimal transCost = ((TransportCostService)getCalcService(ModuleType.CH, TransportCostService.class)).calcTravelCost(globals, data);
			if (transCost == null || transCost == BigDecimal.ZERO) {
				return null;
			}
			// A stage other than null, ZERO or ONE with a travel cost yields FULL_AMOUNT
			// regardless of either value.
			return FULL_AMOUNT;
		}
		return super.calcByType(type, globals, data);
	}
	
}
