/*
 * Computes one sideline deduction by the chosen method. EFFECTIVE limits the entered effective
 * amount with the inherited applyCap. FLAT builds a lump sum from the DependentSideline revenue
 * with the inherited calculateLumpSum. STANDARD takes the larger of the entered expenses and flat
 * values, with no cap. getLumpSumRule and getCap supply the base class with the side-lump-sum rule
 * and the reentry maximum from ServiceConfig.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcPersonalRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;

public class SidelineCalculator extends AbstractLumpSumCalc implements SidelineCalc {

    public SidelineCalculator(ITaxRegistry registry, ServiceConfig serviceConfig) {
        super(registry, serviceConfig);
    }

    @Override
    protected ExpenseRateConfig getLumpSumRule() {
        return getServiceConfig().getSideLumpSum();
    }

    @Override
    protected BigDecimal getCap() {
        return getServiceConfig().getReentryMax();
    }

    @Override
    public boolean requires(IUtcId req) {
        // DependentMain and DependentSideline both answer true; any other revenue id returns false
        // rather than falling through to the superclass.
        if (req instanceof IUtcPersonalRevenue.Id) {
            switch ((IUtcPersonalRevenue.Id) req) {
                case DependentMain:
                case DependentSideline:
                    return true;
                default:
                    return false;
            }
        }
        if (req instanceof ExpenseKey) {
            // Only the three sideline keys answer true; every other ExpenseKey is refused without
            // asking the superclass.
            switch ((ExpenseKey) req) {
                case SidelineEffective:
                case SidelineExpenses:
                case SidelineFlat:
                    return true;
                default:
                    return false;
            }
        }
        return super.requires(req);
    }

    @Override
    public BigDecimal calculate(SidelineMethod mode, IUtcTaxGlobalsCH globals, IUtcPersonalRevenue revenue, JobExpenses expenses) {
        // STANDARD uses neither globals nor revenue, and any method not listed gives null.
        switch (mode) {
            case EFFECTIVE:
                return applyCap(globals, expenses.getSidelineEffective());
            case FLAT:
                return calculateLumpSum(globals, revenue.getDependentSideline());
            case STANDARD:
                return DecimalUtils.maxOf(expenses.getSidelineExpenses(), expenses.getSidelineFlat());
            default:
                return null;
        }
    }
}
