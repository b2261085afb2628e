/*
 * Script function childCareHomeDeduction returns the ParentalCareService's parentalCareDeduction
 * for the PARENTAL care type. Argument handling and service lookup are left to ChildCalcFunction.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

public class ChildCareHomeDeductionFunction extends ChildCalcFunction<ParentalCareService> {
    
    private static final Logger LOGGER = Logger.getLogger(ChildCareHomeDeductionFunction.class.getName());
    
    @Override
    public String getFunctionName() {
        return "childCareHomeDeduction";
    }
    
    /**
     * Limits the deduction to PARENTAL; childCareHomeCount uses the same type with
     * parentalCareAmount instead.
     */
    private final static Set<CareType> types = new HashSet<CareType>();
    static {
        types.add(CareType.PARENTAL);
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
