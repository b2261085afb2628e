/*
 * Base for the family and child calculation services. It turns one child's TaxInput into a factor
 * of 1, 0.5 or null, and it sums per-child amounts. Income is checked first against a configured
 * limit. Age checks compare the date of birth with the period end from the globals.
 * calcSupportAmount and calcBaseAmount are decision tables that give null when no case matches.
 * sumFilteredAmounts runs the subclass's calcAmount over the inputs an EligibilityCheck accepts,
 * and sibling services are looked up in the tax registry by tax year and module type.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.TaxCalcService;
import com.beltavia.utc.calc.core.TaxRegistryId;
import com.beltavia.utc.calc.core.UTCAbstractTaxCalcService;
import com.beltavia.utc.domain.ModuleType;
import com.beltavia.utc.domain.utils.DateUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.logging.Logger;

public abstract class AbstractFamilyCalcService<T extends TaxConfigValues> extends UTCAbstractTaxCalcService<TaxConfigValues> {

	private static final Logger LOGGER = Logger.getLogger(AbstractFamilyCalcService.class.getName());

	/**
	 * SupportCalcService multiplies the configured rateFactor by these factors to build its cap,
	 * so HALF_AMOUNT halves it.
	 */
	public static final BigDecimal FULL_AMOUNT = BigDecimal.ONE;
	public static final BigDecimal HALF_AMOUNT = new BigDecimal("0.5");

	public AbstractFamilyCalcService(ITaxRegistry taxService, T config) {
		super(taxService, config);
	}

	@Override
	public void initService() {
		super.initService();
	}

	/**
	 * A missing gross income counts as not above the limit, so it never blocks eligibility. An
	 * income equal to the configured value already counts as above.
	 */
	protected boolean isIncomeAboveLimit(TaxInput input) {
		if (input.getGrossIncome() == null) {
			return false;
		}
		return input.getGrossIncome().doubleValue() >= getServiceConfig().inflationRate();
	}

	// Age at the end of the period, or -1 if a date is missing.
	public int calcAge(IUtcTaxGlobalsCH paramMap, TaxInput input) {
		Date startDate = input.getDateOfBirth();
		Date defaultDate = paramMap.getPeriodTo();
		if (startDate == null || defaultDate == null) {
			return -1;
		}
		return new DateUtils(startDate).calcAge(defaultDate);
	}

	/**
	 * calcAge returns -1 when a date is missing, so the age >= 0 test keeps a missing date from
	 * ever counting as below the limit.
	 */
	public boolean isAgeBelow(IUtcTaxGlobalsCH paramMap, TaxInput input, int minAge) {
		int age = calcAge(paramMap, input);
		return age >= 0 && age < minAge;
	}

	/**
	 * This always uses minorChildCount, even in subclasses that override getAgeLimit;
	 * isUnderAgeLimit is the variant that follows the override.
	 */
	public boolean isUnderDefaultAgeLimit(IUtcTaxGlobalsCH paramMap, TaxInput input) {
		return isAgeBelow(paramMap, input, getServiceConfig().minorChildCount());
	}

	public boolean isUnderAgeLimit(IUtcTaxGlobalsCH paramMap, TaxInput input) {
		return isAgeBelow(paramMap, input, getAgeLimit());
	}

	protected int getAgeLimit() {
		return getServiceConfig().minorChildCount();
	}

	/**
	 * Looks up the service registered for this service's own tax year and module type; the
	 * overload below keeps the year but lets the caller pick the module.
	 */
	protected <S extends TaxCalcService> S getCalcService(Class<S> serviceInterface) {
		return getTaxRegistry().get(new TaxRegistryId(getTaxYear(), getModuleType())).getTaxCalcService(serviceInterface);
	}

	protected <S extends TaxCalcService> S getCalcService(ModuleType moduleType, Class<S> serviceInterface) {
		return getTaxRegistry().get(new TaxRegistryId(getTaxYear(), moduleType)).getTaxCalcService(serviceInterface);
	}

	// Full amount if the income is below the limit and one of the listed cases applies.
	public BigDecimal calcSupportAmount(TaxInput input, IUtcTaxGlobalsCH globals) {
		boolean soleCustody = !input.isSharedCustody();
		boolean belowLimit = !isIncomeAboveLimit(input);
		boolean parentsMarried = input.isParentsMarried();
		boolean inHousehold = Boolean.TRUE.equals(input.getLivesWithTaxpayer()) || Boolean.TRUE.equals(input.getLivesWithPartner());
		boolean notWithTaxpayer = Boolean.FALSE.equals(input.getLivesWithTaxpayer());
		boolean supportPaid = Boolean.TRUE.equals(input.getSupportPaid());
		boolean ownChild = input.isOwnChild();
		boolean singleParent = input.isSingleParent();
		boolean isCouple = globals.isCouple();
		boolean inTraining = input.isInTraining();
		boolean minor = input.isMinor();
		boolean notWithPartner = Boolean.FALSE.equals(input.getLivesWithPartner());

		// Every case needs a minor child or a child in training, and all but the first need shared
		// custody. The groups differ by own child, couple or single parent, and by whether the
		// child lives away or support is paid.
		boolean soleCustodyCase = soleCustody && (minor || inTraining);
		boolean coupleOwnChildOutside = !soleCustody && ownChild && (minor || inTraining) && isCouple && notWithTaxpayer;
		boolean coupleOwnChildSupported = !soleCustody && ownChild && (minor || inTraining) && isCouple && inHousehold && supportPaid;
		boolean coupleMarriedOutsidePartner = !soleCustody && !ownChild && (minor || inTraining) && isCouple && parentsMarried && notWithPartner;
		boolean coupleMarriedSupported = !soleCustody && !ownChild && (minor || inTraining) && isCouple && parentsMarried && supportPaid;
		boolean singleParentUnmarriedSupported = !soleCustody && ownChild && (minor || inTraining) && singleParent && !parentsMarried && supportPaid;
		boolean singleParentMarriedSupported = !soleCustody && ownChild && (minor || inTraining) && singleParent && parentsMarried && supportPaid;
		boolean ownChildOutside = !soleCustody && ownChild && (minor || inTraining) && !singleParent && notWithTaxpayer;
		boolean ownChildSupported = !soleCustody && ownChild && (minor || inTraining) && !singleParent && inHousehold && supportPaid;
		boolean marriedOutsidePartner = !soleCustody && !ownChild && (minor || inTraining) && parentsMarried && notWithPartner;
		boolean marriedSupported = !soleCustody && !ownChild && (minor || inTraining) && parentsMarried && supportPaid;

		// Example: shared custody, own minor child, a couple, the child not living with the
		// taxpayer and income below the limit match coupleOwnChildOutside and give FULL_AMOUNT.
		// Income at the limit gives null instead. The result is never HALF_AMOUNT.
		boolean result =
					belowLimit &&
					(
							soleCustodyCase || coupleOwnChildOutside || coupleOwnChildSupported ||
							coupleMarriedOutsidePartner || coupleMarriedSupported || singleParentUnmarriedSupported ||
							singleParentMarriedSupported || ownChildOutside || ownChildSupported ||
							marriedOutsidePartner || marriedSupported
					);

		return result ? FULL_AMOUNT : null;
	}


	/**
	 * The checks run in order and the first match wins. Sole custody always gives FULL_AMOUNT.
	 * Example: shared custody, own child, parent employed part time and child not in education
	 * give HALF_AMOUNT. If that child is in education, the result is FULL_AMOUNT only when the
	 * parent is in education, and null otherwise.
	 */
	public BigDecimal calcBaseAmount(TaxInput input) {
		if (isIncomeAboveLimit(input)) {
			return null;
		}

		boolean soleCustody = !input.isSharedCustody();

		boolean ownChild = input.isOwnChild();
		boolean parentEmployed = input.isParentEmployed();
		boolean parentInEducation = input.isParentInEducation();
		boolean inEducation = input.isInEducation();
		boolean fullTime = input.isFullTime();
		boolean parentDisabled = Boolean.TRUE.equals(input.getParentDisabled());

		if (soleCustody) {
			return FULL_AMOUNT;
		}
		if (!soleCustody && ownChild && parentEmployed && fullTime) {
			return FULL_AMOUNT;
		}
		if (!soleCustody && parentEmployed && parentDisabled && fullTime) {
			return FULL_AMOUNT;
		}
		if (!soleCustody && ownChild && parentEmployed && !fullTime && !inEducation) {
			return HALF_AMOUNT;
		}
		if (!soleCustody && ownChild && parentInEducation) {
			return FULL_AMOUNT;
		}
		if (!soleCustody && !ownChild && parentEmployed && !inEducation && !fullTime) {
			return HALF_AMOUNT;
		}
		return null;
	}

	/**
	 * This is the per-child amount that sumFilteredAmounts adds up; null is a permitted result.
	 */
	protected abstract BigDecimal calcAmount(IUtcTaxGlobalsCH paramMap, TaxInput input);

	// Sums calcAmount over the inputs the check accepts; a null check accepts all.
	public BigDecimal sumFilteredAmounts(EligibilityCheck checkItem, IUtcTaxGlobalsCH paramMap, TaxInput... inputs) {
		// The sum stays null when there are no inputs or the check rejects them all, so callers
		// see null rather than zero.
		BigDecimal sum = null;
		for (TaxInput input : inputs) {
			if (checkItem == null || checkItem.isEligible(paramMap, input)) {
				sum = DecimalUtils.add(sum, calcAmount(paramMap, input));
			}
		}
		return sum;
	}

	/**
	 * No check is passed, so every input's calcAmount is summed.
	 */
	public BigDecimal childStageBaseAmount(IUtcTaxGlobalsCH paramMap, TaxInput... inputs) {
		return sumFilteredAmounts(null, paramMap, inputs);
	}

	/**
	 * SupportCalcService.parentalCareDeduction reads this to decide whether its summed deduction
	 * is reduced by tax days.
	 */
	protected boolean isProrated() {
		return true;
	}
}
