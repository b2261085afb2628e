/*
 * Computes a flat relief per child: each child-parent relation on the main form earns the
 * configured ceiling rate when the income-deduction service, fetched from the registry for the
 * current tax year and module type, gives it a limit above zero and the child's residence is
 * external. getReliefAmount sums these reliefs and getReliefLimit counts the relations that earn
 * one, both by calling getChildRelief for each relation.
 */
package unnamed;

import com.beltavia.utc.calc.core.AbstractTaxCalcService;
import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.TaxCalcConfig;
import com.beltavia.utc.calc.core.TaxRegistryId;
import com.beltavia.utc.domain.UtdTaxDeclaration;
import com.beltavia.utc.domain.person.ChildParentsRelationType;

import java.util.List;

public class CeilingChildRelief extends AbstractTaxCalcService<TaxConfigValues> implements ReliefRules {

	public CeilingChildRelief(ITaxRegistry registry, TaxConfigValues config) {
		super(registry, config);
	}
	
	public CeilingRateValues getConfig() {
		// Must call the superclass getter, because getServiceConfig is overridden below to
		// delegate here and calling it on this object would recurse without end.
		return (CeilingRateValues)super.getServiceConfig();
	}
	
	@Override
	public double getChildRelief(UtdTaxDeclaration declaration, ChildParentsRelationType relation) {

		if (isEligibleRelief(declaration, relation)) {
			return getConfig().ceilingRate();		
		}

		return 0;
		
	}

	private boolean isEligibleRelief(UtdTaxDeclaration declaration,
			ChildParentsRelationType relation) {
		
		IncomeDeductionRules incomeDeductionRules = getTaxRegistry().get(new TaxRegistryId(getTaxYear(), getModuleType())).getTaxCalcService(IncomeDeductionRules.class);
		
		// Both tests must pass, so a relation with a zero limit gets no relief even when its
		// residence is external.
		return incomeDeductionRules.getChildRelationLimit(declaration, relation) > 0 && relation.isResidenceExternal();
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
