/*
 * Calculation service for disability reliefs. initService reads the maximum support amount and the
 * module type from the service config; until it runs, the maximum stays 0. The rate methods walk
 * the main form's disabled-person supports and its children snapshot. A support qualifies when its
 * entered amount reaches the maximum reduced by tax days. Each child's contribution comes from a
 * DisabilityReliefRules service fetched from the registry.
 */
package unnamed;

import com.beltavia.utc.calc.core.AbstractTaxCalcService;
import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.TaxRegistryId;
import com.beltavia.utc.domain.ModuleType;
import com.beltavia.utc.domain.UtdTaxDeclaration;
import com.beltavia.utc.domain.person.ChildParentsRelationType;
import com.beltavia.utc.domain.person.DisabledPersonHouseholdType;
import com.beltavia.utc.domain.person.DisabledPersonSupportType;

import java.util.List;
import java.util.logging.Logger;

public class DisabledPersonDeduction extends AbstractTaxCalcService<TaxConfigValues>
		implements DisabledCalcExtended {
	private static final Logger LOGGER = Logger.getLogger(DisabledPersonDeduction.class.getName());

	protected double maxSupportAmount = 0;

	protected ModuleType moduleType;

	public DisabledPersonDeduction(ITaxRegistry registry,
			TaxConfigValues serviceConfig) {
		super(registry, serviceConfig);
	}

	@Override
    public void initService() {
	     super.initService();
	     maxSupportAmount = getServiceConfig().shareRate();
	     moduleType = getServiceConfig().getModuleType();
	}


	@Override
	public double disabledSupportRate(UtdTaxDeclaration declaration, DisabledPersonSupportType supportData) {
	    double support = supportData.getSupportAmount() != null?supportData.getSupportAmount().doubleValue():0;
	    double amount = this.reduceByTaxDays(declaration,maxSupportAmount);
		// Example: with a reduced maximum of 3000, a support of 3500 yields 3000 and a support of
		// 2999 yields 0. A missing amount counts as 0.
		return support >= amount?amount:0;
	}

	@Override
	public double disabledBaseRate(UtdTaxDeclaration declaration) {
		// Sums the reduced maximum of each qualifying support plus each child's disability limit.
		double deduction = 0;
		for (DisabledPersonSupportType disabledSupport : declaration.getContent().getMainForm().getDisabledPersonSupports()) {
			deduction += disabledSupportRate(declaration,disabledSupport);
		}
		List<ChildParentsRelationType> children = declaration.getContent().getMainForm().getChildParentRelationsSnapshot();
		DisabilityReliefRules calculationStrategy = getChildCountService();
		for (ChildParentsRelationType child : children) {
			deduction += calculationStrategy.getDisabilityLimit(declaration, child);
		}
		return deduction;

	}

	@Override
	public double disabledExtraRate(UtdTaxDeclaration declaration) {
		// Counts persons with a positive amount, both supports and children, and returns the count
		// as a double.
		int qualified = 0;
		for (DisabledPersonSupportType supportData : declaration.getContent().getMainForm().getDisabledPersonSupports()) {
			double supportAmount = disabledSupportRate(declaration, supportData);
			if (supportAmount > 0) {
				qualified++;
			}
		}
		List<ChildParentsRelationType> children = declaration.getContent().getMainForm().getChildParentRelationsSnapshot();
		DisabilityReliefRules calculationStrategy = getChildCountService();
		for (ChildParentsRelationType child : children) {
			if (calculationStrategy.getDisabilityLimit(declaration, child)>0) {
				qualified++;
			}			
		}
		return qualified;
	}

	protected DisabilityReliefRules getChildCountService() {
		// The rules service is fetched from the registry on each call for the tax year and
		// getModuleType(); it is not cached.
		return getTaxRegistry().get(new TaxRegistryId(getTaxYear(), getModuleType())).getTaxCalcService(DisabilityReliefRules.class);
	}

	@Override
	public double disabledLimitRate(UtdTaxDeclaration declaration) {
		int fullCount = 0;
		for (DisabledPersonSupportType disabledPersonSupportType : declaration.getContent().getMainForm().getDisabledPersonSupports()) {
			double supportAmount = disabledSupportRate(declaration, disabledPersonSupportType);
			// Only supports in the taxpayer's own household count, and children are left out,
			// unlike in disabledExtraRate.
			if ((supportAmount > 0) && (disabledPersonSupportType.getHousehold() == DisabledPersonHouseholdType.taxpayerHousehold)) {
				fullCount++;
			}			
		}
		return fullCount;
	}


}
