/*
 * Computes child deduction figures for a tax declaration by running the declaration's child
 * relations through filters and summing the matches with the inherited sumFilteredAmount or
 * sumFilteredBaseAmount. The filters split children into complementary pairs: by household, by
 * isWithinAgeLimit, and by the adultCount age threshold. Children without a date of birth fall out
 * of every age-based pair. getChildRelationAmount is overridden to give the per-child value.
 * initService replaces incomeLimit with a value from the config after the superclass setup has
 * run.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.domain.UtdTaxDeclaration;
import com.beltavia.utc.domain.person.ChildParentsRelationType;

import java.util.logging.Logger;

/**
 * Per-child amount equals baseRateFor times the relation limit, reduced by tax days.
 */
public class ChildBaseDeductionService extends AbstractPerChildDeduction
    <TaxConfigValues> implements IncomeDeductionRules {

    private final static Logger log = Logger.getLogger(ChildBaseDeductionService.class.getName());

    public ChildBaseDeductionService(ITaxRegistry taxRegistry, TaxConfigValues taxCalcServiceConfig) {
        super(taxRegistry, taxCalcServiceConfig);
    }

    @Override
    public void initService() {
        // The superclass setup runs first, so the assignment below is the last write to
        // incomeLimit in this method.
        super.initService();
        // Here incomeLimit is taken from inflationRate(). This replaces the 0.0 default, under
        // which no revenue value is below the limit.
        this.incomeLimit = getServiceConfig().inflationRate();
    }

    public double baseRateFor(UtdTaxDeclaration utd, ChildParentsRelationType child) {
        // Both arguments are ignored, so every child gets the same base rate from index 0 of the
        // rate table.
        return getServiceConfig().rateForIndex(0);
    }

    @Override
    public double getInsuranceDeduction(final UtdTaxDeclaration utd) {
        return this.sumFilteredAmount(utd, new RelationFilter() {
            @Override
            public boolean matches(UtdTaxDeclaration utd, ChildParentsRelationType child) {
                // Children in the taxable person's household or in a shared household are counted
                // here. getTravelDeduction counts the complement.
                return child.isLivingInTaxablePersonHousehold() || child.isLivingInSharedHousehold();
            }
        });
    }

    @Override
    public double getTravelDeduction(final UtdTaxDeclaration utd) {
        return this.sumFilteredAmount(utd, new RelationFilter() {
            @Override
            public boolean matches(UtdTaxDeclaration utd, ChildParentsRelationType child) {
                // This is the exact negation of the insurance filter. A child flagged only as
                // living in a shared household is counted there, and a child with neither flag is
                // counted here.
                return !child.isLivingInTaxablePersonHousehold() && !child.isLivingInSharedHousehold();
            }
        });
    }

    @Override
    public double getCareDeduction(final UtdTaxDeclaration utd) {
        return this.sumFilteredAmount(utd, new RelationFilter() {
            @Override
            public boolean matches(UtdTaxDeclaration utd, ChildParentsRelationType child) {
                // A child without a date of birth is excluded here as well as from
                // getEducationDeduction, so it falls into neither of the two sums.
                return child.getChild().getDateOfBirth() != null && !ChildBaseDeductionService.this.isWithinAgeLimit(utd, child);
            }
        });
    }

    @Override
    public double getEducationDeduction(final UtdTaxDeclaration utd) {
        return this.sumFilteredAmount(utd, new RelationFilter() {
            @Override
            public boolean matches(UtdTaxDeclaration utd, ChildParentsRelationType child) {
                // Together with getCareDeduction, this splits every child who has a birth date
                // into exactly one of the two sums, depending on isWithinAgeLimit.
                return child.getChild().getDateOfBirth() != null && isWithinAgeLimit(utd, child) ;
            }
        });
    }

    protected RelationFilter youngerThanFilter() {
        return new RelationFilter() {
            @Override
            public boolean matches(UtdTaxDeclaration utd, ChildParentsRelationType child) {
                // The adultCount() threshold is separate from maxAge, which comes from
                // minorChildCount().
                return child.getChild().getDateOfBirth() != null && isYoungerThan(utd, child, getServiceConfig().adultCount());
            }
        };
    }

    protected RelationFilter olderThanFilter() {
        return new RelationFilter() {
            @Override
            public boolean matches(UtdTaxDeclaration utd, ChildParentsRelationType child) {
                // This negates the younger-than test with the same threshold. Among children with
                // a birth date, each one matches exactly one of the two filters.
                return child.getChild().getDateOfBirth() != null && !isYoungerThan(utd, child, getServiceConfig().adultCount());
            }
        };
    }

    @Override
    public double getPensionDeduction(final UtdTaxDeclaration utd) {
        return this.sumFilteredAmount(utd, youngerThanFilter());
    }

    @Override
    public double getChildcareDeduction(final UtdTaxDeclaration utd) {
        return this.sumFilteredAmount(utd, olderThanFilter());
    }

    @Override
    public double getIncomeDeduction(final UtdTaxDeclaration utd) {
        // This uses the same age split as getPensionDeduction, but sums through
        // sumFilteredBaseAmount instead of sumFilteredAmount.
        return sumFilteredBaseAmount(utd, youngerThanFilter());
    }

    @Override
    public double getWealthDeduction(final UtdTaxDeclaration utd) {
        return sumFilteredBaseAmount(utd, olderThanFilter());
    }

    @Override
    public double getChildRelationAmount(UtdTaxDeclaration utd, ChildParentsRelationType child) {
        // For example, a base rate of 100 and a relation limit of 0.5 give 50, which is then
        // passed to reduceByTaxDays.
        return reduceByTaxDays(utd, this.baseRateFor(utd, child) * getChildRelationLimit(utd, child));
    }

    public double extraAmountFor(UtdTaxDeclaration utd, ChildParentsRelationType child) {
        // Each child returns 0 here, so getAllowanceAmount totals 0 unless a subclass overrides
        // this method.
        return 0;
    }

    @Override
    public double getAllowanceAmount(final UtdTaxDeclaration utd) {
        double result = 0;
        // An empty snapshot leaves the result at 0.
        for (ChildParentsRelationType child : utd.getContent().getMainForm().getChildParentRelationsSnapshot()) {
            result += this.extraAmountFor(utd, child);
        }
        return result;
    }

    @Override
    public double getPersonDeduction(final UtdTaxDeclaration utd, final AgeRange ageRange) {
        // filterFor turns the age range into a relation filter. The sum then uses the same
        // per-child amounts as the other deductions.
        return this.sumFilteredAmount(utd, filterFor(ageRange));
    }
}
