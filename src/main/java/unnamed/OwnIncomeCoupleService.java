/*
 * Replaces the support-amount test of the own-income deduction and reads the configuration as a
 * ZhTaxModule. The base-amount path, summing and scaling are inherited, so the inherited
 * calcRawAmount sends inputs above the default age limit to the calcSupportAmount defined here.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.TaxCalcConfig;

import java.math.BigDecimal;

/**
 * <p>
 * Variant of the own income deduction with its own conditions for the support amount.
 * </p>
 *
 * @see OwnIncomeDeductionService
 */

public class OwnIncomeCoupleService extends OwnIncomeDeductionService {
    public OwnIncomeCoupleService(ITaxRegistry registry, TaxConfigValues config) {
        super(registry, config);
    }

    @Override
    public void initService() {
        super.initService();
    }

    /**
     * The cast throws ClassCastException unless the configuration passed in is a ZhTaxModule;
     * because getServiceConfig delegates here, the inherited scaling by the threshold factor also
     * goes through this cast.
     */
    public ZhTaxModule getConfig() {
        return (ZhTaxModule) super.getServiceConfig();
    }

    @Override
    public BigDecimal calcSupportAmount(TaxInput dto, IUtcTaxGlobalsCH globals) {
        if (isIncomeAboveLimit(dto)) {
            return null;
        }

        boolean isAdult = dto.isAdult();
        boolean isJoint = dto.isJoint();
        // Boxed flags count as set only when they are exactly TRUE; a null spouse-income flag
        // satisfies neither isOtherIncome nor isSpouseNoIncome, which needs an explicit FALSE.
        boolean isSpouseIncome = Boolean.TRUE.equals(dto.hasSpouseIncome());
        boolean isPartnerIncome = Boolean.TRUE.equals(dto.hasPartnerIncome());
        boolean isOtherIncome = isSpouseIncome || isPartnerIncome;
        boolean isSpouseNoIncome = Boolean.FALSE.equals(dto.hasSpouseIncome());
        boolean isIncome = Boolean.TRUE.equals(dto.hasOwnIncome());
        boolean isEmployed = dto.isDependent();
        boolean isSingleParent = dto.isSingleParent();
        // Only earnings count here, while the parent also accepts a pension as revenue.
        boolean hasRevenue = dto.hasEarnings();
        boolean isSharedCustody = Boolean.TRUE.equals(dto.isSharedCustody());

        boolean isMarried = globals.isCouple();

        // Married status comes from the household globals, not the input. Example: an adult single
        // parent with earnings, the joint flag set and own income qualifies even when not
        // dependent, and the same holds with shared custody in place of single parent.
        boolean conditionMet =
                (!isAdult && isEmployed && hasRevenue)
                        ||
                        (isAdult && isEmployed && hasRevenue && isMarried && isSpouseNoIncome)
                        ||
                        (isAdult && isEmployed && hasRevenue && isMarried && isOtherIncome && isIncome)
                        ||
                        (isAdult && isEmployed && hasRevenue && isSingleParent && !isJoint && isIncome)
                        ||
                        // the only case that does not require isEmployed
                        (isAdult && hasRevenue && (isSingleParent || isSharedCustody) && isJoint && isIncome)
                        ||
                        (isAdult && isEmployed && hasRevenue && !isSingleParent && isSpouseNoIncome)
                        ||
                        (isAdult && isEmployed && hasRevenue && !isSingleParent && isOtherIncome && isIncome);

        return conditionMet ? FULL_AMOUNT : null;
    }

    @Override
    public TaxConfigValues getServiceConfig() {
        return getConfig();
    }
}
