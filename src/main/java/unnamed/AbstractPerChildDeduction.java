/*
 * Computes per-child deduction amounts and allowance units for a tax declaration by walking the
 * child relations of its main form. Each aggregate method loops over the same relation snapshot
 * and adds the subclass's getChildRelationAmount, the base allowance from getChildRelationLimit,
 * or alimony totals. RelationFilter instances from filterFor narrow the sums by age and education.
 * getChildRelationLimit sends children within the age limit to unitAmountFor and older ones to
 * amountForJointDeclaration, and both first apply isIncomeBelowLimit. initService must run before
 * any age check so that maxAge comes from the service config.
 */
package unnamed;

import com.beltavia.utc.calc.core.AbstractTaxCalcService;
import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.TaxCalcService;
import com.beltavia.utc.calc.core.TaxRegistryId;
import com.beltavia.utc.domain.ModuleType;
import com.beltavia.utc.domain.UtdTaxDeclaration;
import com.beltavia.utc.domain.person.ChildParentsRelationType;

/**
 * Subclasses supply getChildRelationAmount; the protected fields below are per-instance settings
 * that subclasses can overwrite.
 */
public abstract class AbstractPerChildDeduction<T extends TaxConfigValues> extends AbstractTaxCalcService<T> {

    /**
     * Upper age bound used by isWithinAgeLimit; the default 18 applies only until initService
     * replaces it with the config's minorChildCount().
     */
    protected int maxAge = 18;
    /**
     * Amount for one full child share; unitAmountFor and amountForJointDeclaration return this,
     * half of it or zero, so with the default 1.0 the results read as share counts (1.0, 0.5 or
     * 0).
     */
    protected double unitAmount = 1.0;
    /**
     * Exclusive revenue ceiling for isIncomeBelowLimit; with the default 0.0 a child with any
     * recorded revenue of zero or more fails the check, and only a null revenue passes.
     */
    protected double incomeLimit = 0.0;

    public AbstractPerChildDeduction(ITaxRegistry taxRegistry, T serviceConfig) {
        super(taxRegistry, serviceConfig);
    }

    @Override
    public void initService() {
        super.initService();
        // Runs after the superclass setup so getServiceConfig() is available; age checks made
        // before this call still use the default maxAge.
        this.maxAge = this.getServiceConfig().minorChildCount();
    }

    protected boolean isIncomeBelowLimit(ChildParentsRelationType child) {
        // A missing revenue counts as below the limit; the comparison is strict, so revenue equal
        // to incomeLimit fails.
        return child.getRevenue() == null || child.getRevenue() < this.incomeLimit;
    }

    /**
     * Sums the subclass's getChildRelationAmount over every child relation without filtering; an
     * empty snapshot gives 0.
     */
    public double getDebtDeduction(final UtdTaxDeclaration utd) {
        double result = 0;
        for (ChildParentsRelationType child : utd.getContent().getMainForm().getChildParentRelationsSnapshot()) {
            result += this.getChildRelationAmount(utd, child);
        }
        return result;
    }

    /**
     * Same sum as getDebtDeduction, but only over relations the filter accepts, such as one built
     * by filterFor.
     */
    protected double sumFilteredAmount(final UtdTaxDeclaration utd, final RelationFilter filter) {
        double result = 0;
        for (ChildParentsRelationType child : utd.getContent().getMainForm().getChildParentRelationsSnapshot()) {
            if (filter.matches(utd, child)) {
                result += this.getChildRelationAmount(utd, child);
            }
        }
        return result;
    }
    
    public RelationFilter filterFor(final AgeRange ageRange) {
        return new RelationFilter() {
            @Override
            public boolean matches(final UtdTaxDeclaration utd, ChildParentsRelationType child) {
                // Age is measured against the period end date in the declaration header.
                int age = child.calcAge(utd.getHeader().getPeriodTo());
                if (ageRange != null) {
                    // missing bounds default to 0 and 999
                    Integer minAge = ageRange.getMinAge();
                    Integer maxAge = ageRange.getMaxAge();
                    Boolean inEducation = ageRange.getInEducation();
                    // Both bounds are inclusive, so a range of 6 to null accepts a 20-year-old. A
                    // null inEducation ignores education status, while TRUE or FALSE must equal
                    // child.isInEducation().
                    int min = minAge != null ? minAge : 0;
                    int max = maxAge != null ? maxAge : 999;
                    return age >= min && age <= max &&
                            (inEducation == null || child.isInEducation() == inEducation);
                } else {
                    // With no range every child matches, so the filtered sums equal the unfiltered
                    // ones.
                    return true;
                }
            }
        };
    }
    
    /**
     * Adds getChildRelationLimit for each child, giving the declaration's total allowance in
     * unitAmount terms.
     */
    public double sumBaseAmount(UtdTaxDeclaration utd) {
        double result = 0;
        for (ChildParentsRelationType child : utd.getContent().getMainForm().getChildParentRelationsSnapshot()) {
            result += getChildRelationLimit(utd, child);
        }
        return result;
    }

    /**
     * Filtered counterpart of sumBaseAmount, using the same per-child limit.
     */
    protected double sumFilteredBaseAmount(final UtdTaxDeclaration utd, final RelationFilter f) {
        double result = 0;
        for (ChildParentsRelationType child : utd.getContent().getMainForm().getChildParentRelationsSnapshot()) {
            if (f.matches(utd, child)) {
                result += getChildRelationLimit(utd, child);
            }
        }
        return result;
    }

    /**
     * The allowance limit is exactly the unfiltered base sum, so a subclass that overrides
     * getChildRelationLimit changes it as well.
     */
    public double getAllowanceLimit(UtdTaxDeclaration utd) {
        return this.sumBaseAmount(utd);
    }

    public double getDonationDeduction(final UtdTaxDeclaration utd) {
        double result = 0;
        for (ChildParentsRelationType child : utd.getContent().getMainForm().getChildParentRelationsSnapshot()) {
            // getPaidAlimony() must not return null for any child, or this throws a
            // NullPointerException; only a null total is skipped.
            if (child.getPaidAlimony().getTotalAlimonyAmountForMinorChild() != null) {
                result += child.getPaidAlimony().getTotalAlimonyAmountForMinorChild();
            }
        }
        return result;
    }

    public double getOtherDeduction(final UtdTaxDeclaration utd) {
        double result = 0;
        for (ChildParentsRelationType cpr : utd.getContent().getMainForm().getChildParentRelationsSnapshot()) {
            // Mirrors getDonationDeduction but sums alimony received instead of paid, with the
            // same null handling.
            if (cpr.getReceivedAlimony().getTotalAlimonyAmountForMinorChild() != null) {
                result += cpr.getReceivedAlimony().getTotalAlimonyAmountForMinorChild();
            }
        }
        return result;
    }

    public boolean isWithinAgeLimit(UtdTaxDeclaration utd, ChildParentsRelationType child) {
        // Compares against maxAge, so the result depends on whether initService has already run.
        return isYoungerThan(utd, child, maxAge);
    }

    public boolean isYoungerThan(UtdTaxDeclaration utd, ChildParentsRelationType child, int age) {
        // The age limit is judged at the period end date of the declaration header.
        return child.isYoungerThan(utd.getHeader().getPeriodTo(), age);
    }

    protected <S extends TaxCalcService> S getService(Class<S> clazz) {
        // Looks up the service of the given class registered for this service's own tax year and
        // module.
        return this.getTaxRegistry().get(new TaxRegistryId(this.getTaxYear(), this.getModuleType())).getTaxCalcService(clazz);
    }

    protected <S extends TaxCalcService> S getServiceOf(ModuleType module, Class<S> clazz) {
        // Like getService, but reads from another module in the same tax year, such as
        // ModuleType.CH.
        return this.getTaxRegistry().get(new TaxRegistryId(this.getTaxYear(), module)).getTaxCalcService(clazz);
    }
    
    public abstract double getChildRelationAmount(UtdTaxDeclaration utd, ChildParentsRelationType child);

    public double getChildRelationLimit(UtdTaxDeclaration utd, ChildParentsRelationType child) {
        // Without a birth date the age can't be judged, so the child contributes nothing.
        if (child.getChild().getDateOfBirth() == null) {
            return 0;
        }
        // Children within the age limit follow the minor-child rules in unitAmountFor; older
        // children go through amountForJointDeclaration.
        return isWithinAgeLimit(utd, child) ? this.unitAmountFor(child) : this.amountForJointDeclaration(utd, child);
    }

    public double amountForJointDeclaration(final UtdTaxDeclaration utd, ChildParentsRelationType child) {
        final boolean separated = child.isSeparateTaxDeclaration();
        final boolean belowIncomeLimit = this.isIncomeBelowLimit(child);
        final boolean inEducation = child.isInEducation();
        final boolean parentsLivingInConcubinate = child.isParentsLivingInConcubinate();
        final boolean livingInTaxablePersonHousehold = child.isLivingInTaxablePersonHousehold();
        final boolean alimonyForAdultChildPaidByTaxablePerson = child.isAlimonyForAdultChildPaidByTaxablePerson();
        final boolean alimonyForAdultChildPaidByOtherPerson = child.isAlimonyForAdultChildPaidByOtherPerson();
        // also set when the other person pays alimony for the adult child
        final boolean adultChildSuppByBothParents = alimonyForAdultChildPaidByOtherPerson
                || Boolean.TRUE.equals(child.getAdultChildSupportedByBothParents());
        // A null answer counts as higher support from the taxable person; only an explicit FALSE
        // turns it off.
        final boolean higherFinancialSuppFromTaxablePerson = !Boolean.FALSE.equals(child.getIsHigherFinancialSupportFromTaxablePerson());

        boolean result;
        // Every clause requires inEducation, so an adult child who is not in education never
        // yields an amount. Not separated and in education gives the full unit at once. For a
        // separated declaration, a child living in the household, parents not in concubinate and
        // no support by both parents also gives unitAmount. A null
        // getAdultChildSupportedByBothParents does not meet the clauses that compare it to FALSE.
        if (belowIncomeLimit) {
            result = (!separated && inEducation) ||
                    (separated && livingInTaxablePersonHousehold && inEducation && !parentsLivingInConcubinate && !adultChildSuppByBothParents) ||
                    (separated && livingInTaxablePersonHousehold && inEducation && !parentsLivingInConcubinate && adultChildSuppByBothParents && higherFinancialSuppFromTaxablePerson) ||
                    (separated && !livingInTaxablePersonHousehold && inEducation && !parentsLivingInConcubinate && alimonyForAdultChildPaidByTaxablePerson && Boolean.FALSE.equals(child.getAdultChildSupportedByBothParents())) ||
                    (separated && !livingInTaxablePersonHousehold && inEducation && !parentsLivingInConcubinate && alimonyForAdultChildPaidByTaxablePerson && higherFinancialSuppFromTaxablePerson) ||
                    (separated && livingInTaxablePersonHousehold && inEducation && parentsLivingInConcubinate && !alimonyForAdultChildPaidByTaxablePerson && higherFinancialSuppFromTaxablePerson) ||
                    (separated && livingInTaxablePersonHousehold && inEducation && parentsLivingInConcubinate && alimonyForAdultChildPaidByTaxablePerson && higherFinancialSuppFromTaxablePerson) ||
                    (separated && livingInTaxablePersonHousehold && inEducation && !parentsLivingInConcubinate && !adultChildSuppByBothParents) ||
                    (separated && livingInTaxablePersonHousehold && inEducation && !parentsLivingInConcubinate && adultChildSuppByBothParents && higherFinancialSuppFromTaxablePerson) ||
                    (separated && !livingInTaxablePersonHousehold && inEducation && alimonyForAdultChildPaidByTaxablePerson && Boolean.FALSE.equals(child.getAdultChildSupportedByBothParents())) ||
                    (separated && !livingInTaxablePersonHousehold && inEducation && alimonyForAdultChildPaidByTaxablePerson && higherFinancialSuppFromTaxablePerson);
        } else {
            // Revenue at or above the limit rules out any amount for an adult child.
            result = false;
        }
        // Adult children get either the full unit or nothing, never a half share.
        return result ? this.unitAmount : 0.0;
    }

    public double unitAmountFor(final ChildParentsRelationType child) {
        // The income check comes first, so a child over the limit gets 0 whatever the custody
        // situation.
        if (!this.isIncomeBelowLimit(child)) {
            return 0.0;
        }

        final boolean separated = child.isSeparateTaxDeclaration();
        final boolean livingInTaxablePersonHousehold = child.isLivingInTaxablePersonHousehold();
        final boolean jointCustody = child.isJointCustody();
        // Holds isTaxablePersonCustody(), which the fourth branch below uses as its custody test.
        final boolean alimonyForMinorChildPaidByTaxablePersonCustody = child.isTaxablePersonCustody();
        final boolean alimonyForMinorChildPaidByTaxablePerson = child.isAlimonyForMinorChildPaidByTaxablePerson();
        final boolean alimonyForMinorChildPaidByOtherPerson = child.isAlimonyForMinorChildPaidByOtherPerson();

        double result;

        // Branches are tried in order and the first match wins. Example with unitAmount 1.0:
        // separated, child in the household, joint custody and neither parent paying alimony gives
        // 0.5. The same case with the taxable person paying skips branches two and three, and
        // gives 1.0 only if isTaxablePersonCustody() is true, otherwise 0.
        if (!separated) {
            result = unitAmount;
        } else if (
                (separated && livingInTaxablePersonHousehold && jointCustody && alimonyForMinorChildPaidByOtherPerson)) {
            result = unitAmount;
        } else if (
                (separated && livingInTaxablePersonHousehold && jointCustody && !alimonyForMinorChildPaidByOtherPerson  && !alimonyForMinorChildPaidByTaxablePerson)) {
            result = unitAmount / 2;
        } else if (
                (separated && livingInTaxablePersonHousehold && alimonyForMinorChildPaidByTaxablePersonCustody)) {
            result = unitAmount;
        } else if (
                (separated && !livingInTaxablePersonHousehold && jointCustody && !alimonyForMinorChildPaidByTaxablePerson)) {
            // Outside the household, a joint-custody parent who pays no alimony gets half a share.
            result = unitAmount / 2;
        } else {
            // Every other separated case, for example outside the household without joint custody,
            // yields nothing.
            result = 0;
        }

        return result;
    }

}
