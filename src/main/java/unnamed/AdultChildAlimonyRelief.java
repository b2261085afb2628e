/*
 * Computes a per-child relief for an adult child whom the taxable person supports with alimony.
 * getChildRelationLimit yields an eligibility factor of 1.0 or 0.0 from age, income, declaration
 * and support flags. getChildRelationAmount grants the tax-day-reduced maximum only when the
 * declared alimony times that factor reaches it. getDisabilityLimit is a fallback that grants
 * maxAmount when neither this relief nor the IncomeDeductionRules relief gives anything.
 * initService must run before any calculation because it replaces the field defaults with
 * configured values.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.domain.UtdTaxDeclaration;
import com.beltavia.utc.domain.person.ChildParentsRelationType;

//Alimony

public class AdultChildAlimonyRelief extends AbstractPerChildDeduction<TaxConfigValues> implements DisabilityReliefRules {
	/**
	 * Eligibility factor returned by amountForJointDeclaration when all of its conditions hold.
	 */
	protected double factor = 1.0;
	/**
	 * Income bound used by isBelowThreshold; initService overwrites this default.
	 */
	protected double threshold = 15000;
	protected double maxAmount = 0.0;
	protected double minAmount = 0.0;

	public AdultChildAlimonyRelief(ITaxRegistry taxRegistry, TaxConfigValues serviceConfig) {
		super(taxRegistry, serviceConfig);
	}

	@Override
	public void initService() {
		super.initService();
		threshold = getServiceConfig().inflationRate();
		maxAmount = getServiceConfig().ratioFactor();
		minAmount = getServiceConfig().amountIfFlag(false);
	}

	@Override
	public double getChildRelationAmount(UtdTaxDeclaration decl, ChildParentsRelationType relationType) {
		double baseAmount = getChildRelationLimit(decl, relationType);
		if (baseAmount > 0) {
			Double alimonyAmount = relationType.getSupportAmountPaidByTaxablePerson();
			if (alimonyAmount == null) {
				return 0.0;
			}
			double totalMaxAmount = alimonyAmount * getChildRelationLimit(decl, relationType);
			double limit = reduceByTaxDays(decl, maxAmount);
			// All or nothing, not prorated: with factor 1.0, alimony 5000 and a reduced limit of
			// 3000 the result is 3000, but alimony 2000 gives 0 rather than 2000.
			return totalMaxAmount >= limit ? limit : 0.0;		
		}
		return 0.0;
	}

	@Override
	public double getDisabilityLimit(UtdTaxDeclaration decl, ChildParentsRelationType relationType) {
		// A nonzero amount from getChildRelationAmount excludes this fallback; the 0.001 margin
		// absorbs rounding noise in the double result.
		double currentAmount = getChildRelationAmount(decl, relationType);
		if (currentAmount > 0.001) {
			return 0.0;
		}
		// Relief already granted by the IncomeDeductionRules service also excludes this fallback.
		if (hasOtherRelief(decl, relationType))
			return 0.0;
		if (relationType.getChild().getDateOfBirth() == null) {
			return 0.0;
		}
		// Only children past the age limit qualify, matching the branch in getChildRelationLimit
		// that can give a nonzero factor.
		if (isWithinAgeLimit(decl, relationType)) {
			return 0.0;
		}

		if (((relationType.isAlimonyForAdultChildPaidByTaxablePerson()
				&& relationType.isAlimonyForAdultChildPaidByOtherPerson())
				|| Boolean.TRUE.equals(relationType.getAdultChildSupportedByBothParents()))) {

			// Unlike in getChildRelationAmount, maxAmount is not reduced by tax days here; a
			// recorded total below maxAmount yields 0.
			if (relationType.getTotalAlimonyAmountPaidForAdultChild() != null) {
				return relationType.getTotalAlimonyAmountPaidForAdultChild().doubleValue() >= maxAmount ? maxAmount : 0.0;

			} else {
				if (Boolean.TRUE.equals(relationType.getAdultChildAlimonyPaidByTaxable())
						|| Boolean.TRUE.equals(relationType.getAdultChildSupportedByBothParents())) {

					return maxAmount;
				}
				return 0.0;
			}
		}
		return 0.0;
	}

	@Override
	public double getChildRelationLimit(UtdTaxDeclaration decl, ChildParentsRelationType relationType) {
		if (relationType.getChild().getDateOfBirth() == null) {
			return 0.0;
		}
		// unitAmountFor always returns 0 in this class, so only children outside the age limit can
		// get a nonzero factor.
		return isWithinAgeLimit(decl, relationType) ? unitAmountFor(relationType)
				: amountForJointDeclaration(decl, relationType);
	}

	@Override
	public double unitAmountFor(ChildParentsRelationType relationType) {
		return 0.0;
	}

	@Override
	public double amountForJointDeclaration(UtdTaxDeclaration decl, ChildParentsRelationType relationType) {
		boolean separtateDeclration = relationType.isSeparateTaxDeclaration();
		boolean isIncomeBelowLimit = isBelowThreshold(relationType.getRevenue());
		boolean isAlimonyPaidByTaxable = relationType.isAlimonyForAdultChildPaidByTaxablePerson();
		boolean isAlimonyPaidByOtherOrBoth = relationType.isAlimonyForAdultChildPaidByOtherPerson()
				|| Boolean.TRUE.equals(relationType.getAdultChildSupportedByBothParents());
		// True only when the value is explicitly Boolean.FALSE; both null and TRUE give false.
		boolean higherSupportFromTaxable = Boolean.FALSE.equals(relationType.getIsHigherFinancialSupportFromTaxablePerson());
		boolean unregistered = relationType.isParentsLivingInConcubinate();
		boolean inTaxablePersonHomeMarriage = relationType.isLivingInTaxablePersonHousehold();

		// Beyond income and a separate declaration, the branches reduce to: in education and
		// higherSupportFromTaxable, and then either in the household with other or both parents
		// paying and not unregistered, or in the household unregistered with the taxable person
		// paying, or outside the household with the taxable person paying.
		boolean result = isIncomeBelowLimit && separtateDeclration
				&& ((inTaxablePersonHomeMarriage && relationType.isInEducation() && isAlimonyPaidByOtherOrBoth
						&& !unregistered && higherSupportFromTaxable)
						|| (!inTaxablePersonHomeMarriage && relationType.isInEducation() && isAlimonyPaidByTaxable
								&& !unregistered && higherSupportFromTaxable)
						|| (inTaxablePersonHomeMarriage && relationType.isInEducation() && unregistered
								&& isAlimonyPaidByTaxable && higherSupportFromTaxable)
						|| inTaxablePersonHomeMarriage && relationType.isInEducation() && !unregistered
								&& isAlimonyPaidByOtherOrBoth && higherSupportFromTaxable
						|| (!inTaxablePersonHomeMarriage && relationType.isInEducation() && isAlimonyPaidByTaxable
								&& higherSupportFromTaxable));

		return result ? factor : 0.0;
	}

	protected boolean hasOtherRelief(UtdTaxDeclaration decl, ChildParentsRelationType relationType) {
		IncomeDeductionRules relatedService = (IncomeDeductionRules) getService(IncomeDeductionRules.class);
		// Any positive limit from the IncomeDeductionRules service counts as other relief.
		return relatedService.getChildRelationLimit(decl, relationType) > 0;
	}

	protected boolean isBelowThreshold(Double value) {
		// Null revenue counts as below the threshold; the comparison is strict, so revenue equal
		// to the threshold fails.
		return value == null || value < threshold;
	}
}
