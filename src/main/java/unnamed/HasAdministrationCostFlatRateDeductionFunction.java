/*
 * Script function hasAdministrationCostFlatRateDeduction builds only the globals bridge and looks
 * up the ProgressiveTaxService. It returns that service's isApplicable result. It reads no child
 * or revenue data, so it accepts one argument, or two with the target canton. A missing service
 * yields null, and so does any Throwable, after a warning log entry.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.logging.Level;
import java.util.logging.Logger;

public class HasAdministrationCostFlatRateDeductionFunction extends AbstractTaxServiceFunction<ProgressiveTaxService> {

    private static final Logger LOGGER = Logger.getLogger(HasAdministrationCostFlatRateDeductionFunction.class.getName());

    @Override
    public String getFunctionName() {
        return "hasAdministrationCostFlatRateDeduction";
    }

    @Override
    public String getSignature() {
        return getFunctionName() + "(globalsInterface [, targetCanton])";
    }

    @Override
    protected final Object evaluate(ScopeView scopeView) {
        try {
            IUtcTaxGlobalsCH globals = createGlobalsBridge(scopeView);
            ProgressiveTaxService taxCalcService = getTaxCalcService(getServiceClass(), scopeView, globals);
            if (taxCalcService == null) {
                return null;
            }

            // The boolean from isApplicable is boxed to a Boolean as the function's Object result.
            return taxCalcService.isApplicable();
        } catch (Throwable e) {
            LOGGER.log(Level.WARNING, "Unexpected", e);
            return null;
        }
    }

    @Override
    protected Class getServiceClass() {
        return ProgressiveTaxService.class;
    }

    @Override
    protected int getMinArgCount() {
        return 1;
    }

    @Override
    protected int getMaxArgCount() {
        return 2;
    }

}
