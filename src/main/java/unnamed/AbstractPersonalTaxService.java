/*
 * Computes personal deductions from a set of selected deduction types by adding a basic amount, a
 * children amount and a supported-persons amount. The subclass makes one PersonalAmountCalculator
 * through createCalcModel. That calculator supplies per-taxpayer and per-item values, and the rule
 * set in the service config supplies the rates they are multiplied by. personalDeductionLimit
 * returns the raw sums, personalDeduction turns them into money and prorates the total by tax
 * days, and personalDeductionWithBase caps that total by a base amount. Every step adds through
 * DecimalUtils, so the result stays null when nothing contributes.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcPersonalsNPCH;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.TaxCalcService;
import com.beltavia.utc.calc.core.TaxRegistryId;
import com.beltavia.utc.calc.core.UTCAbstractTaxCalcService;
import com.beltavia.utc.domain.ModuleType;

import java.math.BigDecimal;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Base service for personal deductions. Sums that may be null are built with DecimalUtils, so an
 * option that contributes nothing gives null instead of zero.
 */
public abstract class AbstractPersonalTaxService<T extends TaxConfigValues> extends UTCAbstractTaxCalcService<TaxConfigValues> implements PersonalDeductionService {
    private static final Logger logger = Logger.getLogger(AbstractPersonalTaxService.class.getName());

    public static final BigDecimal ONE = BigDecimal.ONE;
    public static final BigDecimal HALF = new BigDecimal("0.5");

    /**
     * Built once in the constructor and shared by both sum methods, so the subclass's choice of
     * calculator decides what every sum counts.
     */
    private final PersonalAmountCalculator taxCalculator;

    //==============================================================================================
    //= constructors
    //==============================================================================================

    public AbstractPersonalTaxService(ITaxRegistry registry, T serviceConfig) {
        // The calculator is made after super, so createCalcModel can already use what the
        // parent set up.
        super(registry, serviceConfig);
        this.taxCalculator = createCalcModel(registry, serviceConfig);
    }

    /**
     * Called from the base constructor, so an implementation runs before the subclass's own field
     * initializers and can rely only on its arguments and on what the parent constructor set up.
     */
    protected abstract PersonalAmountCalculator createCalcModel(ITaxRegistry registry, T serviceConfig);

    //==============================================================================================
    //= base accessors
    //==============================================================================================

    protected <S extends TaxCalcService> S getCalcService(ModuleType moduleType, Class<S> serviceClass) {
        // Looks up the registry entry for this service's tax year and the given module, so a calc
        // service of another module for the same year can be reached.
        return getTaxRegistry().get(new TaxRegistryId(getTaxYear(), moduleType)).getTaxCalcService(serviceClass);
    }

    //==============================================================================================
    //= amount limit
    //==============================================================================================

    //==========================================================
    //= selected flag
    protected boolean isOptionSelected(Set<PersonalDeductionType> deductions, PersonalDeductionType type) {
        // STANDARD acts as a wildcard: when it is in the set, every type tested here counts as
        // selected, whatever else the set holds.
        return deductions.contains(PersonalDeductionType.STANDARD) || deductions.contains(type);
    }

    //==========================================================
    //= max amount
    protected BigDecimal sumChildrenAmount(IUtcTaxGlobalsCH globals, IUtcPersonalsNPCH personals, TaxInput[] taxpayers, ItemResult[] items) {
        // Adds the calculator's standard amount for each taxpayer and does not use the items. An
        // empty taxpayer array leaves the result null.
        BigDecimal result = null;
        for (TaxInput taxpayer : taxpayers) {
            result = DecimalUtils.add(result, taxCalculator.calculateStandardAmount(globals, personals, taxpayer));
        }
        return result;
    }

    protected BigDecimal sumSupportedAmount(IUtcTaxGlobalsCH globals, IUtcPersonalsNPCH personals, TaxInput[] taxpayers, ItemResult[] items) {
        // Adds the conditional amount of each taxpayer and then the measure amount of each item
        // into one total. With RegistryTaxCalculator each of these is one or null, so the total is
        // a count: two taxpayers with a positive reduced cost and one item at its threshold give
        // 3.
        BigDecimal result = null;
        for (TaxInput taxpayer : taxpayers) {
            result = DecimalUtils.add(result, taxCalculator.calculateConditionalAmount(globals, personals, taxpayer));
        }
        for (ItemResult it : items) {
            result = DecimalUtils.add(result, taxCalculator.calculateMeasureAmount(globals, personals, it));
        }
        return result;
    }

    @Override
    public BigDecimal personalDeductionLimit(Set<PersonalDeductionType> deductions, IUtcTaxGlobalsCH globals, IUtcPersonalsNPCH personals, TaxInput[] taxpayers, ItemResult[] items) {
        // Both sums are counts rather than money. With STANDARD selected both tests pass and both
        // sums are added; if neither option is selected the result is null.
        BigDecimal result = null;
        if (isOptionSelected(deductions, PersonalDeductionType.CHILDREN)) {
            result = DecimalUtils.add(result, sumChildrenAmount(globals, personals, taxpayers, items));
        }
        if (isOptionSelected(deductions, PersonalDeductionType.SUPPORTED_PERSONS)) {
            result = DecimalUtils.add(result, sumSupportedAmount(globals, personals, taxpayers, items));
        }
        return result;
    }

    //==========================================================
    //= max deduction
    protected BigDecimal getBasicAmount(IUtcTaxGlobalsCH globals, IUtcPersonalsNPCH personals, TaxInput[] taxpayers, ItemResult[] items) {
        // The basic amount is chosen only by whether isCouple and hasPaidPillar2or3a hold, and
        // ignores taxpayers and items.
        return getServiceConfig().ruleSet().amountByBothFlags(personals.isCouple(), personals.hasPaidPillar2or3a());
    }

    protected BigDecimal getChildAmount(IUtcTaxGlobalsCH globals, IUtcPersonalsNPCH personals, TaxInput[] taxpayers, ItemResult[] items) {
        // Rate times count: the rule set's rate for hasPaidPillar2or3a is multiplied by the
        // children sum, so a rate of 6000 and a sum of 2 give 12000.
        return DecimalUtils.multiply(getServiceConfig().ruleSet().amountByFlag(personals.hasPaidPillar2or3a()), sumChildrenAmount(globals, personals, taxpayers, items));
    }

    protected BigDecimal getSupportedAmount(IUtcTaxGlobalsCH globals, IUtcPersonalsNPCH personals, TaxInput[] taxpayers, ItemResult[] items) {
        // Works like the children amount, but the rate is looked up by the negated flag and
        // multiplied by the supported-persons sum.
        return DecimalUtils.multiply(getServiceConfig().ruleSet().amountByNegatedFlag(personals.hasPaidPillar2or3a()), sumSupportedAmount(globals, personals, taxpayers, items));
    }

    @Override
    public BigDecimal personalDeduction(Set<PersonalDeductionType> deductions, IUtcTaxGlobalsCH globals, IUtcPersonalsNPCH personals, TaxInput[] taxpayers, ItemResult[] items) {
        // BASIC, CHILDREN and SUPPORTED_PERSONS are tested one by one, so any mix can be selected.
        // The money total is then passed to reduceByTaxDays, which receives null when no option
        // contributed.
        BigDecimal result = null;
        if (isOptionSelected(deductions, PersonalDeductionType.BASIC)) {
            result = DecimalUtils.add(result, getBasicAmount(globals, personals, taxpayers, items));
        }
        if (isOptionSelected(deductions, PersonalDeductionType.CHILDREN)) {
            result = DecimalUtils.add(result, getChildAmount(globals, personals, taxpayers, items));
        }
        if (isOptionSelected(deductions, PersonalDeductionType.SUPPORTED_PERSONS)) {
            result = DecimalUtils.add(result, getSupportedAmount(globals, personals, taxpayers, items));
        }
        return reduceByTaxDays(globals, result);
    }

    @Override
    public BigDecimal personalDeductionWithBase(Set<PersonalDeductionType> deductions, IUtcTaxGlobalsCH globals, IUtcPersonalsNPCH personals, TaxInput[] taxpayers, ItemResult[] items, BigDecimal baseAmount) {
        BigDecimal amount = personalDeduction(deductions, globals, personals, taxpayers, items);
        // A null deduction is passed on as null rather than compared with the base, so "no
        // deduction" stays null whatever the base. Otherwise the smaller of the two is returned,
        // e.g. a base of 8000 and a deduction of 12000 give 8000.
        if (amount != null) {
            return DecimalUtils.minNullable(baseAmount, amount);
        } else {
            return null;
        }
    }
}
