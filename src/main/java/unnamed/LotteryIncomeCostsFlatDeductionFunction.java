/*
 * Script function lotteryIncomeCostsFlatDeduction builds the globals bridge and security deduction
 * inputs from position 1. It then asks the ProgressiveTaxService for calculateReduction over those
 * inputs. The inputs are built before the service lookup, inside the try block, so a failure there
 * is also logged and turned into null.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LotteryIncomeCostsFlatDeductionFunction
        extends AbstractTaxServiceFunction<ProgressiveTaxService> {

    private static final Logger LOGGER = Logger.getLogger(LotteryIncomeCostsFlatDeductionFunction.class.getName());

    @Override
    public String getFunctionName() {
        return "lotteryIncomeCostsFlatDeduction";
    }

    @Override
    public String getSignature() {
        return getFunctionName() + "(globalsInterface, securityIntf [, targetCanton])";
    }

    @Override
    protected final Object evaluate(ScopeView scopeView) {
        try {
            IUtcTaxGlobalsCH globals = createGlobalsBridge(scopeView);
            RevenueDeductionInput[] deductionInputs = createSecurityBridges(1, scopeView);
            ProgressiveTaxService taxCalcService = getTaxCalcService(getServiceClass(), scopeView, globals);
            // The braceless if covers only the return; the reduction below runs whenever a service
            // exists.
            if (taxCalcService == null) 
                return null;

            return taxCalcService.calculateReduction(globals, deductionInputs);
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
        // The globals and the security interface are required; the target canton is an optional
        // third argument.
        return 2;
    }

    @Override
    protected int getMaxArgCount() {
        return 3;
    }
}
