/*
 * Grants a fixed dependent relief per child-parent relation: the configured default rate applies
 * when the income-deduction service for the current tax year, fetched from the registry under
 * ModuleType.NW rather than the service's own module type, reports a limit above zero and the
 * child's education location is otherCantonDailyReturn. getDependentAmount sums that rate over the
 * main form's relations, and getDependentLimit counts how many relations earn it.
 */
package unnamed;

import com.beltavia.utc.calc.core.AbstractTaxCalcService;
import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.TaxCalcConfig;
import com.beltavia.utc.calc.core.TaxRegistryId;
import com.beltavia.utc.domain.ModuleType;
import com.beltavia.utc.domain.UtdTaxDeclaration;
import com.beltavia.utc.domain.person.ChildParentsRelationType;
import com.beltavia.utc.domain.person.EducationLocationType;

import java.util.List;

public class DependentReliefNw extends AbstractTaxCalcService<TaxConfigValues> implements	DependentReliefRules {

	public DependentReliefNw(ITaxRegistry registry, IndexedRateConfig config) {
		super(registry, config);
	}
	
	public IndexedRateConfig getConfig() {
		return (IndexedRateConfig)super.getServiceConfig();
	}
	
	@Override
	public double getDependentRelief(UtdTaxDeclaration declaration, ChildParentsRelationType relation) {

		if (isEligibleDependent(declaration, relation)) {
			return getConfig().defaultRate();
		} 
		
		return 0;
	}

	boolean isEligibleDependent(UtdTaxDeclaration declaration,
			ChildParentsRelationType relation) {

		IncomeDeductionRules incomeDeductionRules = getTaxRegistry().get(new TaxRegistryId(getTaxYear(), ModuleType.NW)).getTaxCalcService(IncomeDeductionRules.class);

		// equals is called on the constant, so a relation with no education location is ineligible
		// instead of failing.
		boolean eligible = incomeDeductionRules.getChildRelationLimit(declaration, relation) > 0  
				&& EducationLocationType.otherCantonDailyReturn.equals(relation.getEducationLocation());
				
		return eligible;
	}

	@Override
	public double getDependentAmount(UtdTaxDeclaration declaration) {

		double result = 0;
		
		List<ChildParentsRelationType> relations = declaration.getContent().getMainForm().getChildParentRelationsSnapshot();
		for (ChildParentsRelationType relation : relations) {
			result += getDependentRelief(declaration, relation);
		}
		
		return result;
	} 
	
	@Override
	public double getDependentLimit(UtdTaxDeclaration declaration) {

		double result = 0;
		
		List<ChildParentsRelationType> relations = declaration.getContent().getMainForm().getChildParentRelationsSnapshot();
		for (ChildParentsRelationType relation : relations) {

			double childRelief = getDependentRelief(declaration, relation);
			
			// Counting reuses the amount test: with a default rate of 500 and two of three
			// children eligible, the amount is 1000 and the limit is 2.
			boolean eligible = childRelief > 0;
			
			if (eligible) {
				result++;
			}
		}
		
		return result;
	} 
	
	@Override
	public TaxConfigValues getServiceConfig() {
		return getConfig();
	}

}
