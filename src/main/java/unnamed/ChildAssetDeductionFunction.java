/*
 * Script function childAssetDeduction leaves argument handling and service lookup to
 * ChildCalcFunction. It then asks the ChildStageCalcService for parentalCareDeduction over the
 * STANDARD default kind.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

public class ChildAssetDeductionFunction  extends ChildCalcFunction<ChildStageCalcService> {
    
    private static final Logger LOGGER = Logger.getLogger(ChildAssetDeductionFunction.class.getName());
    
    @Override
    public String getFunctionName() {
        return "childAssetDeduction";
    }
    
    private final static Set<DefaultKind> types = new HashSet<DefaultKind>();
    static {
    	types.add(DefaultKind.STANDARD);
    }
    
    @Override
    protected Class<ChildStageCalcService> getServiceClass() {
        return ChildStageCalcService.class;
    }

    @Override
    protected Object calculateWithService(ScopeView scopeView, IUtcTaxGlobalsCH globals, TaxInput[] taxInputs, ChildStageCalcService childStageService) {
        // Passes the shared static set itself, so the service receives the same instance on every
        // call.
        return childStageService.parentalCareDeduction(types, globals, taxInputs);
    }

}
