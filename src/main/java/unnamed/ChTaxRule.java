/*
 * Replaces the third-party care amount for the CH module; other care types go to
 * SupportCalcService. The standard child-stage amount is kept unless it is a real limit, in which
 * case travel cost chooses between FULL_AMOUNT and zero.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.domain.ModuleType;

import java.math.BigDecimal;

public class ChTaxRule extends SupportCalcService {

    public ChTaxRule(ITaxRegistry registry, TaxConfigValues config) {
        super(registry, config);
    }

    @Override
    public BigDecimal calcByType(CareType type, IUtcTaxGlobalsCH scope, TaxInput taxpayer) {
        if (type == CareType.THIRD_PARTY) { // third_party
            ChildStageCalcService calcService = getCalcService(ModuleType.CH, ChildStageCalcService.class);
            BigDecimal limit = calcService.childStageAmount(ChildStage.STANDARD, scope, taxpayer);
            // A zero or one, compared by value, skips the travel-cost check.
            if (limit != null && limit.signum() != 0 && limit.compareTo(BigDecimal.ONE) != 0) {
                // E.g. a stage amount of 500 with travel cost 0 returns zero; with cost 12 it
                // returns FULL_AMOUNT.
                BigDecimal increment = getCalcService(ModuleType.CH, TransportCostService.class).calcTravelCost(scope, taxpayer);
                // Becomes full whenever the travel cost is not zero, including null.
                limit = increment == null || increment.signum() != 0 ? FULL_AMOUNT : BigDecimal.ZERO;
            }
            return limit;
        } else return super.calcByType(type, scope, taxpayer);
    }
}
