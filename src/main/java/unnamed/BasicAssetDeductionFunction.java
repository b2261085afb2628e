/*
 * Script function basicAssetDeduction builds the globals bridge and the child inputs, then looks
 * up the HouseholdCalcService. It returns that service's householdAllowance for the household
 * types given by getAllowedTypes. Because evaluate is final, subclasses can change only that type
 * set. The child inputs are read from position 1, which is where childInterface sits in
 * getSignature. A missing service, or any failure at all, yields null.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BasicAssetDeductionFunction extends AbstractTaxServiceFunction<HouseholdCalcService> {

    private static final Logger LOGGER = Logger.getLogger(BasicAssetDeductionFunction.class.getName());

    private final static Set<HouseholdType> types = new HashSet<>();

    static {
        types.add(HouseholdType.STANDARD);
    }

    @Override
    public String getFunctionName() {
        return "basicAssetDeduction";
    }

    @Override
    public String getSignature() {
        return getFunctionName() + "(globalsInterface, childInterface [, targetCanton])";
    }

    /**
     * Hook for subclasses; this base returns a set holding only STANDARD.
     */
    protected Set<HouseholdType> getAllowedTypes() {
        return types;
    }

    @Override
    protected final Object evaluate(ScopeView scopeView) {
        try {
            IUtcTaxGlobalsCH globals = createGlobalsBridge(scopeView);
            TaxInput[] taxInputs = createChildBridges(1, scopeView);

            HouseholdCalcService childStageService = getTaxCalcService(getServiceClass(), scopeView, globals);
            // No service found for this scope, so the function yields null instead of an
            // allowance.
            if (childStageService == null) {
                return null;
            }

            return childStageService.householdAllowance(getAllowedTypes(), globals, taxInputs);
        } catch (Throwable e) {
            LOGGER.log(Level.WARNING, "Unexpected", e);
            return null;
        }
    }

    @Override
    protected Class getServiceClass() {
        return HouseholdCalcService.class;
    }

    @Override
    protected int getMinArgCount() {
        // Two required arguments plus the optional target canton, matching getSignature.
        return 2;
    }

    @Override
    protected int getMaxArgCount() {
        return 3;
    }
}
