/*
 * Script function educationCostDeduction returns calcPersonalCost from the PersonalCostService
 * that ChildCalcFunction resolves. It returns null if no service is found.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.logging.Logger;

public class EducationCostDeductionFunction extends ChildCalcFunction<PersonalCostService> {
    
    private static final Logger LOGGER = Logger.getLogger(EducationCostDeductionFunction.class.getName());
    
    @Override
    public String getFunctionName() {
        return "educationCostDeduction";
    }
    
    @Override
    protected Class<PersonalCostService> getServiceClass() {
        return PersonalCostService.class;
    }

    @Override
    protected Object calculateWithService(ScopeView scopeView, IUtcTaxGlobalsCH globals, TaxInput[] taxInputs, PersonalCostService personalCostService) {
        // Only the globals and the child inputs are passed; the scope view goes unused in this
        // method.
        return personalCostService.calcPersonalCost(globals, taxInputs);
    }

}
