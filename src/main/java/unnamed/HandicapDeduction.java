/*
 * Computes the handicap part of the health cost deduction through a HealthCostService. evaluate
 * builds bridges for the globals, for revenue from operand 1 and for health costs from operand 2.
 * It resolves the service for the scope and globals, then requests the deduction over the Handicap
 * cost type alone, in Default mode.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcHealthCosts;
import com.beltavia.utc.calc.core.IUtcRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

public class HandicapDeduction extends AbstractTaxServiceFunction<HealthCostService> {
    private final static Logger logger = Logger.getLogger(HandicapDeduction.class.getName());

    @Override
    public String getFunctionName() {
        return "handicapDeduction";
    }

    @Override
    public String getSignature() {
        return getFunctionName() + "(globalsIntf, revenueIntf, healthCostsIntf [, targetCanton = null])";
    }

    @Override
    protected final Object evaluate(ScopeView scope) {
        // Returns null when no service is found. Any Throwable raised while building the bridges
        // or inside the service is logged at WARNING and also yields null.
        try {
            IUtcTaxGlobalsCH globals = this.createGlobalsBridge(scope);
            IUtcRevenue revenue = this.createRevenueBridge(1, scope);
            IUtcHealthCosts healthCosts = this.createHealthCostsBridge(2, scope);
            HealthCostService tcs = getTaxCalcService(getServiceClass(), scope, globals);

            if (tcs == null) {
                return null;
            }

            return tcs.healthCostDeduction(Collections.singleton(HealthCostType.Handicap), globals, revenue, healthCosts, HealthCostMode.Default);
        } catch (Throwable e) {
            logger.log(Level.WARNING, "Unexpected", e);

            return null;
        }
    }

    /**
     * Three or four operands: globals, revenue, health costs and an optional target canton.
     */
    @Override
    protected int getMinArgCount() {
        return 3;
    }

    @Override
    protected int getMaxArgCount() {
        return 4;
    }

    @Override
    protected Class<HealthCostService> getServiceClass() {
        return HealthCostService.class;
    }
}
