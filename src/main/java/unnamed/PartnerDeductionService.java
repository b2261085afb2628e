package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.TaxCalcConfig;

import java.math.BigDecimal;

/**
 * Determines whether the relief amount applies to the given tax input.
 */
public class PartnerDeductionService extends ReliefService {

	public PartnerDeductionService(ITaxRegistry registry, TaxConfigValues taxConfig) {
		super(registry, taxConfig);
	}

	/**
	 * Narrows the inherited service config, so it throws ClassCastException unless the config
	 * passed in at construction is an ExtraRateConfig.
	 */
	public ExtraRateConfig getTaxConfig() {
		return (ExtraRateConfig)super.getServiceConfig();
	}

	@Override
	public BigDecimal calculateAmount(IUtcTaxGlobalsCH core, TaxInput input) {

		// unavailable if tax input is not present
		if (input.getIncome() == null || isUnderDefaultAgeLimit(core, input)) {
			// Null means the relief does not apply, as opposed to a zero amount.
			return null;
		}

		boolean notEmployed = !input.isEmployed();
		boolean notAboveLimit = !isIncomeAboveLimit(input);
		boolean priResidon = input.isResident();
		BigDecimal taxRate = input.getSharedAmount();
		boolean hasHouse = Boolean.TRUE.equals(input.getFlag());
		boolean disabled = input.isDisabled();
		boolean couple = core.isCouple();
		// presumes configuration data is valid
		boolean aboveTaxRate = input.getLimit() != null && input.getLimit().doubleValue()  > getTaxConfig().extraRate();

		// determine validity
		boolean match = (!notEmployed && !disabled && input.isLimitApplicable() && couple && priResidon && !aboveTaxRate)
			|| (!notEmployed && !input.isLimitApplicable() && couple && priResidon)
			|| (!notEmployed && !disabled && input.isLimitApplicable() && !couple && priResidon && !aboveTaxRate)
			|| (!notEmployed && !input.isLimitApplicable() && !couple && priResidon);

		// derive result	
		return match ? FULL_AMOUNT : null;
	}

	// service/input functions

	/**
	 * Indicates whether this service requires the input indicated by the id.
	 * @param id an id denoting the required input field
	 * @return true if the service requires this input field to calculate values, false otherwise
	 */
	@Override
	public boolean requires(IUtcId id) {

		// globals
		if (id instanceof IUtcTaxGlobalsCH.GlobalsId) {
			// Every globals id is required, since the default branch also returns true.
			switch ((IUtcTaxGlobalsCH.GlobalsId)id) {
				case ModuleType:
				case PeriodFrom:
				case PeriodTo:
				case TaxYear:
					return true;
				default:
					return true;
			}
		}

		// child input
		if (id instanceof ChildInputField) {
			// All child input fields except own income and own assets are required.
			switch ((ChildInputField)id) {
			case OwnIncome:
			case OwnAssets:
				return false;
			default:
				return true;
			}
		}

		// unknown or unused input
		return false;
	}

	@Override
	public TaxConfigValues getServiceConfig() {
		return getTaxConfig();
	}
}
