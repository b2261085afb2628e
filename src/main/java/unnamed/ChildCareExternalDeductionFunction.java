/*
 * Script function childCareExternalDeduction takes the ParentalCareService found by
 * ChildCalcFunction. It returns parentalCareDeduction restricted to the THIRD_PARTY care type.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

public class ChildCareExternalDeductionFunction extends ChildCalcFunction<ParentalCareService> {
    
    private static final Logger LOGGER = Logger.getLogger(ChildCareExternalDeductionFunction.class.getName());
    
    @Override
    public String getFunctionName() {
        return "childCareExternalDeduction";
    }
    
    /**
     * Holds only THIRD_PARTY; this is the one difference from childCareDeduction, which uses
     * STANDARD.
     */
    private final static Set<CareType> types = new HashSet<CareType>();
    static {
    	types.add(CareType.THIRD_PARTY);
    }
    
    @Override
    protected Class<ParentalCareService> getServiceClass() {
        return ParentalCareService.class;
    }

    @Override
    protected Object calculateWithService(ScopeView scopeView, IUtcTaxGlobalsCH globals, TaxInput[] taxInputs, ParentalCareService parentalCareService) {
        // Sends the types, the globals and the child inputs to the service in that order; the
        // scope view is not read here.
        return parentalCareService.parentalCareDeduction(types, globals, taxInputs);
    }

}
