/*
 * Decides for each input whether a fixed FULL_AMOUNT applies and totals it over a list of inputs.
 * calcRawAmount returns null when there is no income, applies the base-amount rules under the
 * default age limit, and applies the support-amount rules otherwise. calcTravelCost sums these raw
 * amounts, while calcTransportCost sums them after scaling by the configured threshold factor and
 * then applies reduceByTaxDays once to the total. Both rule methods return null first when
 * isIncomeAboveLimit holds.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;

/**
 * <p>
 * Calculates a flat amount per input depending on the flags of the input.
 * </p>
 * <p>
 * The own income field is not required.
 * </p>
 *
 * @see OwnIncomeCoupleService
 */

public class OwnIncomeDeductionService extends AbstractFamilyCalcService<TaxConfigValues> implements TransportCostService {
    public OwnIncomeDeductionService(ITaxRegistry registry, TaxConfigValues config) {
        super(registry, config);
    }

    /**
     * Reads the threshold factor from getServiceConfig on each call, so a subclass that overrides
     * getServiceConfig changes the factor used.
     */
    protected BigDecimal calcScaledAmount(IUtcTaxGlobalsCH globals, TaxInput dto) {
        BigDecimal amount = calcRawAmount(globals, dto);
        return DecimalUtils.multiply(new BigDecimal(getServiceConfig().thresholdFactor()), amount);
    }

    protected BigDecimal calcRawAmount(IUtcTaxGlobalsCH globals, TaxInput dto) {
        // The income check runs before the age check, so an input without income yields null even
        // when it would otherwise qualify.
        if (dto.getIncome() == null)
            return null;
        else if (isUnderDefaultAgeLimit(globals, dto))
            return calcBaseAmount(dto);
        else return calcSupportAmount(dto, globals);
    }

    /**
     * Global ids not listed leave the switch, which has no default, and fall through to false.
     * Among child input fields every one except OwnIncome is required, and ids of any other type
     * are not.
     */
    @Override
    public boolean requires(IUtcId id) {
        if (id instanceof IUtcTaxGlobalsCH.GlobalsId) {
            switch ((IUtcTaxGlobalsCH.GlobalsId) id) {
                case ModuleType:
                case PeriodFrom:
                case PeriodTo:
                case TaxYear:
                    return true;
            }
        } else if (id instanceof ChildInputField) {
            switch ((ChildInputField) id) {
                case OwnIncome:
                    return false;
                default:
                    break;
            }
            return true;
        }
        return false;
    }

    public BigDecimal calcBaseAmount(TaxInput dto) {
        if (isIncomeAboveLimit(dto)) {
            return null;
        }

        boolean isAdult = dto.isAdult();
        boolean isDisabled = dto.isDisabled();
        boolean isEmployed = dto.isDependent();
        boolean isSchool = dto.isInEducation();
        boolean isPensioned = dto.isRetired();
        boolean isSharedCustody = Boolean.TRUE.equals(dto.isSharedCustody());
        // Shared custody is folded into single-parent status here, so the clause that needs
        // !isSingleParent shuts out shared-custody inputs.
        boolean isSingleParent = dto.isSingleParent() || isSharedCustody;
        boolean isTeenCare = dto.hasChildCare();
        boolean isIncome = Boolean.TRUE.equals(dto.hasOwnIncome());

        // A minor always qualifies once past the income limit check. Example: a dependent, retired
        // adult qualifies regardless of schooling, and so does an adult in education with shared
        // custody and child care.
        final boolean conditionMet =
                !isAdult
                        || (isAdult && isEmployed && isSchool && isTeenCare)
                        || (isAdult && isSchool && isSharedCustody && isTeenCare)
                        || (isAdult && isEmployed && isSchool && !isTeenCare && !isDisabled && isSingleParent && isIncome)
                        || (isAdult && isEmployed && isSchool && !isTeenCare && !isDisabled && !isSingleParent)
                        || (isAdult && isEmployed && isPensioned)
                        || (isAdult && !isEmployed && isSchool && !isDisabled && isSharedCustody && isIncome);

        return conditionMet ? FULL_AMOUNT : null;
    }

    public BigDecimal calcSupportAmount(TaxInput dto, IUtcTaxGlobalsCH globals) {
        if (isIncomeAboveLimit(dto)) {
            return null;
        }

        boolean isAdult = dto.isAdult();
        boolean isJoint = dto.isJoint();
        boolean isSpouseIncome = Boolean.TRUE.equals(dto.hasSpouseIncome());
        boolean isPartnerIncome = Boolean.TRUE.equals(dto.hasPartnerIncome());
        boolean isOtherIncome = isSpouseIncome || isPartnerIncome;
        // Only an explicit FALSE counts as the spouse having no income; a null value leaves both
        // spouse conditions false.
        boolean isSpouseNoIncome = Boolean.FALSE.equals(dto.hasSpouseIncome());
        boolean isIncome = Boolean.TRUE.equals(dto.hasOwnIncome());
        boolean isEmployed = dto.isDependent();
        boolean isSingleParent = dto.isSingleParent();
        boolean isCouple = globals.isCouple();
        // Either earnings or a pension counts as revenue, and every clause below requires it.
        boolean hasRevenue = dto.hasEarnings() || dto.hasPension();

        // Every clause needs isEmployed, so a non-dependent input never gets the support amount;
        // the two single-parent clauses differ only in isJoint and so together accept either
        // value.
        boolean conditionMet =
                (!isAdult && isEmployed && hasRevenue)
                        ||
                        (isAdult && isEmployed && hasRevenue && isCouple && isSpouseNoIncome)
                        ||
                        (isAdult && isEmployed && hasRevenue && isCouple && isOtherIncome && isIncome)
                        ||
                        (isAdult && isEmployed && hasRevenue && isSingleParent && !isJoint && isIncome)
                        ||
                        (isAdult && isEmployed && hasRevenue && isSingleParent && isJoint && isIncome)
                        ||
                        (isAdult && isEmployed && hasRevenue && !isSingleParent && isSpouseNoIncome)
                        ||
                        (isAdult && isEmployed && hasRevenue && !isSingleParent && isOtherIncome && isIncome);

        return conditionMet ? FULL_AMOUNT : null;
    }

    @Override
    public BigDecimal calcTravelCost(IUtcTaxGlobalsCH globals, TaxInput... dtoList) {
        // Starts at null, so an empty input list returns null, and unlike calcTransportCost no
        // reduceByTaxDays is applied.
        BigDecimal value = null;
        for (TaxInput dto : dtoList) {
            value = DecimalUtils.add(value, calcRawAmount(globals, dto));
        }
        return value;
    }

    @Override
    public BigDecimal calcTransportCost(IUtcTaxGlobalsCH globals, TaxInput... dtoList) {
        BigDecimal value = null;
        for (TaxInput dto : dtoList) {
            value = DecimalUtils.add(value, calcScaledAmount(globals, dto));
        }
        // The reduction runs once on the summed, scaled total rather than on each input.
        return reduceByTaxDays(globals, value);
    }

    /**
     * Returns null for every input, so amounts come only from calcTravelCost and
     * calcTransportCost.
     */
    @Override
    protected BigDecimal calcAmount(IUtcTaxGlobalsCH globals, TaxInput dto) {
        return null;
    }
}
