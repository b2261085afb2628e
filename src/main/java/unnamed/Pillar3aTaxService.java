/*
 * Computes the pillar 3a personal deduction on top of the generic personal-amount model. When the
 * person has paid into pillar 2 or 3a, the basic amount is reduced by what was paid, with a lower
 * bound from the rule set. Otherwise the inherited basic amount is used.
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

public class Pillar3aTaxService extends AbstractPersonalTaxService<TaxConfigValues> {

	public Pillar3aTaxService(ITaxRegistry registry, TaxConfigValues config) {
		super(registry,config);
	}

	@Override
    protected PersonalAmountCalculator createCalcModel(ITaxRegistry registry, TaxConfigValues taxConfig) {
		return new GenericTaxCalculator<TaxConfigValues>(registry, taxConfig);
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
			case amountPillar2or3a:
				return true;
			default:
				return false;
			}
		} else if (id instanceof ChildInputField) {
			switch ((ChildInputField)id) {
			case OwnIncome:

			case OwnAssets:
				return false;
			default:
				return true;
			}
		} else {
			return false;
		}
	}

	@Override
	protected BigDecimal getBasicAmount(IUtcTaxGlobalsCH globals, IUtcPersonalsNPCH personals, TaxInput[] inputs, ItemResult[] itemCalculations) {
		if (personals.hasPaidPillar2or3a()) {
			BigDecimal pillarAmount = personals.amountPillar2or3a();
			if (pillarAmount != null && pillarAmount.compareTo(BigDecimal.ZERO) > 0) {
				// The flag false selects the maximum and the flag true selects the floor. For
				// example, a maximum of 7000, a floor of 1000 and a payment of 6500 give
				// maxOf(1000, 500) = 1000.
				BigDecimal maxAmountP3a = getServiceConfig().ruleSet().amountByBothFlags(personals.isCouple(), false);
				return DecimalUtils.maxOf(getServiceConfig().ruleSet().amountByBothFlags(personals.isCouple(), true), DecimalUtils.subtract(maxAmountP3a, pillarAmount));
			}
		}
		// Also reached when the paid flag is set but the amount is null, zero or negative.
		return super.getBasicAmount(globals, personals, inputs, itemCalculations);
	}

	@Override
	public BigDecimal personalDeductionWithBase(Set<PersonalDeductionType> personaltypes, IUtcTaxGlobalsCH globals, IUtcPersonalsNPCH personals, TaxInput[] inputs,
			ItemResult[] itemCalculations, BigDecimal params) {
		// The extra params value is not used; this returns the same result as personalDeduction.
		return personalDeduction(personaltypes, globals, personals, inputs, itemCalculations);
	}
}
