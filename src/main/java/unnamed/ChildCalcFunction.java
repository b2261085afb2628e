/*
 * Base for script functions that take globals, child data and an optional canton code. Its final
 * evaluate builds the globals bridge and the child inputs from position 1, then fetches a service
 * of the type named by the subclass's getServiceClass. It hands everything to
 * calculateWithService. When no service is found, it returns null without calling the subclass.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.TaxCalcConfig;
import com.beltavia.utc.calc.core.TaxCalcService;

import java.util.logging.Logger;

public abstract class ChildCalcFunction<T extends TaxCalcService<? extends TaxCalcConfig>> extends AbstractTaxServiceFunction<T> {

    private static final Logger LOGGER = Logger.getLogger(ChildCalcFunction.class.getName());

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
        return getFunctionName() + "(globalsInterface, childInterface [, cantonCode])";
    }

    @Override
    protected final Object evaluate(ScopeView scopeView) {
        IUtcTaxGlobalsCH globals = createGlobalsBridge(scopeView);
        TaxInput[] taxInputs = createChildBridges(1, scopeView);

        T taxCalcService = getTaxCalcService(getServiceClass(), scopeView, globals);
        if (taxCalcService != null) {
            return calculateWithService(scopeView, globals, taxInputs, taxCalcService);
        }

        return null;
    }

    /**
     * Called only with a non-null service; whatever it returns becomes the function's value
     * unchanged.
     */
    protected abstract Object calculateWithService(ScopeView scopeview, IUtcTaxGlobalsCH globals, TaxInput[] taxInputs,
            T childStageCalcService);

}
