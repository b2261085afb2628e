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
        // Third-party base comes from the CH module's standard child stage amount.
        if (type == CareType.THIRD_PARTY) { // third_party
            ChildStageCalcService calcService = getCalcService(ModuleType.CH, ChildStageCalcService.class);
            BigDecimal limit = calcService.childStageAmount(ChildStage.STANDARD, scope, taxpayer);
            // These are reference comparisons, so only the BigDecimal.ZERO and BigDecimal.ONE
            // instances themselves skip the travel-cost check; equal values built elsewhere do
            // not.
            if (limit != null && limit != BigDecimal.ZERO && limit != BigDecimal.ONE) {
                BigDecimal increment = getCalcService(ModuleType.CH, TransportCostService.class).calcTravelCost(scope, taxpayer);
                // Becomes full whenever the travel cost is any object other than the
                // BigDecimal.ZERO instance, including null.
                limit = increment != BigDecimal.ZERO ? FULL_AMOUNT : BigDecimal.ZERO;
            }
            return limit;
        } else return super.calcByType(type, scope, taxpayer);
    }
}
