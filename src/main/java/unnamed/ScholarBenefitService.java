/*
 * Decides, per child input, whether the full amount applies, returning FULL_AMOUNT or null.
 * calcBaseAmount and calcSupportAmount both depend on isIncomeAboveLimit and then test household
 * and activity flags. calcSupportAmount also compares the input's income with the configured extra
 * rate. calcAmount instead asks the ZG module's child-stage service for the standard amount, and
 * only for children under the default age limit with a partner income recorded.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.TaxCalcConfig;
import com.beltavia.utc.domain.ModuleType;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

/**
 * Decides whether a child is eligible for the full amount, based on the
 * child's inputs and the configured income threshold.
 */
public class ScholarBenefitService extends BaseRateCalc {

    /**
     * Pre-scholar and scholar stages.
     */
    private static final Set<ChildStage> basicCategories = new HashSet<>();

    /**
     * Pre-scholar, scholar and post-scholar stages.
     */
    private static final Set<ChildStage> extendedCategories = new HashSet<>();

    static {
        // Both sets are filled once when the class loads, and extendedCategories holds the basic
        // stages plus POST_SCHOLAR.
        basicCategories.add(ChildStage.PRE_SCHOLAR);
        basicCategories.add(ChildStage.SCHOLAR);
        extendedCategories.add(ChildStage.PRE_SCHOLAR);
        extendedCategories.add(ChildStage.SCHOLAR);
        extendedCategories.add(ChildStage.POST_SCHOLAR);
    }

    public ScholarBenefitService(ITaxRegistry ctx, TaxConfigValues config) {
        super(ctx, config);
    }

    public ExtraRateConfig getConfig() {
        return (ExtraRateConfig) super.getServiceConfig();
    }

    @Override
    public BigDecimal calcBaseAmount(TaxInput taxPeriodInputs) {
        // An income above the limit returns null before any household flag is read.
        if (isIncomeAboveLimit(taxPeriodInputs))
            return null;
        boolean workHome = false;
        if (!taxPeriodInputs.isParent())
            workHome = true;
        boolean livingAlone = taxPeriodInputs.isLivingAlone();
        // Boolean.TRUE.equals treats a null flag as false, and living alone or this flag alone
        // gives the full amount.
        boolean workMinimum = Boolean.TRUE.equals(taxPeriodInputs.isDisabled());
        if (livingAlone || workMinimum)
            return FULL_AMOUNT;

        return null;
    }

    /**
     * Calculates the eligibility for the full benefit amount.
     *
     * @return {@link #FULL_AMOUNT} if eligible, null otherwise.
     */
    @Override
    public BigDecimal calcSupportAmount(TaxInput taxPeriodInputs,
                                        IUtcTaxGlobalsCH tc) {
        boolean workHome = false;
        if (!taxPeriodInputs.isParent()) workHome = true;

        boolean higherSalary = !isIncomeAboveLimit(taxPeriodInputs);

        boolean employed = taxPeriodInputs.hasChildrenInCare();
        boolean partnerPaying = taxPeriodInputs.isWidowed();

        boolean working = Boolean.TRUE.equals(taxPeriodInputs.isEmployed());

        boolean livingAlone = taxPeriodInputs.isLivingAlone();

        boolean couple = tc.isCouple();

        // A null income makes this false. The test uses doubleValue, so an income of 20000.5
        // against an extra rate of 20000 gives true.
        boolean festAbsoluteAmount = (taxPeriodInputs.getIncome() != null)
                && (taxPeriodInputs.getIncome().doubleValue() > getConfig().extraRate());

        // Every alternative needs higherSalary and activity in the year. workHome alone suffices,
        // and otherwise living alone suffices. Failing both, the input needs either employed with
        // festAbsoluteAmount and a study condition, or partnerPaying without festAbsoluteAmount.
        // The study condition holds when isStudying is FALSE or working is true, so a null
        // isStudying requires working.
        if (higherSalary
                && ((workHome && taxPeriodInputs.isActiveInYear())
                || (!workHome && livingAlone && taxPeriodInputs.isActiveInYear())
                || (!workHome && !livingAlone
                && taxPeriodInputs.isActiveInYear()
                && couple && employed && festAbsoluteAmount
                && (Boolean.FALSE.equals(taxPeriodInputs.isStudying())
                || working))
                || (!workHome && !livingAlone && taxPeriodInputs.isActiveInYear()
                && couple && partnerPaying
                && !festAbsoluteAmount)
                || (!workHome
                && !livingAlone
                && taxPeriodInputs.isActiveInYear()
                && !couple
                && employed
                && festAbsoluteAmount
                && (Boolean.FALSE.equals(taxPeriodInputs.isStudying()) || working))
                || (!workHome
                && !livingAlone
                && taxPeriodInputs.isActiveInYear()
                && !couple
                && partnerPaying
                && !festAbsoluteAmount)))
            return FULL_AMOUNT;
        else
            return null;
    }

    @Override
    protected BigDecimal calcAmount(IUtcTaxGlobalsCH tc,
                                    TaxInput taxPeriodInputs) {

        // A recorded partner income and being under the default age limit are both needed. After
        // that, a null or zero stage amount still yields null.
        if (taxPeriodInputs.getPartnerIncome() != null
                && isUnderDefaultAgeLimit(tc, taxPeriodInputs)) {

            BigDecimal adoptionCost = getCalcService(ModuleType.ZG, ChildStageCalcService.class)
                    .childStageAmount(ChildStage.STANDARD, tc, taxPeriodInputs);

            if (adoptionCost != null && adoptionCost.signum() != 0)
                return FULL_AMOUNT;
        }
        return null;
    }

    @Override
    public TaxConfigValues getServiceConfig() {
        return getConfig();
    }

}
