/*
 * Computes a per-child relief at one of two configured rates: a child with an external residence
 * gets firstRate, otherwise one with an internal residence gets secondRate, and either rate is
 * then cut by the asset and revenue tests in adjustForLimits. Both eligibility checks also need a
 * limit above zero from the income-deduction service looked up for the current tax year and module
 * type. getReliefAmount sums the per-child reliefs and getReliefLimit counts the children whose
 * relief stays above zero.
 */
package unnamed;

import com.beltavia.utc.calc.core.AbstractTaxCalcService;
import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.TaxCalcConfig;
import com.beltavia.utc.calc.core.TaxRegistryId;
import com.beltavia.utc.domain.UtdTaxDeclaration;
import com.beltavia.utc.domain.person.ChildParentsRelationType;

import java.util.List;

public class MultiRateChildRelief extends AbstractTaxCalcService<TaxConfigValues> implements ReliefRules {

	public MultiRateChildRelief(ITaxRegistry registry, TaxConfigValues config) {
		super(registry, config);
	}
	
	public MultiRateConfig getConfig() {
		return (MultiRateConfig)super.getServiceConfig();
	}
	
	@Override
	public double getChildRelief(UtdTaxDeclaration declaration, ChildParentsRelationType relation) {
		
		double result = 0;

		if (isFirstEligible(declaration, relation)) {
			
			result = getConfig().firstRate();
			
			// External residence is tested first, so a relation marked both external and internal
			// takes firstRate.
			result = adjustForLimits(relation, result);
			
		} else if (isSecondEligible(declaration, relation)) {
			
			result = getConfig().secondRate();
			
			result = adjustForLimits(relation, result);
		}

		return result;
	}

	/**
	 * Assets above thirdRate cancel the relief outright; otherwise revenue above fourthRate is
	 * taken off one for one. Example: rate 6000, limit 5000, revenue 7000 gives 4000. Assets are
	 * tested first, so revenue is ignored once the asset test removes the relief.
	 */
	private double adjustForLimits(ChildParentsRelationType relation, double result) {
		
		double excess = 0;
		
		// A null asset or revenue value skips that test, so a relation with neither passes the
		// rate through unchanged.
		if (relation.getAssets() != null && relation.getAssets() > getConfig().thirdRate()) {
			return 0;
			
		} else if (relation.getRevenue() != null && relation.getRevenue() > getConfig().fourthRate()) {
			excess = relation.getRevenue() - getConfig().fourthRate();
			// A revenue excess larger than the rate reduces the result to 0, never below.
			result = Math.max(0, result - excess);

		}
		
		return result;
	}

	private boolean isFirstEligible(UtdTaxDeclaration declaration,
			ChildParentsRelationType relation) {
		
		// The service is fetched anew on each call, so a relation that fails the first check costs
		// a second registry lookup.
		IncomeDeductionRules incomeDeductionRules = getTaxRegistry().get(new TaxRegistryId(getTaxYear(), getModuleType())).getTaxCalcService(IncomeDeductionRules.class);
		
		return incomeDeductionRules.getChildRelationLimit(declaration, relation) > 0 && relation.isResidenceExternal();
	}

	private boolean isSecondEligible(UtdTaxDeclaration declaration, ChildParentsRelationType relation) {

		IncomeDeductionRules incomeDeductionRules = getTaxRegistry().get(new TaxRegistryId(getTaxYear(), getModuleType())).getTaxCalcService(IncomeDeductionRules.class);

		return incomeDeductionRules.getChildRelationLimit(declaration, relation) > 0 && relation.isResidenceInternal();
	}

	@Override
	public double getReliefAmount(UtdTaxDeclaration declaration) {

		double amount = 0;
		
		List<ChildParentsRelationType> relations = declaration.getContent().getMainForm().getChildParentRelationsSnapshot();
		for (ChildParentsRelationType relation : relations) {
			amount += getChildRelief(declaration, relation);
		}		

		return amount;
	}


	@Override
	public double getReliefLimit(UtdTaxDeclaration declaration) {

		double limit = 0;
		
		List<ChildParentsRelationType> relations = declaration.getContent().getMainForm().getChildParentRelationsSnapshot();
		for (ChildParentsRelationType relation : relations) {
			// A child whose relief the asset or revenue test cut to 0 is not counted, so the count
			// can be lower than the number of relations that passed an eligibility check.
			boolean eligible = getChildRelief(declaration, relation) > 0;
			if (eligible) {
				limit++;
			}
		}		

		return limit;
	}

	@Override
	public TaxConfigValues getServiceConfig() {
		return getConfig();
	}
}
