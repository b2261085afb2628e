/*
 * Returns the health cost limit for a revenue in Regular mode through a HealthCostService. Only
 * the globals bridge and a revenue bridge from operand 1 are built. The service is resolved from
 * the scope and globals, and only the revenue and HealthCostMode.Regular go to healthCostLimit.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.logging.Level;
import java.util.logging.Logger;

public class DiseaseAndAccidentRetentionRegular extends AbstractTaxServiceFunction<HealthCostService> {
    private final static Logger logger = Logger.getLogger(DiseaseAndAccidentRetentionRegular.class.getName());

    @Override
    public String getFunctionName() {
        return "diseaseAndAccidentRetentionRegular";
    }

    @Override
    public String getSignature() {
        return getFunctionName() + "(globalsIntf, revenueIntf [, targetCanton = null])";
    }

    @Override
    protected final Object evaluate(ScopeView scope) {
        // A missing service gives null. Any Throwable is logged at WARNING and likewise turned
        // into null.
        try {
            IUtcTaxGlobalsCH globals = this.createGlobalsBridge(scope);
            IUtcRevenue revenue = this.createRevenueBridge(1, scope);
            HealthCostService tcs = getTaxCalcService(getServiceClass(), scope, globals);

            if (tcs == null) {
                return null;
            }

            return tcs.healthCostLimit(revenue, HealthCostMode.Regular);
        } catch (Throwable e) {
            logger.log(Level.WARNING, "Unexpected", e);

            return null;
        }
    }

    /**
     * Two operands are required; a third, the target canton, is optional.
     */
    @Override
    protected int getMinArgCount() {
        return 2;
    }

    @Override
    protected int getMaxArgCount() {
        return 3;
    }

    @Override
    protected Class<HealthCostService> getServiceClass() {
        return HealthCostService.class;
    }
}
