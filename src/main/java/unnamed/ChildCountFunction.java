/*
 * Script function childCount returns childStageAmount for ChildStage.STANDARD from the
 * ChildStageCalcService that ChildCalcFunction resolves. It returns null when no service is found.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.logging.Logger;

public class ChildCountFunction extends ChildCalcFunction<ChildStageCalcService> {
    
    private static final Logger LOGGER = Logger.getLogger(ChildCountFunction.class.getName());
    
    @Override
    public String getFunctionName() {
        return "childCount";
    }
    
    @Override
    protected Class<ChildStageCalcService> getServiceClass() {
        return ChildStageCalcService.class;
    }

    @Override
    protected Object calculateWithService(ScopeView scopeView, IUtcTaxGlobalsCH globals, TaxInput[] taxInputs, ChildStageCalcService childStageService) {
        // Passes a single stage value rather than a set of stages, unlike childDeduction.
        return childStageService.childStageAmount(ChildStage.STANDARD, globals, taxInputs);
    }

}
