/*
 * Derives an age-based extra per child: when the income-deduction service for the current tax
 * year, always fetched under ModuleType.NW, gives the relation a limit above zero, the extra is
 * looked up through extraByIndex with the child's age at the end of the declaration period.
 * getSingleParentAmount counts the children with a positive extra, while getSingleParentLimit sums
 * the extras of children with an external residence only.
 */
package unnamed;

import com.beltavia.utc.calc.core.AbstractTaxCalcService;
import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.TaxCalcConfig;
import com.beltavia.utc.calc.core.TaxRegistryId;
import com.beltavia.utc.domain.ModuleType;
import com.beltavia.utc.domain.UtdTaxDeclaration;
import com.beltavia.utc.domain.person.ChildParentsRelationType;

import java.util.List;

public class SingleParentReliefNw extends AbstractTaxCalcService<TaxConfigValues> implements SingleParentRules {

	public SingleParentReliefNw(ITaxRegistry registry, TaxConfigValues config) {
		super(registry, config);
	}

	public IndexedRateConfig getConfig() {
		return (IndexedRateConfig)super.getServiceConfig();
	}

	public double getChildAgeExtra(UtdTaxDeclaration declaration, ChildParentsRelationType relation) {
		
		IncomeDeductionRules incomeDeductionRules = getTaxRegistry().get(new TaxRegistryId(getTaxYear(), ModuleType.NW)).getTaxCalcService(IncomeDeductionRules.class);

		double childRelief = incomeDeductionRules.getChildRelationLimit(declaration, relation);
		
		double result = 0;
		
		if (childRelief > 0) {
			
			IndexedRateConfig config = getConfig();
			
			// The age is measured at periodTo, so a child who turns a year older during the period
			// is indexed by the higher age.
			result = config.extraByIndex(relation.calcAge(declaration.getHeader().getPeriodTo()));
		}

		return result;
	}

	@Override
	public double getSingleParentAmount(UtdTaxDeclaration declaration) {

		double result = 0;
		
		List<ChildParentsRelationType> relations = declaration.getContent().getMainForm().getChildParentRelationsSnapshot();
		for (ChildParentsRelationType relation : relations) {

			// This yields a count, not money: three children with extras of 0, 1200 and 800 give
			// 2.
			if (getChildAgeExtra(declaration, relation) > 0)
				result++;
		}

		return result;
	}

	@Override
	public double getSingleParentLimit(UtdTaxDeclaration declaration) {

		double result = 0;
		
		List<ChildParentsRelationType> relations = declaration.getContent().getMainForm().getChildParentRelationsSnapshot();
		for (ChildParentsRelationType relation : relations) {

			if (relation.isResidenceExternal()) {
				result += getChildAgeExtra(declaration, relation);
			}
		}

		return result;
	}

	@Override
	public TaxConfigValues getServiceConfig() {
		return getConfig();
	}
	
	
}
