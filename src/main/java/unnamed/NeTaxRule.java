/*
 * Gives the third-party care amount for the NE module as the standard child-stage amount or zero;
 * other care types go to SupportCalcService.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.domain.ModuleType;

import java.math.BigDecimal;

public class NeTaxRule extends SupportCalcService {

    public NeTaxRule(ITaxRegistry registry, TaxConfigValues config) {
        super(registry, config);
    }

    @Override
    public BigDecimal calcByType(CareType type, IUtcTaxGlobalsCH scope, TaxInput taxpayer) {
        if (type == CareType.THIRD_PARTY) { // thirdparty
            ChildStageCalcService moduleService = getCalcService(ModuleType.NE, ChildStageCalcService.class);
            BigDecimal limit = moduleService.childStageAmount(ChildStage.STANDARD, scope, taxpayer);

            // Zero when there is no stage amount, when it equals zero, or when isUnderAgeLimit
            // fails; otherwise the amount is returned unchanged.
            return limit == null || BigDecimal.ZERO.equals(limit) || !isUnderAgeLimit(scope, taxpayer)
                ? BigDecimal.ZERO : limit;
        }
        return super.calcByType(type, scope, taxpayer);
    }
}
