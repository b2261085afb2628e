package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.domain.ModuleType;

import java.math.BigDecimal;

public class ThirdPartyThresholdService extends SupportCalcService {

    public ThirdPartyThresholdService(ITaxRegistry taxService, TaxConfigValues config) {
        super(taxService, config);
    }

    @Override
    public BigDecimal calcByType(CareType type, IUtcTaxGlobalsCH paramMap, TaxInput input) {
        if (type == CareType.THIRD_PARTY) {
            ChildStageCalcService childStageCalcService = getCalcService(ModuleType.CH, ChildStageCalcService.class);
            BigDecimal childStageAmount = childStageCalcService.childStageAmount(ChildStage.STANDARD, paramMap, input);

            // A zero or one, compared by value, returns early; any other value falls through.
            if (childStageAmount == null || childStageAmount.signum() == 0 || childStageAmount.compareTo(BigDecimal.ONE) == 0) {
                return childStageAmount;
            }

            TransportCostService transportCostService = getCalcService(ModuleType.CH, TransportCostService.class);
            BigDecimal mediumTransport = transportCostService.calcTravelCost(paramMap, input);

            // A null or zero travel cost gives no rate; any other cost gives the full
            // rate.
            if (mediumTransport == null || mediumTransport.signum() == 0) {
                return null;
            }

            return FULL_AMOUNT;
        }

        return super.calcByType(type, paramMap, input);
    }
}
