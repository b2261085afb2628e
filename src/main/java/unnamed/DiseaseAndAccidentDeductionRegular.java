/*
 * Computes the disease and accident health cost deduction in Regular mode by delegating to a
 * HealthCostService. The globals bridge, a revenue bridge from operand 1 and a health costs bridge
 * from operand 2 are built first. The service for the scope and globals is then asked for the
 * deduction over the DiseaseAndAccident type only.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcHealthCosts;
import com.beltavia.utc.calc.core.IUtcRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DiseaseAndAccidentDeductionRegular extends AbstractTaxServiceFunction<HealthCostService> {
    private final static Logger logger = Logger.getLogger(DiseaseAndAccidentDeductionRegular.class.getName());

    @Override
    public String getFunctionName() {
        return "diseaseAndAccidentDeductionRegular";
    }

    @Override
    public String getSignature() {
        return getFunctionName() + "(globalsIntf, revenueIntf, healthCostsIntf [, targetCanton = null])";
    }

    @Override
    protected final Object evaluate(ScopeView scope) {
        // Null is returned when no service is found or when anything throws; a throwable is logged
        // at WARNING before the null is returned.
        try {
            IUtcTaxGlobalsCH globals = this.createGlobalsBridge(scope);
            IUtcRevenue revenue = this.createRevenueBridge(1, scope);
            IUtcHealthCosts healthCosts = this.createHealthCostsBridge(2, scope);
            HealthCostService tcs = getTaxCalcService(getServiceClass(), scope, globals);

            if (tcs == null) {
                return null;
            }

            // The cost-type set holds the single DiseaseAndAccident entry, and the mode passed is
            // HealthCostMode.Regular.
            return tcs.healthCostDeduction(Collections.singleton(HealthCostType.DiseaseAndAccident), globals, revenue, healthCosts, HealthCostMode.Regular);
        } catch (Throwable e) {
            logger.log(Level.WARNING, "Unexpected", e);

            return null;
        }
    }

    /**
     * Accepts three operands plus an optional fourth, the target canton.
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
