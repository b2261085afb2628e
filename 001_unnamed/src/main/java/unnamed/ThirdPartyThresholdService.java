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

            // The checks use identity, so only the ZERO and ONE constants themselves return early;
            // an equal value created elsewhere falls through.
            if (childStageAmount == null || childStageAmount == BigDecimal.ZERO || childStageAmount == BigDecimal.ONE) {
                return childStageAmount;
            }

            TransportCostService transportCostService = getCalcService(ModuleType.CH, TransportCostService.class);
            BigDecimal mediumTransport = transportCostService.calcTravelCost(paramMap, input);

            // A null or ZERO-constant travel cost gives no rate; any other cost gives the full
            // rate.
            if (mediumTransport == null || mediumTransport == BigDecimal.ZERO) {
                return null;
            }

            return FULL_AMOUNT;
        }

        return super.calcByType(type, paramMap, input);
    }
}
