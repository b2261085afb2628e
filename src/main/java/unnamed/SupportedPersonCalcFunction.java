/*
 * Base for script functions that take globals, supported-person data and an optional canton code.
 * The final evaluate builds the globals bridge and item results from position 1, then looks up the
 * subclass's service. It calls calculateWithService only when that service is found, otherwise
 * returning null. It resolves supportedPerson interface ids through HouseholdSection and leaves
 * other prefixes to the inherited createInterfaceId.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.TaxCalcConfig;
import com.beltavia.utc.calc.core.TaxCalcService;

import java.util.logging.Logger;

public abstract class SupportedPersonCalcFunction<T extends TaxCalcService<? extends TaxCalcConfig>> extends AbstractTaxServiceFunction<T> {

    private static final Logger LOGGER = Logger.getLogger(SupportedPersonCalcFunction.class.getName());

    @Override
    protected int getMaxArgCount() {
        return 3;
    }

    @Override
    protected int getMinArgCount() {
        return 2;
    }

    @Override
    public String getSignature() {
        return getFunctionName() + "(globalsInterface, supportedPersonInterface [, cantonCode])";
    }

    @Override
    protected IUtcId createInterfaceId(String interfacePrefix, String id) {

        if ("supportedPerson".equals(interfacePrefix)) {
            return HouseholdSection.findId(id);
        }

        return super.createInterfaceId(interfacePrefix, id);
    }

    @Override
    protected final Object evaluate(ScopeView scopeView) {
        IUtcTaxGlobalsCH globals = createGlobalsBridge(scopeView);
        ItemResult[] itemResults = createSupportedPersonBridges(1, scopeView);

        T taxCalcService = getTaxCalcService(getServiceClass(), scopeView, globals);
        if (taxCalcService != null) {
            return calculateWithService(scopeView, globals, itemResults, taxCalcService);
        }

        return null;
    }

    /**
     * Receives ItemResult arrays rather than TaxInput arrays; the service argument is never null
     * when evaluate calls it.
     */
    protected abstract Object calculateWithService(ScopeView scopeView, IUtcTaxGlobalsCH globals, ItemResult[] itemResults, T childStageCalcService);

}
