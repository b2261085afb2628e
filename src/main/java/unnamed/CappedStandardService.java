/*
 * Derives a child's rate from the standard CH child-stage amount. A null, zero or FULL_AMOUNT
 * amount is passed through unchanged. Any other amount is replaced by FULL_AMOUNT when a travel
 * cost is present, and by zero otherwise.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.domain.ModuleType;

import java.math.BigDecimal;

public class CappedStandardService extends BaseRateCalc {
    public CappedStandardService(ITaxRegistry ctx, TaxConfigValues config) {
        super(ctx, config);
    }

    @Override
    public BigDecimal calcRate(ChildStage standard,
                               IUtcTaxGlobalsCH tc, TaxInput taxPeriodInputs) {

        BigDecimal baseAmount = getCalcService(ModuleType.CH, ChildStageCalcService.class)
                .childStageAmount(standard, tc, taxPeriodInputs);

        if (baseAmount != null && baseAmount.signum() != 0
                && baseAmount.compareTo(FULL_AMOUNT) != 0) {
            BigDecimal cost = getCalcService(ModuleType.CH, TransportCostService.class)
                    .calcTravelCost(tc, taxPeriodInputs);
            // Any non-null travel cost yields FULL_AMOUNT, including zero; only a null cost falls
            // through to zero.
            if (cost != null)
                return FULL_AMOUNT;
            return BigDecimal.ZERO;
        }
        return baseAmount;
    }
}
