/*
 * Totals disability-related reliefs for a declaration. For each disabled-person support entry it
 * asks a DisabledCalcExtended service for a rate and, if that rate is positive, grants a flat
 * tax-day-reduced amount. For each child snapshot it adds the partner limit from
 * PartnerReliefRules. disabledBaseAmount sums these values and disabledExtraAmount counts how many
 * are positive. Both collaborating services are looked up by tax year and moduleType, which stays
 * null until initService sets it, so initService must run before any calculation.
 */
package unnamed;

import com.beltavia.utc.calc.core.AbstractTaxCalcService;
import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.TaxCalcService;
import com.beltavia.utc.calc.core.TaxRegistryId;
import com.beltavia.utc.domain.ModuleType;
import com.beltavia.utc.domain.UtdTaxDeclaration;
import com.beltavia.utc.domain.person.ChildParentsRelationType;
import com.beltavia.utc.domain.person.DisabledPersonSupportType;

import java.util.List;
import java.util.logging.Logger;

public class DisabledPersonSupportService extends AbstractTaxCalcService<TaxConfigValues> implements DisabledCalc {
	private static final Logger logger = Logger.getLogger(DisabledPersonSupportService.class.getName());

	protected double reductionRate = 0.0;
	protected ModuleType moduleType;

	public DisabledPersonSupportService(ITaxRegistry taxRegistry, TaxConfigValues serviceConfig) {
		super(taxRegistry, serviceConfig);
	}

	@Override
	public void initService() {
		super.initService();
		reductionRate =  getServiceConfig().surchargeRate();
		
		moduleType = getServiceConfig().getModuleType();
	}

	@Override
	public double disabledAmountBySupport(UtdTaxDeclaration decl, DisabledPersonSupportType disabledPersonSupport) {
		double currentSum = getDisabledPersonAmount(decl, disabledPersonSupport);
		// The rate from getDisabledPersonAmount only gates the result; any positive rate gives the
		// same flat amount.
		double doubledSum =  reduceByTaxDays(decl, reductionRate);
		return currentSum > 0.0 ?  doubledSum : 0.0;
	}

	@Override
	public double disabledBaseAmount(UtdTaxDeclaration decl) {
		double count = 0.0;

		List<DisabledPersonSupportType> disPersonSups = decl.getContent().getMainForm().getDisabledPersonSupports();
		for (DisabledPersonSupportType dpst : disPersonSups) {
			count += disabledAmountBySupport(decl, dpst);
		}

		// Each child also adds the partner limit, for example the scaled parent amount from
		// ChildSupportDeduction.
		List<ChildParentsRelationType> children = decl.getContent().getMainForm().getChildParentRelationsSnapshot();

		PartnerReliefRules partnerReliefRules = getParentService();

		for (ChildParentsRelationType child : children) {

			count += partnerReliefRules.getPartnerLimit(decl, child);
		}

		return count;
	}

	@Override
	public double disabledExtraAmount(UtdTaxDeclaration decl) {
		// Counts entries instead of summing amounts, using the same positivity tests as
		// disabledBaseAmount; the int count becomes the double result.
		int count = 0;

		List<DisabledPersonSupportType> disPersonSups = decl.getContent().getMainForm().getDisabledPersonSupports();
		for (DisabledPersonSupportType dpst : disPersonSups) {
			if (disabledAmountBySupport(decl, dpst) > 0) {
				count++;
			}
		}

		List<ChildParentsRelationType> children = decl.getContent().getMainForm().getChildParentRelationsSnapshot();

		PartnerReliefRules partnerReliefRules = getParentService();

		for (ChildParentsRelationType child : children) {
			if (partnerReliefRules.getPartnerLimit(decl, child) > 0) {
				count++;
			}
		}

		return count;
	}

	protected double getDisabledPersonAmount(UtdTaxDeclaration decl, DisabledPersonSupportType disabledPersonSupport) {
		DisabledCalcExtended disabledPersonSupportService = resolveService(moduleType, DisabledCalcExtended.class);
		return disabledPersonSupportService.disabledSupportRate(decl, disabledPersonSupport);
	}	

	protected PartnerReliefRules getParentService()
	{
		return resolveService(moduleType, PartnerReliefRules.class);
		
	}	
	
	protected <S extends TaxCalcService> S resolveService(ModuleType moduleType, Class<S> svcClass) {
		// Services are resolved on each call by tax year and module type, so the configured module
		// selects which implementation answers.
		TaxRegistryId taxRegId = new TaxRegistryId(getTaxYear(), moduleType);

		return getTaxRegistry().get(taxRegId).getTaxCalcService(svcClass);
	}
}
