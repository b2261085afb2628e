package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH.GlobalsId;

import java.math.BigDecimal;

/**
 * Relief service granting a full or zero allocation per input, capped by the
 * configured ratio factor.
 */
public class ReliefService extends AbstractFamilyCalcService<TaxConfigValues> implements ReducedCostService {

	public ReliefService(ITaxRegistry taxRegistry, TaxConfigValues params) {
		super(taxRegistry, params);
	}

	@Override
	public BigDecimal calcReducedCost(IUtcTaxGlobalsCH ctx, TaxInput... inputs) {
		BigDecimal result = null;
		for (TaxInput input : inputs) {
			BigDecimal calc = calculateItem(ctx, input);
			result = DecimalUtils.add(result, calc);
		}
		if (isProrated()) {
			result = reduceByTaxDays(ctx, result);
		}
		return result;
	}

	/**
	 * With a quotient, the weighted allocation yields the capped ratio factor
	 * or zero; without one, the fallback amount is used.
	 * 
	 * @param ctx
	 *            access to global data
	 * @param input
	 *            input set
	 * @return the individual amount, or null if nothing is allocated
	 */
	public BigDecimal calculateItem(IUtcTaxGlobalsCH ctx, TaxInput input) {
		BigDecimal assignment = calculateAmount(ctx, input);
		// Null, zero and negative allocations grant nothing, so a ZERO from calculateAmount ends
		// here as null.
		if ((assignment == null) || (DecimalUtils.compareNullable(assignment, BigDecimal.ZERO) <= 0)) {
			return null;
		}
		BigDecimal quotient = input.getQuotient();
		if (quotient != null) {
			// This is all-or-nothing. If the quotient times the allocation reaches the reduced
			// ratio factor, exactly the cap is returned, otherwise zero, so the result is never a
			// partial amount.
			assignment = quotient.multiply(assignment);
			BigDecimal cap = reduceByTaxDays(ctx, BigDecimal.valueOf(getServiceConfig().ratioFactor()));
			return (assignment.compareTo(cap) >= 0) ? cap : BigDecimal.ZERO;
		}
		// The fallback is used only without a quotient, and it is reduced by the tax days like the
		// capped path.
		BigDecimal limit = calculateFallback(ctx, input);
		return reduceByTaxDays(ctx, limit);
	}

	/**
	 * Calculates the base allocation from the input flags.
	 * 
	 * @param ctx
	 *            access to global data
	 * @param input
	 *            contains the interpretable flags
	 * @return full amount, zero, or null if not applicable
	 */
	public BigDecimal calculateAmount(IUtcTaxGlobalsCH ctx, TaxInput input) {
		// A missing birth date or an age under the limit means the input does not apply, so the
		// result is null rather than zero.
		if ((input.getBirthDate() == null) || isUnderDefaultAgeLimit(ctx, input)) {
			return null;
		}

		final boolean type_1 = input.isEntitled();
		final boolean type_1a = isBelowThreshold(input.getIncome());
		final boolean type_2 = input.hasDirectSupport();
		final boolean type_3 = Boolean.TRUE.equals(input.isAllowanceReceived()) || Boolean.TRUE.equals(input.isMaintenanceReceived());
		final boolean type_4 = input.isInInstitution();
		final boolean grammar_1 = Boolean.FALSE.equals(input.isClaimedByOther());
		final boolean grammar_2 = input.hasContact();
		final boolean grammar_3 = input.isInHousehold();
		final boolean grammar_4 = input.isFinanciallySupported();
		final boolean grammar_5 = ctx.isCouple();

		// both base flags plus one of the qualifying combinations
		if (type_1 && type_1a && ((grammar_2 && (grammar_3 || grammar_4) && type_3 && grammar_5 && grammar_1) ||
				(!grammar_2 && (grammar_3 || grammar_4) && type_2 && grammar_5 && grammar_1) ||
				(grammar_2 && (grammar_3 || grammar_4) && type_4 && type_2 && grammar_1) ||
				(grammar_2 && (grammar_3 || grammar_4) && !type_4 && type_3 && grammar_1) ||
				(!grammar_2 && (grammar_3 || grammar_4) && type_2 && grammar_1))) {
			return FULL_AMOUNT;
		}
		// A qualifying age with failing flags gives zero, which calculateItem still turns into
		// null.
		return BigDecimal.ZERO;
	}

	@Override
	public boolean requires(IUtcId reference) {
		if (reference instanceof GlobalsId) {
			switch ((GlobalsId) reference) {
			case ModuleType:
			case PeriodFrom:
			case PeriodTo:
			case TaxYear:
				return true;
			}
		} else if (reference instanceof ChildInputField) {
			// Own assets are excluded as well as own income and shared household.
			switch ((ChildInputField) reference) {
			case OwnIncome:
			case OwnAssets:
			case IsLivingInSharedHousehold:
				return false;
			default:
				return true;
			}
		}
		return false;
	}

	public boolean isBelowThreshold(BigDecimal amount) {
		// A missing income counts as below the threshold. The comparison goes through double
		// against the configured inflation rate.
		return (amount == null) || (amount.doubleValue() < getServiceConfig().inflationRate());
	}

	/**
	 * @param ctx
	 *            access and caching on year/period calc data and more
	 * @param input
	 *            the input to check
	 * @return true if a non-zero standard child stage amount exists
	 */
	private boolean hasStandardAmount(IUtcTaxGlobalsCH ctx, TaxInput input) {
		ChildStageCalcService calc = (ChildStageCalcService) getCalcService(getModuleType(), ChildStageCalcService.class);
		BigDecimal amount = calc.childStageAmount(ChildStage.STANDARD, ctx, input);
		// compareTo on BigDecimal ignores the scale, so a zero with another scale, such as 0.00,
		// counts as zero here.
		return (amount != null) && (BigDecimal.ZERO.compareTo(amount) != 0);
	}

	/**
	 * @param ctx
	 *            access to contextual data
	 * @param input
	 *            the input data
	 * @return either null or the ratio factor as fallback amount
	 */
	private BigDecimal calculateFallback(IUtcTaxGlobalsCH ctx, TaxInput input) {
		// An existing standard stage amount blocks the fallback.
		if ((input.getBirthDate() == null) || hasStandardAmount(ctx, input)) {
			return null;
		}
		if (isUnderDefaultAgeLimit(ctx, input)) {
			return null;
		}

		boolean standardType = input.hasDirectSupport() || Boolean.TRUE.equals(input.isAllowanceReceived()) || Boolean.TRUE.equals(input.isMaintenanceReceived());
		if (standardType) {
			BigDecimal reduction = input.getReduction();
			// with a reduction, the ratio factor is granted only if reached
			if (reduction != null) {
				BigDecimal cap = BigDecimal.valueOf(getServiceConfig().ratioFactor());
				// A reduction below the ratio factor yields null, not the reduction itself.
				return (DecimalUtils.compareNullable(reduction, cap) >= 0) ? cap : null;
			}
			// without a reduction, the full ratio factor is granted
			else if (Boolean.TRUE.equals(input.hasDirectSupport()) || Boolean.TRUE.equals(input.isAllowanceReceived()) || Boolean.TRUE.equals(input.isMaintenanceReceived())) {
				return BigDecimal.valueOf(getServiceConfig().ratioFactor());
			}
		}
		return null;
	}

	@Override
	protected int getAgeLimit() {
		// The configured step count serves as the age limit for this service.
		return getServiceConfig().stepCount();
	}

	@Override
	protected boolean isProrated() {
		// Always false, so the sums in this class are never reduced by the tax days as a whole.
		return false;
	}

	@Override
	protected BigDecimal calcAmount(IUtcTaxGlobalsCH ctx, TaxInput input) {
		// Unused by this service; the amount comes from calcReducedCost.
		return null;
	}
}
