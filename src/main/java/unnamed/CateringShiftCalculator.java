/*
 * Replaces the parent's calculateCatering, so every day-based mode dispatched by
 * CateringBenefitCalculator prorates the rule's limit per working day and then caps it.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;

/**
 * Catering calculator that prorates the catering limit over the configured
 * working days and caps the result.
 */
public class CateringShiftCalculator extends CateringBenefitCalculator {

    public CateringShiftCalculator(ITaxRegistry registry, ServiceConfig serviceConfig) {
        super(registry, serviceConfig);
    }

    @Override
    BigDecimal calculateCatering(ShiftSpec limit, IUtcTaxGlobalsCH globals, BigDecimal daysCount) {
        // Example: a limit of 3200, 220 working days and 110 days give 1600 before any rounding.
        // The smaller of that value and applyTaxDays on the full limit is returned.
        BigDecimal maxAmountFromLimit = DecimalUtils.multiply(daysCount,
                DecimalUtils.divide(
                        limit.getMaxLimit(),
                        getServiceConfig().getMaxWorkingDays()
                )
        );

        return DecimalUtils.minNullable(maxAmountFromLimit, applyTaxDays(globals, limit.getMaxLimit()));
    }
}
