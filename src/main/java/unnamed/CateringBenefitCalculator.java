/*
 * Turns a catering mode into one amount. Day-based modes pass a configured catering rule and the
 * matching day count from the job expenses to the inherited calculateCatering. MAX_ modes return
 * the inherited cap for a rule, RATE_ modes return the inherited limit for a rule, and STANDARD
 * caps the sum of the entered amounts. The four rules come from ServiceConfig: shift half, shift
 * full, half catering and full catering. Subsidized modes use a half variant and unsubsidized
 * modes a full variant. requires lists the expense keys these paths read.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcPersonalRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;

public class CateringBenefitCalculator extends AbstractCateringCalc implements JobCateringCalculation {

    public CateringBenefitCalculator(ITaxRegistry registry, ServiceConfig serviceConfig) {
        super(registry, serviceConfig);
    }

    @Override
    public BigDecimal calculateBenefit(CateringMode mode, IUtcTaxGlobalsCH globals, IUtcPersonalRevenue revenue, JobExpenses expenses) {
        // MAXIMUM gives the same value as MAX_UNSUBSIDIZED, the full-catering cap. A null mode
        // makes this switch throw NullPointerException before any case runs.
        switch (mode) {
            case SHIFT_SUBSIDIZED:
                return calculateCatering(getServiceConfig().getShiftHalf(), globals, expenses.getCateringShiftDaysSubsidized());
            case SHIFT_UNSUBSIDIZED:
                return calculateCatering(getServiceConfig().getShiftFull(), globals, expenses.getCateringShiftDaysUnsubsidized());
            case SUBSIDIZED:
                return calculateCatering(getServiceConfig().getHalfCatering(), globals, expenses.getCateringDaysSubsidized());
            case UNSUBSIDIZED:
                return calculateCatering(getServiceConfig().getFullCatering(), globals, expenses.getCateringDaysUnsubsidized());
            case MAX_SHIFT_SUBSIDIZED:
                return calculateCateringCap(getServiceConfig().getShiftHalf(), globals);
            case MAX_SHIFT_UNSUBSIDIZED:
                return calculateCateringCap(getServiceConfig().getShiftFull(), globals);
            case MAX_SUBSIDIZED:
                return calculateCateringCap(getServiceConfig().getHalfCatering(), globals);
            case MAX_UNSUBSIDIZED:
                return calculateCateringCap(getServiceConfig().getFullCatering(), globals);
            case RATE_SHIFT_SUBSIDIZED:
                return getCateringLimit(getServiceConfig().getShiftHalf(), globals);
            case RATE_SHIFT_UNSUBSIDIZED:
                return getCateringLimit(getServiceConfig().getShiftFull(), globals);
            case RATE_SUBSIDIZED:
                return getCateringLimit(getServiceConfig().getHalfCatering(), globals);
            case RATE_UNSUBSIDIZED:
                return getCateringLimit(getServiceConfig().getFullCatering(), globals);
            case STANDARD:
                return calculateStandard(globals, revenue, expenses);
            case MAXIMUM:
                return calculateCateringCap(getServiceConfig().getFullCatering(), globals);
            // Modes not handled above give null instead of an amount, so callers must treat null
            // as no result.
            default:
                return null;
        }
    }

    /**
     * Groups the entered amounts into subsidized (plain plus shift) and unsubsidized (plain plus
     * shift), totals them and limits the total by one cap. Unlike the day-based modes, it works
     * from the entered amounts and not from day counts.
     */
    protected BigDecimal calculateStandard(
            IUtcTaxGlobalsCH globals,
            IUtcPersonalRevenue revenue,
            JobExpenses expenses
    ) {
        BigDecimal lowAmount = DecimalUtils.add(expenses.getCateringSubsidized(), expenses.getCateringShiftSubsidized());
        BigDecimal highAmount = DecimalUtils.add(expenses.getCateringUnsubsidized(), expenses.getCateringShiftUnsubsidized());
        BigDecimal totalAmount = DecimalUtils.add(lowAmount, highAmount);
        BigDecimal sumCateringMaxUncapped;
        // the full catering cap applies as soon as any unsubsidized amount is present
        if (highAmount != null) {
            // Example: subsidized 800 plus unsubsidized 600 gives a total of 1400. With a
            // full-catering cap of 3200 the result is 1400, and a cap below 1400 would be returned
            // instead.
            sumCateringMaxUncapped = DecimalUtils.minNullable(totalAmount,
                    calculateCateringCap(getServiceConfig().getFullCatering(),globals));
        } else {
            sumCateringMaxUncapped = DecimalUtils.minNullable(totalAmount,
                    calculateCateringCap(getServiceConfig().getHalfCatering(),globals));
        }
        return sumCateringMaxUncapped;
    }

    @Override
    public boolean requires(IUtcId req) {
        // Any ExpenseKey outside these eight gives false directly; only ids of other types reach
        // the superclass.
        if (req instanceof ExpenseKey) {
            switch ((ExpenseKey) req) {
                case CateringDaysSubsidized:
                case CateringDaysUnsubsidized:
                case CateringSubsidized:
                case CateringUnsubsidized:
                case CateringShiftDaysSubsidized:
                case CateringShiftDaysUnsubsidized:
                case CateringShiftSubsidized:
                case CateringShiftUnsubsidized:
                    return true;
                default:
                    return false;
            }
        }
        return super.requires(req);
    }
}
