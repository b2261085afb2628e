/*
 * Deducts external child-care costs per child-parent relation. initService replaces the defaults
 * with the config's stepCount and rateFactor, so amounts computed before it runs use an age limit
 * of 14 and zero days. getChildRelationLimit sets a child's share from birth date, age and the
 * flags read in unitAmountFor, and getChildRelationAmount uses that share only as a gate before
 * netting costs against the tax-day cap. Spouse values are zero for every relation here.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.domain.UtdTaxDeclaration;
import com.beltavia.utc.domain.person.ChildExternalCareCostsType;
import com.beltavia.utc.domain.person.ChildParentsRelationType;

import java.util.List;

public class ExternalCareReliefBase extends 
	AbstractPerChildDeduction<TaxConfigValues> implements SpouseReliefRules {

	protected double fullAmount = 1.0;
	protected int ageLimit = 14;
	protected double maxDays = 0;
	
	public ExternalCareReliefBase(ITaxRegistry registry, TaxConfigValues config) {
		super(registry, config);
	}

	@Override
	public void initService() {
		super.initService();

		ageLimit = getServiceConfig().stepCount();
		maxDays = getServiceConfig().rateFactor();
	}
	
	@Override
	public double getChildRelationAmount(UtdTaxDeclaration declaration, ChildParentsRelationType relation) {

		ChildExternalCareCostsType externalCareCosts = relation.getExternalCareCosts();
		
		double totalCost = doubleValue(externalCareCosts.getTotalCostAmount()) + doubleValue(externalCareCosts.getTotalCostCausedByIllness());
		double caused4Parent = doubleValue(externalCareCosts.getReceivedAmount());
		double otherParentAmount = doubleValue(externalCareCosts.getOtherParentAmount());

		double result = 0;
		
		// The share only decides eligibility; a half share of 0.5 still yields the full netted
		// amount below.
		if (getChildRelationLimit(declaration, relation) > 0) {
			
			double amountForTaxDays = reduceByTaxDays(declaration, maxDays);
			
			totalCost -= caused4Parent;
			
			totalCost = Math.max(0, totalCost);

			double remainingCost = Math.max(0, totalCost - otherParentAmount);
			
			// scale the remaining cost down proportionally when the cap is exceeded
			if (totalCost > amountForTaxDays) {
				// Example: costs of 12000 minus 2000 received leave 10000, and the other parent's
				// 4000 leaves 6000; with a cap of 5000 the result is 5000 * 6000 / 10000 = 3000.
				result = amountForTaxDays * remainingCost / totalCost;
			} else {
				result = remainingCost;
			}
		}
		
		return result;
	}
	
	@Override
	public double getSpouseLimit(UtdTaxDeclaration declaration,
			ChildParentsRelationType relation) {
		return 0;
	}

	@Override
	public double getSpouseAmount(UtdTaxDeclaration declaration) { 

		double result = 0;
		
		List<ChildParentsRelationType> childParentsRelations = declaration.getContent().getMainForm().getChildParentRelationsSnapshot();
		
		for (ChildParentsRelationType relation : childParentsRelations) {
			
			// getSpouseLimit returns 0 here for every relation, so this sum is 0 unless a subclass
			// overrides it.
			double amount = getSpouseLimit(declaration, relation);
			
			result += amount;
			
		}
		
		return result;
	}
	
	@Override
	public double getChildRelationLimit(UtdTaxDeclaration declaration,	ChildParentsRelationType relation) {
		
		double limit = 0;
		
		if (relation.getChild().getDateOfBirth() != null) {
			
			boolean isYoungerThan = isYoungerThan(declaration, relation, ageLimit);

			if (isYoungerThan) {

				limit = unitAmountFor(relation);
				
			} else {
				
				// Children at or above the age limit fall through to amountForJointDeclaration,
				// which returns 0 in this class.
				limit = amountForJointDeclaration(declaration, relation);
				
			}
		}
		
		return limit;
	}

	@Override
	public double unitAmountFor(ChildParentsRelationType relation) {
		
		// A relation not filed on a separate declaration takes the full amount before any custody
		// flag is read.
		boolean caresForChildAlone = !relation.isSeparateTaxDeclaration();
		if (caresForChildAlone) {
			return fullAmount;
		}

		boolean parentsLivingInConcubinate = relation.isParentsLivingInConcubinate();
		boolean jointCustody = relation.isJointCustody();
		boolean taxablePersonCustody = relation.isTaxablePersonCustody() && !jointCustody;
		boolean otherPersonCustody = relation.isOtherPersonCustody() && !jointCustody;
		
		boolean separationDivorceAgreement = relation.isAlimonyForMinorChildPaidByTaxablePerson() && relation.isAlimonyForMinorChildPaidByOtherPerson();
		boolean alimonyPaidByTaxablePerson = relation.isAlimonyForMinorChildPaidByTaxablePerson();
		boolean alimonyPaidByOtherPerson = relation.isAlimonyForMinorChildPaidByOtherPerson();
		
		boolean livingInSharedHousehold = relation.isLivingInSharedHousehold();
		boolean livingInSeparateHousehold = relation.isLivingInTaxablePersonHousehold();
		
		// Half share when the parents live in concubinage with sole custody on one side and
		// alimony paid by either parent, or when custody is joint, or when the household is
		// shared; joint custody therefore never reaches the full-share test below.
		if (new BooleanTerm(parentsLivingInConcubinate)
				.and(new BooleanTerm(new BooleanTerm(taxablePersonCustody).or(otherPersonCustody))
						.and(new BooleanTerm(alimonyPaidByTaxablePerson).or(alimonyPaidByOtherPerson)))
				.or(jointCustody).or(livingInSharedHousehold).isTrue()) {
			return fullAmount / 2.0;
		}

		// Full share when parents in concubinage leave sole custody to the taxable person and not
		// both parents pay alimony, or when the child lives in the taxable person's household;
		// otherwise 0.
		if (new BooleanTerm(parentsLivingInConcubinate).and(new BooleanTerm(taxablePersonCustody).and(!separationDivorceAgreement))
				.or(livingInSeparateHousehold).isTrue()) {
			return fullAmount;
		}
		
		return 0;
	}

	@Override
	public double amountForJointDeclaration(UtdTaxDeclaration declaration,	ChildParentsRelationType relation) {
		return 0;
	}
}
