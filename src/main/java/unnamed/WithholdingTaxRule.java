/*
 * Support-deduction rule whose config must be a LuTaxModule, from which it reads the second limit,
 * the age step count and the rate factor. calcParentalOverride picks half, full or no parental
 * override from the taxpayer's status, and calcBySupportTypes adds an age-limited parental share
 * and an age-limited third-party share.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.TaxCalcConfig;

import java.math.BigDecimal;
import java.util.Set;

public class WithholdingTaxRule extends SupportCalcService {

    public WithholdingTaxRule(ITaxRegistry registry, TaxConfigValues config) {
        super(registry, config);
    }

    public LuTaxModule getConfig() {
        // The cast fails if the rule was built with any other TaxConfigValues type.
        return (LuTaxModule) super.getServiceConfig();
    }

    @Override
    protected BigDecimal calcParentalOverride(IUtcTaxGlobalsCH scope, TaxInput taxpayer) {
        if (taxpayer.hasCareDuty() || taxpayer.isAbroad()) {
            boolean nonResident = !taxpayer.isResident();
            if (nonResident) {
                return FULL_AMOUNT; // non-residents
            }
            final boolean isParent = taxpayer.isParent();
            final boolean isSingleParent = taxpayer.isSingleParent();
            final boolean isPartnered = taxpayer.isPartnered() && !isSingleParent;
            final boolean isSharedCare = taxpayer.isSharedCare() && !isSingleParent;
            final boolean isAbroad = taxpayer.isAbroad();
            final boolean hasOwnCaredDuties = taxpayer.hasCareDuty();

            // The half-amount test is tried first, so a taxpayer who meets both tests gets
            // HALF_AMOUNT.
            if (new ChainableBoolean(isParent)
                .andWith(new ChainableBoolean(new ChainableBoolean(isPartnered).orWith(isSharedCare)))
                .orWith(isSingleParent)
                .orWith(isAbroad).getValue()) {
                return HALF_AMOUNT;
            } else if (new ChainableBoolean(isParent).andWith(new ChainableBoolean(isPartnered)).orWith(hasOwnCaredDuties).getValue()) {
                return FULL_AMOUNT;
            }
        }
        return null; // is not parental case
    }

    /**
     * For any of selected support types: standard, parental, third_party
     * calculate support amounts and sum them up into a tax amount as result
     *
     * @param supportTypes support types to process
     * @param scope         calculation globals
     * @param taxpayer       input taxpayer model
     * @return tax amount as sum of selected support types
     */
    @Override
    public BigDecimal calcBySupportTypes(Set<CareType> supportTypes, IUtcTaxGlobalsCH scope, TaxInput taxpayer) {
        BigDecimal taxAmount = null;
        // The parental share needs an age below 15, a selected parental type and a care duty or
        // residence abroad; it is secondLimit times the parental amount from calcByType.
        if (isAgeBelow(scope, taxpayer, 15) && containsSupportType(supportTypes, CareType.PARENTAL)
            && (taxpayer.hasCareDuty() || taxpayer.isAbroad())) {
            BigDecimal maxTax = DecimalUtils.multiply(new BigDecimal(getConfig().getSecondLimit()),
                calcByType(CareType.PARENTAL, scope, taxpayer)); // parental
            taxAmount = DecimalUtils.add(taxAmount, maxTax);
        }
        if (isAgeBelow(scope, taxpayer, getConfig().stepCount()) && containsSupportType(supportTypes, CareType.THIRD_PARTY)) {
            // The net payment is amount minus rate minus offset, e.g. 9000 − 1000 − 500 = 7500.
            BigDecimal payment = DecimalUtils.subtract(taxpayer.getAmount(), taxpayer.getRate());
            payment = DecimalUtils.subtract(payment, taxpayer.getOffset());
            // With a flat rate the payment is kept uncapped, but becomes null when the
            // conventional third-party amount is null or zero.
            if (taxpayer.usesFlatRate()) {
                BigDecimal conventionalSupport = calcByType(CareType.THIRD_PARTY, scope, taxpayer);
                payment = conventionalSupport == null || conventionalSupport.signum() == 0 ? null : payment;
            } else {
                // Otherwise it is capped by rateFactor times the third-party amount, reduced by
                // tax days; a cap of 6000 turns 7500 into 6000.
                BigDecimal maxTax = reduceByTaxDays(scope, DecimalUtils.multiply(new BigDecimal(getConfig().rateFactor()),
                    calcByType(CareType.THIRD_PARTY, scope, taxpayer)));
                payment = DecimalUtils.minNullable(payment, maxTax); // third_party, reduced by tax days
            }
            // A negative payment adds zero.
            taxAmount = DecimalUtils.add(taxAmount, DecimalUtils.maxNullable(payment, BigDecimal.ZERO));
        }
        return taxAmount;
    }

    @Override
    public TaxConfigValues getServiceConfig() {
        return getConfig();
    }
}
