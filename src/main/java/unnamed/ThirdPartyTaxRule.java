/*
 * Computes the third-party support deduction as the cost left after rate and offset, capped by a
 * limit drawn from calcByType, and picks a rate factor from the taxpayer's residence, family and
 * care status. parentalCareDeduction sums calcBySupportTypes over every taxpayer and prorates the
 * total by tax days when isProrated() is true. The STANDARD care type counts as selecting every
 * type here.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;
import java.util.Set;

/**
 * Support-deduction rule for the third-party care type; amounts are combined through DecimalUtils, so
 * a null result means nothing applied.
 */
public class ThirdPartyTaxRule extends SupportCalcService {

    public ThirdPartyTaxRule(ITaxRegistry registry, TaxConfigValues config) {
        super(registry, config);
    }

    @Override
    public BigDecimal calcBySupportTypes(Set<CareType> careTypes, IUtcTaxGlobalsCH scope, TaxInput taxpayer) {
        BigDecimal tax = null;
        if (containsSupportType(careTypes, CareType.PARENTAL)) {
            // parental support adds nothing in this rule
        }
        if (containsSupportType(careTypes, CareType.THIRD_PARTY)) {
            BigDecimal amount = taxpayer.getAmount();
            // Only an amount above zero by compareNullable is processed.
            if (DecimalUtils.compareNullable(amount, BigDecimal.ZERO) > 0) {
                BigDecimal rate = taxpayer.getRate();
                BigDecimal offset = taxpayer.getOffset();
                // The cap is rateFactor times the third-party amount from calcByType, reduced by
                // tax days.
                BigDecimal baseLimit = reduceByTaxDays(scope, DecimalUtils.multiply(
                    new BigDecimal(getServiceConfig().rateFactor()),
                    calcByType(CareType.THIRD_PARTY, scope, taxpayer)));
                // Deduction = min(max(max(amount − rate, 0) − offset, 0), cap); e.g. amount 10000,
                // rate 2000, offset 1000 and cap 5000 give 8000, then 7000, then 5000.
                tax = DecimalUtils.add(tax, DecimalUtils.minNullable(
                    DecimalUtils.maxNullable(DecimalUtils.subtract(
                        DecimalUtils.maxNullable(DecimalUtils.subtract(amount, rate), BigDecimal.ZERO), offset), BigDecimal.ZERO),
                    baseLimit));
            }
        }
        return tax;
    }

    /**
     * Calc rate/factor to apply to third party support amount
     */
    @Override
    public BigDecimal calcThirdPartyRate(IUtcTaxGlobalsCH scope, TaxInput taxpayer) {
        boolean nonresident = !taxpayer.isResident();
        if (nonresident) {
            return FULL_AMOUNT; // non-residents
        }

        boolean isParent = taxpayer.isParent();
        boolean isSingleParent = taxpayer.isSingleParent();
        // Partnered counts only for taxpayers who are not single parents.
        boolean isPartnered = taxpayer.isPartnered() && !isSingleParent;
        boolean isDisabled = taxpayer.isDisabled();
        boolean isRetired = taxpayer.isRetired();
        boolean abroad = taxpayer.isAbroad();
        boolean hasCareDuties = taxpayer.hasCareDuty();

        // Parents and taxpayers abroad follow their own table: single-parent, disabled or retired
        // ones get a ratio or half, partnered ones full, the rest zero. Everyone else gets full if
        // a single parent with care duty or partnered, else zero.
        if (isParent || abroad) {
            if (isSingleParent || isDisabled || isRetired) {
                BigDecimal baseIncome = DecimalUtils.maxNullable(
                    DecimalUtils.subtract(taxpayer.getAmount(), taxpayer.getRate()), BigDecimal.ZERO);
                BigDecimal offset = DecimalUtils.maxNullable(taxpayer.getOffset(), BigDecimal.ZERO);
                BigDecimal netIncome = DecimalUtils.maxNullable(DecimalUtils.subtract(baseIncome, offset), BigDecimal.ZERO);
                // With a positive offset the factor is net over base income; e.g. amount 10000 and
                // rate 2000 give a base of 8000, an offset of 2000 leaves 6000, and the result is
                // 6000/8000, that is 0.75. A zero base returns zero instead of dividing.
                if (offset != null && DecimalUtils.compareNullable(offset, BigDecimal.ZERO) > 0) {
                    return baseIncome == null || DecimalUtils.compareNullable(baseIncome, BigDecimal.ZERO) == 0 ? BigDecimal.ZERO :
                        DecimalUtils.divide(netIncome, baseIncome);
                } else return HALF_AMOUNT;
            } else if (isPartnered) {
                return FULL_AMOUNT;
            } else return BigDecimal.ZERO;
        } else if (isSingleParent) {
            return hasCareDuties ? FULL_AMOUNT : BigDecimal.ZERO;
        } else if (isPartnered) {
            return FULL_AMOUNT;
        }
        return BigDecimal.ZERO;
    }

    @Override
    protected boolean containsSupportType(Set<CareType> supportList, CareType type) {
        return supportList.contains(CareType.STANDARD) || supportList.contains(type);
    }

    @Override
    public BigDecimal parentalCareDeduction(Set<CareType> careTypes, IUtcTaxGlobalsCH scope, TaxInput... taxpayers) {
        BigDecimal tax = null;
        for (TaxInput taxpayer : taxpayers) {
            tax = DecimalUtils.add(tax, calcBySupportTypes(careTypes, scope, taxpayer));
        }
        if (isProrated()) {
            tax = reduceByTaxDays(scope, tax);
        }
        return tax;
    }

    @Override
    public boolean requires(IUtcId id) {
        if (id instanceof IUtcTaxGlobalsCH.GlobalsId) {
            switch ((IUtcTaxGlobalsCH.GlobalsId) id) {
                case ModuleType:
                case TaxYear:
                case PeriodFrom:
                case PeriodTo: {
                    return true;
                }
            }
        } else if (id instanceof ChildInputField) {
            switch ((ChildInputField) id) {
                case OwnIncome:
                case OwnAssets:
                     return false;
                default: return true;
            }
        }
        return false;
    }
}
