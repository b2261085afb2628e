/*
 * Computes one deduction by the chosen method. EFFECTIVE limits the entered effective amount with
 * the inherited applyCap. FLAT builds a lump sum from the DependentMain revenue with the inherited
 * calculateLumpSum. STANDARD takes the larger of the entered expenses and flat values, with no
 * cap. getLumpSumRule and getCap supply the base class with the further-lump-sum rule and the
 * side-lump-sum maximum from ServiceConfig.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcPersonalRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;

public class DependentCalculator extends AbstractLumpSumCalc implements DependentCalc {

    public DependentCalculator(ITaxRegistry registry, ServiceConfig serviceConfig) {
        super(registry, serviceConfig);
    }

    @Override
    protected ExpenseRateConfig getLumpSumRule() {
        return getServiceConfig().getFurtherLumpSum();
    }

    @Override
    protected BigDecimal getCap() {
        return getServiceConfig().getSideLumpSumMax();
    }

    @Override
    public boolean requires(IUtcId req) {
        // A revenue id other than DependentMain returns false here rather than falling through to
        // the superclass.
        if (req instanceof IUtcPersonalRevenue.Id) {
            switch ((IUtcPersonalRevenue.Id) req) {
                case DependentMain:
                    return true;
                default:
                    return false;
            }
        }
        if (req instanceof ExpenseKey) {
            // Only the three qualification keys answer true; every other ExpenseKey is refused
            // without asking the superclass.
            switch ((ExpenseKey) req) {
                case QualificationExpenses:
                case QualificationEffective:
                case QualificationFlat:
                    return true;
                default:
                    return false;
            }
        }
        return super.requires(req);
    }

    @Override
    public BigDecimal calculate(DependentMethod mode, IUtcTaxGlobalsCH globals, IUtcPersonalRevenue revenue, JobExpenses expenses) {
        // STANDARD uses neither globals nor revenue, and any method not listed gives null.
        switch (mode) {
            case EFFECTIVE:
                return applyCap(globals, expenses.getQualificationEffective());
            case FLAT:
                return calculateLumpSum(globals, revenue.getDependentMain());
            case STANDARD:
                return DecimalUtils.maxOf(expenses.getQualificationExpenses(), expenses.getQualificationFlat());
            default:
                return null;
        }
    }
}
