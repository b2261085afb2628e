/*
 * Binds the function name parentsTaxReduction to the transport cost service, whose
 * calcTransportCost gets the globals and child inputs handed to calculateWithService and whose
 * result is returned unchanged.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.logging.Logger;

public class ParentsTaxReduction extends ChildCalcFunction<TransportCostService> {
	
	private static final Logger log=Logger.getLogger(ParentsTaxReduction.class.getName());
	@Override
	public String getFunctionName() {
		return "parentsTaxReduction";	
	}

	@Override
	protected Class<TransportCostService> getServiceClass(){
		return TransportCostService.class;
	}

	@Override
	protected Object calculateWithService(ScopeView dsv, IUtcTaxGlobalsCH globals,
			TaxInput[] children, TransportCostService s) {
		return s.calcTransportCost(globals, children);
	}
}
