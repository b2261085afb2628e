/*
 * Binds personSupportDeduction to the modified cost service: calculateWithService forwards the
 * globals and supported-person items it receives to calcModifiedCost and returns that result
 * unchanged.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.logging.Logger;

public class PersonSupportDeduction extends
		SupportedPersonCalcFunction<ModifiedCostService> {

	private static final Logger log = Logger
			.getLogger(PersonSupportDeduction.class.getName());

	@Override
	public String getFunctionName() {
		return "personSupportDeduction";
	}

	@Override
	protected Class<ModifiedCostService> getServiceClass() {
		return ModifiedCostService.class;
	}

	@Override
	protected Object calculateWithService(ScopeView dsv, IUtcTaxGlobalsCH globals,
			ItemResult[] items, ModifiedCostService s) {
		return s.calcModifiedCost(globals, items);
	}
}
