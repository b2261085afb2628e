/*
 * Script function childCareDeduction takes the ParentalCareService resolved by ChildCalcFunction.
 * It returns that service's parentalCareDeduction for the STANDARD care type alone.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

public class ChildCareDeductionFunction extends ChildCalcFunction<ParentalCareService> {
    
    private static final Logger LOGGER = Logger.getLogger(ChildCareDeductionFunction.class.getName());
    
    @Override
    public String getFunctionName() {
        return "childCareDeduction";
    }
    
    /**
     * A single-element set, so the deduction covers one care type; the external and home variants
     * use THIRD_PARTY and PARENTAL here instead.
     */
    private final static Set<CareType> types = new HashSet<CareType>();
    static {
    	types.add(CareType.STANDARD);
    }
    
    @Override
    protected Class<ParentalCareService> getServiceClass() {
        return ParentalCareService.class;
    }

    @Override
    protected Object calculateWithService(ScopeView scopeView, IUtcTaxGlobalsCH globals, TaxInput[] taxInputs, ParentalCareService parentalCareService) {
        return parentalCareService.parentalCareDeduction(types, globals, taxInputs);
    }

}
