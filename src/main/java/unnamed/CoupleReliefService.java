package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH.GlobalsId;
import com.beltavia.utc.domain.ModuleType;

import java.math.BigDecimal;

/**
 * Variant of {@link ReliefService} whose base allocation also depends on the
 * standard child stage amount and the travel costs.
 */
public class CoupleReliefService extends ReliefService {

    public CoupleReliefService(ITaxRegistry taxRegistry, TaxConfigValues params) {
        super(taxRegistry, params);
    }

    /**
     * If the flags qualify and a standard child stage amount other than zero
     * or one exists, the full amount is granted only if travel costs exist;
     * otherwise the standard amount itself is returned.
     */
    @Override
    public BigDecimal calculateAmount(IUtcTaxGlobalsCH ctx, TaxInput input) {
        if ((input.getBirthDate() == null) || isUnderDefaultAgeLimit(ctx, input)) {
            return null;
        }

        final boolean type_1 = input.isEntitled();
        final boolean type_1a = isBelowThreshold(input.getIncome());
        final boolean type_2 = input.hasDirectSupport();
        final boolean type_3 = Boolean.TRUE.equals(input.isAllowanceReceived()) || Boolean.TRUE.equals(input.isMaintenanceReceived());
        final boolean type_4 = input.isInInstitution();
        final boolean grammar_1 = Boolean.FALSE.equals(input.isClaimedByOther());
        final boolean grammar_2 = input.hasContact();
        final boolean grammar_3 = input.isInHousehold();
        final boolean grammar_4 = input.isFinanciallySupported();
        final boolean grammar_5 = ctx.isCouple();

        // both base flags plus one of the qualifying combinations
        if (type_1 && type_1a && ((grammar_2 && (grammar_3 || grammar_4) && type_3 && grammar_5 && grammar_1) ||
                (!grammar_2 && (grammar_3 || grammar_4) && type_2 && grammar_5 && grammar_1) ||
                (grammar_2 && (grammar_3 || grammar_4) && type_4 && type_2 && grammar_1) ||
                (grammar_2 && (grammar_3 || grammar_4) && !type_4 && type_3 && grammar_1) ||
                (!grammar_2 && (grammar_3 || grammar_4) && type_2 && grammar_1))) {
            // The standard amount is always fetched from the CH module, unlike the base class,
            // which uses getModuleType().
            BigDecimal amount = ((ChildStageCalcService) getCalcService(ModuleType.CH, ChildStageCalcService.class))
                    .childStageAmount(ChildStage.STANDARD, ctx, input);

            // a standard amount other than zero or one requires travel costs
            if ((amount != null) && (amount.signum() != 0) && (amount != BigDecimal.ONE)) {
                BigDecimal travelCost = ((TransportCostService) getCalcService(ModuleType.CH, TransportCostService.class))
                        .calcTravelCost(ctx, input);
                // Without travel costs the result is null, so nothing is granted even though the
                // flags qualify. The travel-cost check compares by value.
                return ((travelCost != null) && (travelCost.signum() != 0)) ? FULL_AMOUNT : null;
            }
            // A null, zero or one standard amount is returned as the allocation itself;
            // calculateItem drops null and zero.
            return amount;
        }

        // Zero is returned when the flags fail, and calculateItem turns it into null.
        return BigDecimal.ZERO;
    }

    @Override
    public boolean requires(IUtcId input) {
        if (input instanceof GlobalsId) {
            switch ((GlobalsId) input) {
            case ModuleType:
            case PeriodFrom:
            case PeriodTo:
            case TaxYear:
                return true;
            }
        } else if (input instanceof ChildInputField) {
            switch ((ChildInputField) input) {
            case OwnIncome:
            case OwnAssets:
            case IsLivingInSharedHousehold:
                return false;
            default:
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isBelowThreshold(BigDecimal amount) {
        // This repeats the base rule: a missing income counts as below the threshold.
        return (amount == null) || (amount.doubleValue() < getServiceConfig().inflationRate());
    }

    @Override
    protected BigDecimal calcAmount(IUtcTaxGlobalsCH ctx, TaxInput input) {
        // Unused by this service; the amount comes from calcReducedCost.
        return null;
    }
}
