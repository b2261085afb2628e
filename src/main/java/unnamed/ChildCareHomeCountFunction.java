/*
 * Script function childCareHomeCount asks the ParentalCareService found by ChildCalcFunction for
 * parentalCareAmount. It uses the PARENTAL care type over the child inputs.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.logging.Logger;

public class ChildCareHomeCountFunction extends ChildCalcFunction<ParentalCareService> {
    
    private static final Logger LOGGER = Logger.getLogger(ChildCareHomeCountFunction.class.getName());
    
    @Override
    public String getFunctionName() {
        return "childCareHomeCount";
    }
    
    @Override
    protected Class<ParentalCareService> getServiceClass() {
        return ParentalCareService.class;
    }

    @Override
    protected Object calculateWithService(ScopeView scopeView, IUtcTaxGlobalsCH globals, TaxInput[] taxInputs, ParentalCareService parentalCareService) {
        // Passes a single CareType rather than a set, unlike the deduction functions built on the
        // same service.
        return parentalCareService.parentalCareAmount(CareType.PARENTAL, globals, taxInputs);
    }

}
