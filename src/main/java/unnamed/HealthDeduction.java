/*
 * Computes the total health cost deduction across every health cost type through a
 * HealthCostService. Bridges for the globals, for revenue from operand 1 and for health costs from
 * operand 2 are built. The service for the scope and globals is then asked for the deduction in
 * Default mode.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcHealthCosts;
import com.beltavia.utc.calc.core.IUtcRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.Arrays;
import java.util.HashSet;
import java.util.logging.Level;
import java.util.logging.Logger;

public class HealthDeduction extends AbstractTaxServiceFunction<HealthCostService> {
    private final static Logger logger = Logger.getLogger(HealthDeduction.class.getName());

    @Override
    public String getFunctionName() {
        return "healthDeduction";
    }

    @Override
    public String getSignature() {
        return getFunctionName() + "(globalsIntf, revenueIntf, healthCostsIntf [, targetCanton = null])";
    }

    @Override
    protected final Object evaluate(ScopeView scope) {
        // A missing service returns null; any Throwable is logged at WARNING and also turns into
        // null.
        try {
            IUtcTaxGlobalsCH globals = this.createGlobalsBridge(scope);
            IUtcRevenue revenue = this.createRevenueBridge(1, scope);
            IUtcHealthCosts healthCosts = this.createHealthCostsBridge(2, scope);
            HealthCostService tcs = getTaxCalcService(getServiceClass(), scope, globals);

            if (tcs == null) {
                return null;
            }

            // A fresh set of every HealthCostType value is built on each call, so the deduction
            // covers all cost types, including any type later added to the enum.
            return tcs.healthCostDeduction(new HashSet<>(Arrays.asList(HealthCostType.values())), globals, revenue, healthCosts, HealthCostMode.Default);
        } catch (Throwable e) {
            logger.log(Level.WARNING, "Unexpected", e);

            return null;
        }
    }

    /**
     * Three or four operands; the fourth is the optional target canton.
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
