/*
 * Sets up the standard personal deduction service, whose calculation model is a
 * RegistryTaxCalculator built from the registry and config. requires asks for the same globals and
 * personals as the partner service, plus child fields and the household Amount field.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcPersonalsNPCH.PersonalsId;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH.GlobalsId;

public class PersonalTaxService extends AbstractPersonalTaxService<TaxConfigValues> {

	public PersonalTaxService(ITaxRegistry registry, TaxConfigValues config) {
		super(registry, config);
	}

	@Override
	protected PersonalAmountCalculator createCalcModel(ITaxRegistry registry, TaxConfigValues taxConfig) {
		return new RegistryTaxCalculator<TaxConfigValues>(registry, taxConfig);
	}

	@Override
	public boolean requires(IUtcId id) {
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
			switch ((PersonalsId)id) {
			case hasPartner:
			case hasPaidPillar2or3a:
				return true;
			default:
				return false;
			}
		} else if (id instanceof ChildInputField) {
			// Reads every child field except own income and assets.
			switch ((ChildInputField)id) {
			case OwnIncome:

			case OwnAssets:
				return false;
			default:
				return true;
			}
		} else if (id instanceof HouseholdField) {
			// Of the household fields, only Amount is read.
			switch ((HouseholdField)id) {
			case Amount:
				return true;
			default:
				return false;
			}
		} else {
			// Null ids also end here, since instanceof is false for null.
			return false;
		}
	}

}
