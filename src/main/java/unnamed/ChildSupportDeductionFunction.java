/*
 * Script function childSupportDeduction takes the ReducedCostService resolved by
 * ChildCalcFunction. It returns calcReducedCost over the globals and the child inputs.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.logging.Logger;

public class ChildSupportDeductionFunction extends ChildCalcFunction<ReducedCostService> {
    
    private static final Logger LOGGER = Logger.getLogger(ChildSupportDeductionFunction.class.getName());
    
    @Override
    public String getFunctionName() {
        return "childSupportDeduction";
    }
    
    @Override
    protected Class<ReducedCostService> getServiceClass() {
        return ReducedCostService.class;
    }

    @Override
    protected Object calculateWithService(ScopeView scopeView, IUtcTaxGlobalsCH globals, TaxInput[] taxInputs, ReducedCostService reducedCostService) {
        // No type set is involved here; the service receives only the globals and the child
        // inputs.
        return reducedCostService.calcReducedCost(globals, taxInputs);
    }

}
