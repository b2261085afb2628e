/*
 * Replaces the third-party rate with one built from two other CH services: the STANDARD
 * child-stage amount and, when that amount is not null, zero or one, the travel cost.
 * calcThirdPartyShare calls calcByType, so this rate sets its cap. All other care kinds keep the
 * inherited rate.
 */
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

            // A zero or one, compared by value, returns early; any other value goes on to the
            // travel-cost check.
            if (childStageAmount == null || childStageAmount.signum() == 0 || childStageAmount.compareTo(BigDecimal.ONE) == 0) {
                return childStageAmount;
            }

            TransportCostService transportCostService = getCalcService(ModuleType.CH, TransportCostService.class);
            BigDecimal mediumTransport = transportCostService.calcTravelCost(paramMap, input);

            // Example: a child-stage amount of 0.5 with zero travel cost gives null, so
            // calcThirdPartyShare returns null; any nonzero travel cost gives FULL_AMOUNT.
            if (mediumTransport == null || mediumTransport.signum() == 0) {
                return null;
            }

            return FULL_AMOUNT;
        }

        return super.calcByType(type, paramMap, input);
    }
}
