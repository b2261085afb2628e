package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.domain.ModuleType;

import java.math.BigDecimal;

public class ThirdPartyCapService extends SupportCalcService {

    public ThirdPartyCapService(ITaxRegistry taxService, TaxConfigValues config) {
        super(taxService, config);
    }

    @Override
    public BigDecimal calcByType(CareType type, IUtcTaxGlobalsCH paramMap, TaxInput input) {
        if (type == CareType.THIRD_PARTY) {
            ChildStageCalcService childStageCalcService = getCalcService(ModuleType.CH, ChildStageCalcService.class);
            BigDecimal childStageAmount = childStageCalcService.childStageAmount(ChildStage.STANDARD, paramMap, input);

            // The checks use identity, so only the ZERO and ONE constants themselves return early;
            // an equal value created elsewhere falls through to the travel-cost check.
            if (childStageAmount == null || childStageAmount == BigDecimal.ZERO || childStageAmount == BigDecimal.ONE) {
                return childStageAmount;
            }

            TransportCostService transportCostService = getCalcService(ModuleType.CH, TransportCostService.class);
            BigDecimal mediumTransport = transportCostService.calcTravelCost(paramMap, input);

            // No travel cost gives no third-party rate.
            if (mediumTransport == null || mediumTransport == BigDecimal.ZERO) {
                return null;
            }

            // Any other travel cost gives the full rate.
            return FULL_AMOUNT;
        }

        return super.calcByType(type, paramMap, input);
    }
}
