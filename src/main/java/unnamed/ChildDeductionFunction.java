/*
 * Script function childDeduction is built on ChildRevenueCalcFunction, so it also receives a
 * revenue bridge. It returns childStageDeduction from the ChildStageCalcService for the STANDARD
 * child stage.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

public class ChildDeductionFunction extends ChildRevenueCalcFunction<ChildStageCalcService> {
    
    private static final Logger LOGGER = Logger.getLogger(ChildDeductionFunction.class.getName());
    
    @Override
    public String getFunctionName() {
        return "childDeduction";
    }
    
    /**
     * One-element stage set, built once and shared by all calls.
     */
    private final static Set<ChildStage> types = new HashSet<ChildStage>();
    static {
        types.add(ChildStage.STANDARD);
    }
    
    @Override
    protected Class<ChildStageCalcService> getServiceClass() {
        return ChildStageCalcService.class;
    }

    @Override
    protected Object calculateWithService(ScopeView scopeView, IUtcTaxGlobalsCH globals, IUtcRevenue revenue, TaxInput[] taxInputs, ChildStageCalcService childStageService) {
        // The revenue is passed between the globals and the child inputs, matching the parameter
        // order of the service method.
        return childStageService.childStageDeduction(types, globals, revenue, taxInputs);
    }

}
