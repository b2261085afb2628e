/*
 * Turns child eligibility factors from other services into money. getChildRelationAmount scales
 * the IncomeDeductionRules limit and getPartnerLimit scales the DisabilityReliefRules limit, both
 * by the configured ratio reduced by tax days.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.domain.UtdTaxDeclaration;
import com.beltavia.utc.domain.person.ChildParentsRelationType;

public class ChildSupportDeduction extends AbstractPerChildDeduction<TaxConfigValues> implements PartnerReliefRules {
	private double ratio = 0.0;

	public ChildSupportDeduction(ITaxRegistry taxRegistry, TaxConfigValues serviceConfig) {
		super(taxRegistry, serviceConfig);
	}
	
	@Override
	public void initService() {
		super.initService();
		// Base amount per eligible child, multiplied by each eligibility factor; it stays 0.0
		// until initService runs.
		ratio = getServiceConfig().amountIfFlag(false);
	}
	
	@Override
	public double getChildRelationAmount(UtdTaxDeclaration decl, ChildParentsRelationType relationType) {
		double paymentAmount = getChildRelationLimit(decl, relationType);
		if (paymentAmount > 0 ) {
			return  reduceByTaxDays(decl, ratio) * paymentAmount;		
		}
		return 0.0;
	}

	@Override
	public double getChildRelationLimit(UtdTaxDeclaration decl, ChildParentsRelationType relationType) {
		// No local rules; eligibility comes entirely from the IncomeDeductionRules service.
		return ((IncomeDeductionRules) getService(IncomeDeductionRules.class)).getChildRelationLimit(decl, relationType);
	}

	public double getParentBaseAmount(UtdTaxDeclaration decl, ChildParentsRelationType relationType) {
		return ((DisabilityReliefRules) getService(DisabilityReliefRules.class)).getChildRelationLimit(decl,
				relationType);
	}

	@Override
	public double getPartnerLimit(UtdTaxDeclaration uctDecl, ChildParentsRelationType relationType) {
		double amount = getParentBaseAmount(uctDecl, relationType);
		if (amount > 0) {
			// A factor of 1.0 returns the full reduced ratio; a zero or negative factor returns 0.
			return  reduceByTaxDays(uctDecl, ratio) * amount;
		}
		return 0.0;
	}


}
