/*
 * Base for script functions that take globals, revenue, child data and an optional canton code.
 * The final evaluate builds the globals bridge, a revenue bridge from position 1 and child inputs
 * from position 2. It then looks up the subclass's service and calls calculateWithService only
 * when one is found, otherwise returning null. Unlike the basic asset deduction, nothing here
 * catches exceptions.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.TaxCalcConfig;
import com.beltavia.utc.calc.core.TaxCalcService;

import java.util.logging.Logger;

public abstract class ChildRevenueCalcFunction<T extends TaxCalcService<? extends TaxCalcConfig>> extends AbstractTaxServiceFunction<T> {
    
    private static final Logger LOGGER = Logger.getLogger(ChildRevenueCalcFunction.class.getName());
    
    @Override
    protected int getMaxArgCount() {
        return 4;
    }

    @Override
    protected int getMinArgCount() {
        return 3;
    }

    @Override
    public String getSignature() {
        return getFunctionName() + "(globalsInterface, revenueInterface, childInterface [, cantonCode])";
    }

    @Override
    protected final Object evaluate(ScopeView scopeView) {
        IUtcTaxGlobalsCH globals = createGlobalsBridge(scopeView);
        IUtcRevenue revenue = createRevenueBridge(1, scopeView);
        // Child inputs start one position later than in ChildCalcFunction because the revenue
        // takes position 1; reordering the signature means moving both indices together.
        TaxInput[] taxInputs = createChildBridges(2, scopeView);

        T taxCalcService = getTaxCalcService(getServiceClass(), scopeView, globals);
        if (taxCalcService != null) {
            return calculateWithService(scopeView, globals, revenue, taxInputs, taxCalcService);
        }
     
        return null;
    }
    
    protected abstract Object calculateWithService(ScopeView scopeView, IUtcTaxGlobalsCH globals, IUtcRevenue revenue, TaxInput[] taxInputs, T childStageCalcService);
    
}
