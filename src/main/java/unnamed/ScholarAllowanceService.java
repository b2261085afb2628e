package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.TaxCalcConfig;
import com.beltavia.utc.domain.ModuleType;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

/**
 * Calculates child allowances by child stage (scholar, post-scholar, adult and
 * incapacitated adult), based on the ages configured in
 * {@link CountLimitConfig}.
 */
public class ScholarAllowanceService extends BaseRateCalc {


    /**
     * Stages applied when the child resolves to {@link ChildStage#SCHOLAR}.
     */
    private static final Set<ChildStage> categoriesCommonForLimitedScholars = new HashSet<>();

    /**
     * Stages applied when the child resolves to
     * {@link ChildStage#POST_SCHOLAR}.
     */
    private static final Set<ChildStage> categoriesCommonForScholars = new HashSet<>();

    /**
     * Stages applied when the child resolves to {@link ChildStage#ADULT}.
     */
    private static final Set<ChildStage> categoriesForMatureScholars = new HashSet<>();

    /**
     * Stages applied when the child resolves to
     * {@link ChildStage#ADULT_INCAPACITATED}.
     */
    private static final Set<ChildStage> categoryForImpairedScholars = new HashSet<>();

    // Stage sets for each resolved category.
    static {
        // A resolved scholar gets the pre-scholar and scholar stages, so calcRevenueBase falls
        // through to the scholar branch and pays the stage amount at index 0.
        categoriesCommonForLimitedScholars.add(ChildStage.PRE_SCHOLAR);
        categoriesCommonForLimitedScholars.add(ChildStage.SCHOLAR);
        // A resolved post-scholar keeps the scholar stage, which adds the index 0 amount on top of
        // the post-scholar amount.
        categoriesCommonForScholars.add(ChildStage.SCHOLAR);
        categoriesCommonForScholars.add(ChildStage.POST_SCHOLAR);
        // A resolved adult keeps the scholar stage, so the adult amount is raised by the index 0
        // amount as well.
        categoriesForMatureScholars.add(ChildStage.SCHOLAR);
        categoriesForMatureScholars.add(ChildStage.ADULT);
        // Incapacitated adults get only their own stage, so no scholar amount is added in the
        // adult or post-scholar branches.
        categoryForImpairedScholars.add(ChildStage.ADULT_INCAPACITATED);
    }

    /**
     * See {@link BaseRateCalc}.
     */
    public ScholarAllowanceService(ITaxRegistry registry, CountLimitConfig config) {
        super(registry, config);
    }

    @Override
    public void initService() {
        super.initService();

    }

    /**
     * Returns the instance of the config being used.
     *
     * @return {@link CountLimitConfig}
     */
    public CountLimitConfig getConfig() {
        return (CountLimitConfig) super.getServiceConfig();
    }

    /**
     * This method finds out which category of standard a child falls into for
     * it to get the correct rate.
     *
     * @param tc              A tax calculation with global parameters.
     * @param taxPeriodInputs Inputs for which the rate is to be calculated.
     * @return One of {@link ChildStage#SCHOLAR},
     * {@link ChildStage#POST_SCHOLAR}, {@link ChildStage#ADULT},
     * {@link ChildStage#ADULT_INCAPACITATED}
     */
    protected ChildStage resolveCategory(IUtcTaxGlobalsCH tc,
                                         TaxInput taxPeriodInputs) {
        // The age is computed once here and compared against three configured limits; the checks
        // assume personCount (scholar age) <= countLimit (adult age) <= yearLimit (maximum adult age).
        int age = calcAge(tc, taxPeriodInputs);
        // at or above the scholar age limit and active in the year
        if (age >= getConfig().personCount() && taxPeriodInputs.isActiveInYear()) {
            // below the adult age limit
            if (age < getConfig().countLimit() && age >= getConfig().personCount()) {
                // With limits 16, 18 and 25, ages 16 and 17 land here when active in the year.
                return ChildStage.POST_SCHOLAR;
            }
            // within the adult age range
            if (age >= getConfig().countLimit() && age <= getConfig().yearLimit()) {
                // With the same limits, ages 18 to 25 inclusive land here; maxAdultAge is an
                // inclusive bound.
                return ChildStage.ADULT;
            }
            // above the maximum adult age
            return ChildStage.ADULT_INCAPACITATED;
        }
        // below the scholar age limit or not active in the year
        return ChildStage.SCHOLAR;
    }

    /**
     * {@inheritDoc} Uses {@link CountLimitConfig#sumFactor()},
     * {@link CountLimitConfig#countFactor()},
     * {@link #categoriesCommonForScholars},
     * {@link #categoriesForMatureScholars},
     * {@link #categoriesCommonForLimitedScholars} to calculate the eligible
     * amount in different cases.
     */
    @Override
    protected BigDecimal calcRevenueBase(Set<ChildStage> standards,
                                         IUtcTaxGlobalsCH taxCase, IUtcRevenue revenue,
                                         TaxInput taxPeriodInputs) {
        BigDecimal eligibleAmount = null;

        // this sets the standards that work for this calculation according to
        // the child's standard
        if (standards.contains(ChildStage.STANDARD)) {
            // A STANDARD request is replaced by the fixed stage set of the resolved category, so
            // any other stages passed with STANDARD are discarded.
            ChildStage category = resolveCategory(taxCase, taxPeriodInputs);
            if (category == null)
                return null;
            switch (category) {
                case SCHOLAR:
                    standards = categoriesCommonForLimitedScholars;
                    break;
                case POST_SCHOLAR:
                    standards = categoriesCommonForScholars;
                    break;
                case ADULT:
                    standards = categoriesForMatureScholars;
                    break;
                case ADULT_INCAPACITATED:
                    standards = categoryForImpairedScholars;
                    break;
                default:
                    return null;
            }
        }

        // The branches are exclusive and checked in this order, so a set holding both ADULT and
        // POST_SCHOLAR is paid only as an adult.
        if (standards.contains(ChildStage.ADULT)) {
            BigDecimal rate = calcRate(ChildStage.ADULT, taxCase, taxPeriodInputs);
            // A zero rate, such as 0.00, is skipped.
            if (rate != null && rate.signum() != 0) {
                double amount = getConfig().sumFactor();

                // Adult amount 200 plus index 0 amount 300 gives 500, multiplied by the rate.
                if (standards.contains(ChildStage.PRE_SCHOLAR)
                        || standards.contains(ChildStage.SCHOLAR))
                    amount = amount + getConfig().rateForIndex(0);

                // Adding to null yields the other operand, so the first addition just takes the
                // product.
                eligibleAmount = DecimalUtils.add(eligibleAmount,
                        DecimalUtils.multiply(new BigDecimal(amount), rate));
            }
        } else if (standards.contains(ChildStage.POST_SCHOLAR)) {
            BigDecimal rate = calcRate(ChildStage.POST_SCHOLAR, taxCase, taxPeriodInputs);
            if (rate != null && rate.signum() != 0) {
                double postAmount = getConfig().countFactor();

                if (standards.contains(ChildStage.PRE_SCHOLAR)
                        || standards.contains(ChildStage.SCHOLAR))
                    postAmount = postAmount + getConfig().rateForIndex(0);

                eligibleAmount = DecimalUtils.add(eligibleAmount,
                        DecimalUtils.multiply(new BigDecimal(postAmount), rate));
            }
        } else if (standards.contains(ChildStage.ADULT_INCAPACITATED)) {
            BigDecimal rate = calcRate(ChildStage.ADULT_INCAPACITATED, taxCase, taxPeriodInputs);
            if (rate != null && rate.signum() != 0) {
                // Unlike the adult and post-scholar branches, the rate does not scale this amount;
                // any non-zero rate gives the full index 0 amount.
                eligibleAmount = new BigDecimal(getConfig().rateForIndex(0));
            }
        } else if (standards.contains(ChildStage.SCHOLAR)) {
            BigDecimal rate = calcRate(ChildStage.SCHOLAR, taxCase, taxPeriodInputs);
            if (rate != null && rate.signum() != 0) {
                eligibleAmount = new BigDecimal(getConfig().rateForIndex(0));
            }
        }
        return eligibleAmount;
    }

    /**
     * {@inheritDoc} Checks the child's age against the configured limits of
     * the given stage before deriving the rate from the standard child stage
     * amount and the travel cost.
     */
    @Override
    protected BigDecimal calcRate(ChildStage standard, IUtcTaxGlobalsCH taxCase,
                                  TaxInput taxPeriodInputs) {
        // The age is worked out once here, but the cases below recompute it with calcAge each
        // time.
        int age = calcAge(taxCase, taxPeriodInputs);

        if (standard == ChildStage.STANDARD) {
            // STANDARD is resolved first, so the stage checks below see a concrete stage.
            standard = resolveCategory(taxCase, taxPeriodInputs);
        }
        switch (standard) {
            case SCHOLAR:
                if (age >= getConfig().personCount()
                        && taxPeriodInputs.isActiveInYear()) {
                    // A scholar-aged or older child who is active in the year has no scholar rate.
                    return null;
                }
                break;
            case POST_SCHOLAR:
                if (calcAge(taxCase, taxPeriodInputs) >= getConfig()
                        .personCount()
                        && taxPeriodInputs.isActiveInYear()
                        && calcAge(taxCase, taxPeriodInputs) < getConfig().countLimit()) {
                    break;
                }
                return null;
            case ADULT:

                if (calcAge(taxCase, taxPeriodInputs) >= getConfig().countLimit()
                        && calcAge(taxCase, taxPeriodInputs) <= getConfig().yearLimit()
                        && taxPeriodInputs.isActiveInYear()) {
                    break;
                }
                return null;
            case ADULT_INCAPACITATED:
                // Unlike POST_SCHOLAR and ADULT, this case does not require activity in the year.
                if (calcAge(taxCase, taxPeriodInputs) > getConfig().yearLimit()) {
                    break;
                }
                return null;
            default:
                break;
        }

        BigDecimal baseCost = getCalcService(ModuleType.CH, ChildStageCalcService.class)
                .childStageAmount(ChildStage.STANDARD, taxCase, taxPeriodInputs);

        // A zero or one, compared by value, skips the transport check and is returned unchanged
        // as the rate.
        if (baseCost != null && baseCost.signum() != 0
                && baseCost.compareTo(BigDecimal.ONE) != 0) {
            BigDecimal transportCost = getCalcService(ModuleType.CH, TransportCostService.class)
                    .calcTravelCost(taxCase, taxPeriodInputs);
            if (transportCost != null && transportCost.signum() != 0) {
                // Any other base amount is replaced by FULL_AMOUNT when a transport cost exists,
                // and by null when it does not.
                return FULL_AMOUNT;
            }
            return null;
        }

        return baseCost;
    }

    /**
     * {@inheritDoc} Only applies to children under the default age limit.
     */
    @Override
    protected BigDecimal calcAmount(IUtcTaxGlobalsCH tc,
                                    TaxInput taxPeriodInputs) {
        // The rule here repeats the tail of calcRate, limited to children under the default age
        // limit.
        if (isUnderDefaultAgeLimit(tc, taxPeriodInputs)) {
            BigDecimal baseCost = getCalcService(ModuleType.CH, ChildStageCalcService.class)
                    .childStageAmount(ChildStage.STANDARD, tc, taxPeriodInputs);
            if (baseCost != null && baseCost.signum() != 0
                    && baseCost.compareTo(BigDecimal.ONE) != 0) {
                BigDecimal transportCost = getCalcService(ModuleType.CH, TransportCostService.class)
                        .calcTravelCost(tc, taxPeriodInputs);
                if (transportCost != null && transportCost.signum() != 0)
                    return FULL_AMOUNT;
                return null;
            }
            return baseCost;
        }
        return null;
    }

    @Override
    public TaxConfigValues getServiceConfig() {
        return getConfig();
    }

}
