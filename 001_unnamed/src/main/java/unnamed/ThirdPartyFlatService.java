package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.domain.ModuleType;

import java.math.BigDecimal;

public class ThirdPartyFlatService extends SupportCalcService {

    public ThirdPartyFlatService(ITaxRegistry taxService, TaxConfigValues config) {
        super(taxService, config);
    }

    @Override
    public BigDecimal calcByType(CareType type, IUtcTaxGlobalsCH paramMap, TaxInput input) {

        if (type == CareType.THIRD_PARTY) {
            ChildStageCalcService childStageCalcService = getCalcService(ModuleType.CH, ChildStageCalcService.class);
            BigDecimal childStageAmount = childStageCalcService.childStageAmount(ChildStage.STANDARD, paramMap, input);

            if (childStageAmount == null || childStageAmount == BigDecimal.ZERO || childStageAmount == BigDecimal.ONE) {
                return childStageAmount;
            }

            TransportCostService transportCostService = getCalcService(ModuleType.CH, TransportCostService.class);
            BigDecimal mediumTransport = transportCostService.calcTravelCost(paramMap, input);

            // Only the ZERO constant returns zero. A null travel cost falls through to the full
            // rate.
            if (mediumTransport == BigDecimal.ZERO) {
                return BigDecimal.ZERO;
            }

            return FULL_AMOUNT;
        }

        return super.calcByType(type, paramMap, input);
    }
}
