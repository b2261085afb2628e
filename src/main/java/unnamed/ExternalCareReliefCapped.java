/*
 * Takes the child's share from the income-deduction service: a child counts only with a share
 * above zero, a known birth date and an age under ageLimit, and its net cost is capped at the
 * tax-day amount times that share.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.domain.UtdTaxDeclaration;
import com.beltavia.utc.domain.person.ChildExternalCareCostsType;
import com.beltavia.utc.domain.person.ChildParentsRelationType;

public class ExternalCareReliefCapped extends ExternalCareReliefBase {

	public ExternalCareReliefCapped(ITaxRegistry registry, TaxConfigValues config) {
		super(registry, config);
	}
	
	@Override
	public double getChildRelationAmount(UtdTaxDeclaration declaration, ChildParentsRelationType relation) {

		ChildExternalCareCostsType externalCareCosts = relation.getExternalCareCosts();
		
		double totalCost = doubleValue(externalCareCosts.getTotalCostAmount());
		double received = doubleValue(externalCareCosts.getReceivedAmount());
		double paidByOtherParent = doubleValue(externalCareCosts.getOtherParentAmount());
		
		// Example: costs of 9000, 1000 received and 500 from the other parent give 7500; with a
		// cap of 8000 and a share of 0.5 the bound is 4000, so 4000 is returned.
		return Math.max(0, Math.min(totalCost - received - paidByOtherParent, reduceByTaxDays(declaration, maxDays) * getChildRelationLimit(declaration, relation)));
	}
	
	@Override
	public double getChildRelationLimit(UtdTaxDeclaration declaration,	ChildParentsRelationType relation) {
		
		double childRelationLimit = ((IncomeDeductionRules) getService(IncomeDeductionRules.class)).getChildRelationLimit(declaration, relation);
		
		boolean isEligible = childRelationLimit > 0 && relation.getChild().getDateOfBirth() != null && isYoungerThan(declaration, relation, ageLimit);
		
		if (isEligible) {
			return childRelationLimit;
		} 
		
		return 0;
	}
}
