package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH.GlobalsId;
import com.beltavia.utc.calc.core.TaxCalcConfig;

import java.math.BigDecimal;

/**
 * Calculates a per-child amount from the child's declared income, bounded by
 * the primary and secondary amounts of {@link ExtendedAmounts}.
 */
public class ProportionalBenefitService extends AbstractFamilyCalcService<TaxConfigValues>
        implements PersonalCostService {

    public ProportionalBenefitService(ITaxRegistry registry,
                                      AppenzellAusserrhodenTax config) {
        super(registry, config);

    }

    public ExtendedAmounts getConfig() {
        return (ExtendedAmounts) super.getServiceConfig();
    }

    /**
     * Sums the amounts of all given input records.
     */
    @Override
    public BigDecimal calcPersonalCost(IUtcTaxGlobalsCH tc,
                                       TaxInput... taxPeriodInputs) {
        BigDecimal eligibleAmount = null;

        // Adding null leaves the sum unchanged, so inputs without an amount are skipped. If every
        // input yields null, the result is null.
        for (TaxInput taxInput : taxPeriodInputs) {
            eligibleAmount = DecimalUtils.add(eligibleAmount, calculateProportion(tc, taxInput));
        }
        return eligibleAmount;
    }

    /**
     * Returns the part of the declared amount above the primary amount,
     * capped at the secondary amount, or null if there is no base amount or
     * no declared amount.
     */
    private BigDecimal calculateProportion(IUtcTaxGlobalsCH tc,
                                           TaxInput taxPeriodInputs) {

        BigDecimal rate, baseAmount;

        baseAmount = calculateBaseAmount(tc, taxPeriodInputs);

        BigDecimal ownIncome = taxPeriodInputs.getDeclaredAmount();
        if (baseAmount != null && ownIncome != null) {
            BigDecimal lowerBound = reduceByTaxDays(tc, getConfig().primaryAmount());
            BigDecimal upperBound = reduceByTaxDays(tc, getConfig().secondaryAmount());

            // income above the primary amount, not below 0 and at most the
            // secondary amount
            rate = DecimalUtils.minNullable(
                    DecimalUtils.maxNullable(
                            DecimalUtils.subtract(ownIncome, lowerBound),
                            BigDecimal.ZERO),
                    upperBound);

            return rate;
        }
        return null;
    }

    /**
     * Returns the base amount for children under the default age limit, the
     * support amount otherwise.
     */
    private BigDecimal calculateBaseAmount(IUtcTaxGlobalsCH tc,
                                           TaxInput taxPeriodInputs) {
        BigDecimal baseAmount;
        // The result only gates the calculation; its value is not used in the amount.
        if (isUnderDefaultAgeLimit(tc, taxPeriodInputs)) {
            baseAmount = calcBaseAmount(taxPeriodInputs);
        } else {
            baseAmount = calcSupportAmount(taxPeriodInputs, tc);
        }
        return baseAmount;
    }

    @Override
    protected BigDecimal calcAmount(IUtcTaxGlobalsCH tc,
                                    TaxInput taxPeriodInputs) {
        return null;
    }

    @Override
    public boolean requires(IUtcId field) {
        if (field instanceof GlobalsId) {
            switch ((GlobalsId) field) {
                case PeriodFrom:
                case PeriodTo:
                case TaxYear:
                case ModuleType:
                    return true;
                default:
                    return false;
            }
        } else if (field instanceof ChildInputField) {
            switch ((ChildInputField) field) {
                // Every child field except shared household and own income is required.
                case IsLivingInSharedHousehold:
                case OwnIncome:
                    return false;
                default:
                    return true;
            }
        }
        return false;
    }

    @Override
    public TaxConfigValues getServiceConfig() {
        return getConfig();
    }

}
