/*
 * Computes care deductions per child for parental and third-party care and sums them over the
 * inputs. calcBySupportTypes picks the care kinds in the requested set, where STANDARD means all
 * of them. calcByType gives the per-child rate, and calcThirdPartyShare turns that rate into a
 * capped share of the care costs. Parental care and the base decision tables give null in this
 * class.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

public class SupportCalcService extends AbstractFamilyCalcService<TaxConfigValues> implements ParentalCareService {

    protected double multiplier = 1.0;
    protected int daysLimit = 14;
    protected double baseRate = 0.0;

    public SupportCalcService(ITaxRegistry taxService, TaxConfigValues config) {
        super(taxService, config);
    }

    /**
     * Makes isUnderAgeLimit use stepCount. calcThirdPartyRate calls isUnderDefaultAgeLimit
     * instead, which stays on minorChildCount.
     */
    @Override
    protected int getAgeLimit() {
        return getServiceConfig().stepCount();
    }

    /**
     * With false, parentalCareDeduction returns the plain sum; calcThirdPartyShare already reduces
     * its cap by tax days.
     */
    @Override
    protected boolean isProrated() {
        return false;
    }

    public BigDecimal calcBySupportTypes(Set<CareType> supportType, IUtcTaxGlobalsCH paramMap, TaxInput input) {
        BigDecimal deductionAmount = null;
        if (containsSupportType(supportType, CareType.PARENTAL)) {
            deductionAmount = calcParental(paramMap, input);
        }

        // When both kinds apply, including through STANDARD, the third-party result replaces the
        // parental one instead of being added to it.
        if (containsSupportType(supportType, CareType.THIRD_PARTY)) {
            deductionAmount = calcThirdPartyShare(paramMap, input);
        }

        return deductionAmount;
    }

    protected BigDecimal calcParental(IUtcTaxGlobalsCH paramMap, TaxInput input) {
        return null;
    }

    protected BigDecimal calcParentalOverride(IUtcTaxGlobalsCH paramMap, TaxInput input) {
        return null;
    }


    // Rate for third-party care: full, half or none.
    protected BigDecimal calcThirdPartyRate(IUtcTaxGlobalsCH paramMap, TaxInput input) {
        // A missing date of birth, or a child at or above the minorChildCount age, gives no rate.
        // After that, sole custody always gives the full rate.
        Date dateOfBirth = input.getDateOfBirth();
        if (dateOfBirth == null || !isUnderDefaultAgeLimit(paramMap, input)){
            return null;

        }

        if (!input.isSharedCustody()){
            return FULL_AMOUNT;
        }

        boolean singleParent = input.isSingleParent();
        boolean parentEmployed = input.isParentEmployed();
        boolean parentInEducation = input.isParentInEducation() && !parentEmployed;
        boolean parentIll = input.isParentIll() && !parentEmployed;
        boolean inEducationFullTime = input.isInEducation() && input.isFullTime();
        boolean inEducation = input.isInEducation();
        boolean fullTime = input.isFullTime();
        boolean parentDisabled = input.getParentDisabled();
        boolean ownChild = input.isOwnChild();

        // BooleanTerm chains are combined left to right, so or(parentEmployed) and
        // or(parentDisabled) apply to the whole preceding expression.
        boolean halfRate =
                new BooleanTerm(singleParent)
                        .and(
                                new BooleanTerm(new BooleanTerm(parentInEducation).or(parentIll))
                                        .and(new BooleanTerm(inEducation).or(fullTime)))
                        .or(parentEmployed)
                        .or(parentDisabled)
                        .booleanValue();

        // Example: shared custody, a single parent in education and not employed, and a child in
        // part-time education give HALF_AMOUNT before the full-rate check runs. An employed or
        // disabled parent also gives the half rate.
        if (halfRate){
            return HALF_AMOUNT;
        }


        // This is reached only when no half-rate case holds. An own child, or a single parent in
        // education whose child is not in full-time education, gives the full rate.
        if (new BooleanTerm(singleParent)
                .and(
                        new BooleanTerm(parentInEducation)
                                .and(!inEducationFullTime))
                        .or(ownChild)
                .booleanValue()){
            return FULL_AMOUNT;
        }


        return null;
    }

    protected BigDecimal calcThirdPartyShare(IUtcTaxGlobalsCH paramMap, TaxInput input) {
        BigDecimal resultAmount = null;

        BigDecimal deductions = input.getCareCosts();

        // Without positive care costs no rate is computed and the result stays null.
        if (DecimalUtils.compareNullable(deductions, BigDecimal.ZERO) > 0) {
            BigDecimal thirdPartyRate = calcByType(CareType.THIRD_PARTY, paramMap, input);

            if (thirdPartyRate != null) {
                BigDecimal income = input.getOwnIncome();
                BigDecimal assets = input.getOwnAssets();

                // The cap is rateFactor times the rate from calcByType, reduced by tax days.
                BigDecimal amount = reduceByTaxDays(paramMap, DecimalUtils.multiply(new BigDecimal(getServiceConfig().rateFactor()), thirdPartyRate));
                // Costs minus income, floored at zero, then minus assets, floored at zero, then
                // capped. Example: costs 10000, income 3000, assets 2000 and a cap of 4000 step
                // through 7000 and 5000 to 4000. Costs of 1000 give 0, then -2000, which is
                // floored to 0.
                resultAmount = DecimalUtils.minNullable(DecimalUtils.maxNullable(DecimalUtils.subtract(DecimalUtils.maxNullable(DecimalUtils.subtract(deductions, income), BigDecimal.ZERO), assets), BigDecimal.ZERO), amount);
            }
        }

        return resultAmount;
    }

    /**
     * Gives the per-child rate for one care kind; STANDARD and any unlisted kind give null.
     */
    protected BigDecimal calcByType(CareType type, IUtcTaxGlobalsCH paramMap, TaxInput input) {
        switch (type) {
            case PARENTAL:
                return calcParentalOverride(paramMap, input);
            case THIRD_PARTY:
                return calcThirdPartyRate(paramMap, input);
            case STANDARD:
                return null;
        }
        return null;
    }

    @Override
    public BigDecimal parentalCareAmount(CareType supportType, IUtcTaxGlobalsCH paramMap, TaxInput... inputs) {
        BigDecimal resultAmount = null;

        // Sums rates, not deductions, and stays null when there are no inputs.
        for (TaxInput input : inputs) {
            resultAmount = DecimalUtils.add(resultAmount, calcByType(supportType, paramMap, input));
        }

        return resultAmount;
    }

    @Override
    public BigDecimal calcSupportAmount(TaxInput input, IUtcTaxGlobalsCH paramMap) {
        return null;
    }

    @Override
    public BigDecimal calcBaseAmount(TaxInput input) {
        return null;
    }

    /**
     * STANDARD in the requested set matches every kind.
     */
    protected boolean containsSupportType(Set<CareType> supportTypes, CareType type) {
        return supportTypes.contains(CareType.STANDARD) || supportTypes.contains(type);
    }

    @Override
    public BigDecimal parentalCareDeduction(Set<CareType> supportType, IUtcTaxGlobalsCH paramMap, TaxInput... inputs) {
        BigDecimal deduction = null;

        for (TaxInput input : inputs) {
            deduction = DecimalUtils.add(deduction, calcBySupportTypes(supportType, paramMap, input));
        }

        return isProrated() ? reduceByTaxDays(paramMap, deduction) : deduction;
    }

    @Override
    public boolean requires(IUtcId parameter) {
        // IsCouple is not required here, while every child field is required except own income and
        // own assets.
        if (parameter instanceof IUtcTaxGlobalsCH.GlobalsId) {
            switch ((IUtcTaxGlobalsCH.GlobalsId) parameter) {
                case ModuleType:
                case PeriodFrom:
                case PeriodTo:
                case TaxYear:
                    return true;
            }
        } else if (parameter instanceof ChildInputField) {
            switch ((ChildInputField) parameter) {
                case OwnIncome:
                case OwnAssets:
                    return false;


                default:
                    return true;
            }
        }

        return false;
    }

    @Override
    protected BigDecimal calcAmount(IUtcTaxGlobalsCH paramMap, TaxInput item) {
        return null;
    }


}
