/*
 * Returns the health cost limit for a revenue in Default mode, as computed by a HealthCostService.
 * evaluate builds the globals bridge and a revenue bridge from operand 1, then looks up the
 * service for the scope and globals. It passes only the revenue and the mode to healthCostLimit;
 * this function takes no health costs operand.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.logging.Level;
import java.util.logging.Logger;

public class DiseaseAndAccidentRetention extends AbstractTaxServiceFunction<HealthCostService> {
    private final static Logger logger = Logger.getLogger(DiseaseAndAccidentRetention.class.getName());

    @Override
    public String getFunctionName() {
        return "diseaseAndAccidentRetention";
    }

    @Override
    public String getSignature() {
        return getFunctionName() + "(globalsIntf, revenueIntf [, targetCanton = null])";
    }

    @Override
    protected final Object evaluate(ScopeView scope) {
        // Null results from a missing service or from any Throwable; the throwable is logged at
        // WARNING first.
        try {
            IUtcTaxGlobalsCH globals = this.createGlobalsBridge(scope);
            IUtcRevenue revenue = this.createRevenueBridge(1, scope);
            HealthCostService tcs = getTaxCalcService(getServiceClass(), scope, globals);

            if (tcs == null) {
                return null;
            }

            return tcs.healthCostLimit(revenue, HealthCostMode.Default);
        } catch (Throwable e) {
            logger.log(Level.WARNING, "Unexpected", e);

            return null;
        }
    }

    /**
     * Two or three operands: globals, revenue and an optional target canton.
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
