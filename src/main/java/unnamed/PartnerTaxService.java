/*
 * Sets up a personal deduction service whose calculation model is a NullTaxCalculator built from
 * the config alone. requires says which input ids the service reads: four global ids and two
 * personal ids. personalDeductionWithBase drops its params argument and hands off to the inherited
 * personalDeduction.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcPersonalsNPCH;
import com.beltavia.utc.calc.core.IUtcPersonalsNPCH.PersonalsId;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH.GlobalsId;

import java.math.BigDecimal;
import java.util.Set;

public class PartnerTaxService extends AbstractPersonalTaxService<TaxConfigValues> {

	public PartnerTaxService(ITaxRegistry registry, TaxConfigValues config) {
		super(registry, config);
	}

	@Override
	protected PersonalAmountCalculator createCalcModel(ITaxRegistry registry, TaxConfigValues taxConfig) {
		// The registry argument is not passed on; the calculator receives only the config.
		return new NullTaxCalculator<TaxConfigValues>(taxConfig);
	}

	@Override
	public boolean requires(IUtcId id) {
		// Ids of any other type, including null (instanceof is false for null), fall to the final
		// branch and are not required.
		if (id instanceof GlobalsId) {
			switch ((GlobalsId)id) {
			case ModuleType:
			case PeriodFrom:
			case PeriodTo:
			case TaxYear:
				return true;
			default:
				return false;
			}
		} else if (id instanceof PersonalsId) {
			// Unlike the Pillar 3a service, this one does not read the paid amount itself, only
			// whether there is a partner and whether a payment was made.
			switch ((PersonalsId)id) {
			case hasPartner:
			case hasPaidPillar2or3a:
				return true;
			default:
				return false;
			}
		} else {
			return false;
		}
	}

	@Override
	public BigDecimal personalDeductionWithBase(Set<PersonalDeductionType> personaltypes, IUtcTaxGlobalsCH globals,
			IUtcPersonalsNPCH personals, TaxInput[] inputs, ItemResult[] itemCalculations, BigDecimal params) {
		// Because params is ignored, the result equals a direct personalDeduction call with the
		// same arguments.
		return personalDeduction(personaltypes, globals, personals, inputs, itemCalculations);
	}
}
