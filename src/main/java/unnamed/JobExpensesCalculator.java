/*
 * Computes one further-deduction amount by the chosen mode. EFFECTIVE limits the entered effective
 * amount with the inherited applyCap. FLAT builds a lump sum from the JobExpensesFlatBase revenue
 * with the inherited calculateLumpSum. STANDARD takes the larger of the entered expenses and flat
 * values, with no cap. getLumpSumRule and getCap supply the base class with the main-lump-sum rule
 * and the further-lump-sum maximum from ServiceConfig.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcPersonalRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;

public class JobExpensesCalculator extends AbstractLumpSumCalc implements JobFurtherDeductionCalculation {

    public JobExpensesCalculator(ITaxRegistry registry, ServiceConfig serviceConfig) {
        super(registry, serviceConfig);
    }

    @Override
    protected ExpenseRateConfig getLumpSumRule() {
        return getServiceConfig().getMainLumpSum();
    }

    @Override
    protected BigDecimal getCap() {
        return getServiceConfig().getFurtherLumpSumMax();
    }

    @Override
    public boolean requires(IUtcId req) {
        // A revenue id other than JobExpensesFlatBase returns false here rather than falling
        // through to the superclass.
        if (req instanceof IUtcPersonalRevenue.Id) {
            switch ((IUtcPersonalRevenue.Id) req) {
                case JobExpensesFlatBase:
                    return true;
                default:
                    return false;
            }
        }
        if (req instanceof ExpenseKey) {
            // Only the three further-expense keys answer true; every other ExpenseKey is refused
            // without asking the superclass.
            switch ((ExpenseKey) req) {
                case FurtherExpenses:
                case FurtherEffective:
                case FurtherFlat:
                    return true;
                default:
                    return false;
            }
        }
        return super.requires(req);
    }

    @Override
    public BigDecimal calculateExpenses(FurtherDeductionMode mode, IUtcTaxGlobalsCH globals, IUtcPersonalRevenue revenue, JobExpenses expenses) {
        // STANDARD uses neither globals nor revenue, and any mode not listed gives null.
        switch (mode) {
            case EFFECTIVE:
                return applyCap(globals, expenses.getFurtherEffective());
            case FLAT:
                return calculateLumpSum(globals, revenue.getJobExpensesFlatBase());
            case STANDARD:
                return DecimalUtils.maxOf(expenses.getFurtherExpenses(), expenses.getFurtherFlat());
            default:
                return null;
        }
    }
}
