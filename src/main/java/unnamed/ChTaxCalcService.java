/*
 * Adjusts the children amount of the CH personal tax service. It reads a standard-stage child
 * amount from the child-stage service and a travel cost from the transport-cost service, both
 * fetched through getCalcService, and combines the two.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcPersonalsNPCH;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.domain.ModuleType;

import java.math.BigDecimal;

public class ChTaxCalcService extends PersonalTaxService {

	public ChTaxCalcService(ITaxRegistry registry, TaxConfigValues config) {
		super(registry, config);
	}

	@Override
	protected BigDecimal sumChildrenAmount(IUtcTaxGlobalsCH globals, IUtcPersonalsNPCH personals, TaxInput[] inputs, ItemResult[] itemCalculations) {
		BigDecimal childCount = ((ChildStageCalcService) getCalcService(ModuleType.CH, ChildStageCalcService.class)).childStageAmount(ChildStage.STANDARD, globals, inputs);
		// Compares by value, so a zero or one such as 1.00 is returned unchanged.
		if ((childCount != null) && (childCount.signum() != 0) && (childCount.compareTo(BigDecimal.ONE) != 0)) {
			// Reached only when the child amount is neither null, zero nor one. For example, a
			// child amount of 2 with a travel cost of 150 yields ONE, while a travel cost of 0 or
			// null yields null, so the child amount itself is never returned on this path.
			BigDecimal travelCost = ((TransportCostService) getCalcService(ModuleType.CH, TransportCostService.class)).calcTravelCost(globals, inputs);
			return (travelCost != null) && (travelCost.signum() != 0) ? ONE : null;
		} else {
			return childCount;
		}
	}
}
