/*
 * Computes the per-child amount as the net cost, total minus the amount received and the other
 * parent's share, bounded above by the tax-day cap times the child's limit and below by zero.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.domain.UtdTaxDeclaration;
import com.beltavia.utc.domain.person.ChildExternalCareCostsType;
import com.beltavia.utc.domain.person.ChildParentsRelationType;

public class ExternalCareRelief extends ExternalCareReliefBase {

	public ExternalCareRelief(ITaxRegistry registry, TaxConfigValues config) {
		super(registry, config);
	}
	
	@Override
	public double getChildRelationAmount(UtdTaxDeclaration declaration, ChildParentsRelationType relation) {

		ChildExternalCareCostsType externalCareCosts = relation.getExternalCareCosts();
		
		double totalCost = doubleValue(externalCareCosts.getTotalCostAmount());
		double caused4Parent = doubleValue(externalCareCosts.getReceivedAmount());
		double otherParentAmount = doubleValue(externalCareCosts.getOtherParentAmount());

		return Math.max(0, Math.min(totalCost - caused4Parent - otherParentAmount, reduceByTaxDays(declaration, maxDays) * getChildRelationLimit(declaration, relation)));
		
	}
	
	@Override
	public double getChildRelationLimit(UtdTaxDeclaration declaration,	ChildParentsRelationType relation) {
		
		// Any child with a known birth date under ageLimit counts as a full unit of 1.0; the
		// custody and household rules of the base class are not applied.
		boolean isEligible = relation.getChild().getDateOfBirth() != null && isYoungerThan(declaration, relation, ageLimit);
		
		if (isEligible) {
			return 1.0;
		} 
		
		return 0;
	}
}
