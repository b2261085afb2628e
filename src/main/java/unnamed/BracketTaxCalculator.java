/*
 * Computes tax, reduction and credit as BigDecimal values from revenue deduction inputs, using the
 * bracket config it was built with. calculateTax sums the qualifying amounts, lowers that total by
 * the couple factor applied to the flat amounts, walks the brackets and then applies the cap.
 * Exempt deductions are split by comparing their limit with the lower threshold. Limits above it
 * feed a reduction scaled by the base amount and capped per deduction by the step amount. Limits
 * at or below it are summed as credit.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.TaxCalcConfig;
import com.beltavia.utc.calc.core.UTCAbstractTaxCalcService;

import java.math.BigDecimal;

public class BracketTaxCalculator extends UTCAbstractTaxCalcService<TaxCalcConfig> implements ProgressiveTaxService {

	public BracketTaxCalculator(ITaxRegistry registry, TaxCalcConfig config) {
		super(registry, config);
	}

	@Override
	public boolean requires(IUtcId field) {
		if (field instanceof IUtcTaxGlobalsCH.GlobalsId) {
			switch ((IUtcTaxGlobalsCH.GlobalsId) field) {
			case ModuleType:
			case PeriodFrom:
			case PeriodTo:
			case TaxYear:
				return true;
			default:
				return false;
			}
		} else if (field instanceof TaxFieldId) {
			switch ((TaxFieldId) field) {
			case TaxValueEndOfYear:
			case Kind:
			case Qualified:
			case Lottery:
			case GrossRevenue:
			case AdministrationCostType:
				return true;
			default:
				return false;
			}
		} else {
			return false;
		}
	}

	public TaxBracketConfig getCalcConfig() {
		return (TaxBracketConfig) super.getServiceConfig();
	}

	@Override
	public BigDecimal calculateTax(IUtcTaxGlobalsCH globals, RevenueDeductionInput... deductions) {
		boolean isCouple = false;
		BigDecimal amount = null;
		BigDecimal coupleReduction = null;

		for (RevenueDeductionInput deduction : deductions) {
			// Subsidized inputs and inputs with deduction mode None are skipped, and a null
			// isSubsidized counts as not subsidized. A flat input adds to both the total and the
			// flat sum.
			if (!Boolean.TRUE.equals(deduction.isSubsidized()) && deduction.getDeductionMode() != DeductionMode.None) {
				amount = DecimalUtils.add(amount, deduction.getAmount());
				if (Boolean.TRUE.equals(deduction.isFlat())) {
					coupleReduction = DecimalUtils.add(coupleReduction, deduction.getAmount());
				}
			}
		}

		// no tax because no informtation at all
		if (amount == null) {
			return null;
		}

		// flat amounts reduce the total by the configured factor, if there is one
		if (coupleReduction != null) {
			BigDecimal coupleFactor = getCalcConfig().getCoupleFactor();
			if (coupleFactor != null) {
				// Example: a total of 10,000 with 4,000 flat and a factor of 0.4 drops by 1,600,
				// leaving 8,400.
				amount = DecimalUtils.subtract(amount, DecimalUtils.multiply(coupleReduction, coupleFactor));
			}
		}

		// if there is a configured amount of brackets, we only apply them:
		BigDecimal result = null;
		for (AmountTriple triple : getCalcConfig().getBrackets(isCouple)) {
			BigDecimal rest = amount;
			if (triple.getSecondary() != null) {
				// Brackets are read in order, and the walk ends at the first bracket whose lower
				// bound exceeds the amount, as in BracketCapCalculator.
				if (DecimalUtils.compareNullable(triple.getSecondary(), amount) > 0) {
					break;
				}
				if (triple.getTertiary() != null) {
					rest = DecimalUtils.minOf(rest, triple.getTertiary());
				}
				rest = DecimalUtils.subtract(rest, triple.getSecondary());
			}
			// result starts as null, so it remains null at this point when no bracket contributed.
			result = DecimalUtils.add(result, DecimalUtils.multiply(rest, triple.getPrimary()));
		}

		// if configured, we cap the amount at that limit:
		BigDecimal cap = getCalcConfig().getCap();
		if (cap != null) {
			result = DecimalUtils.minOf(result, cap);
		}

		return result;
	}

	@Override
	public boolean isApplicable() {
		// Applicability looks only at the singles bracket array.
		return getCalcConfig().getBrackets(false).length > 0;
	}

	/**
	 * @param deduction
	 * @return the limit of an exempt deduction above the lower threshold (or with no threshold), else null
	 */
	protected BigDecimal getExcessAmount(RevenueDeductionInput deduction) {
		final BigDecimal LOWER_THRESHOLD = getCalcConfig().getLowerThreshold();

		// A null threshold acts as no lower bound, so every exempt limit counts as excess.
		if (Boolean.TRUE.equals(deduction.isExempt()) && (deduction.getLimit() != null)
				&& ((LOWER_THRESHOLD == null) || (DecimalUtils.compareNullable(deduction.getLimit(), LOWER_THRESHOLD) > 0))) {
			return deduction.getLimit();
		} else {
			return null;
		}
	}

	/**
	 * @param deduction
	 * @return the limit of an exempt deduction up to the lower threshold, else null
	 */
	protected BigDecimal getWithinAmount(RevenueDeductionInput deduction) {
		final BigDecimal LOWER_THRESHOLD = getCalcConfig().getLowerThreshold();

		// Unlike getExcessAmount, a null threshold yields null here. As a result, each exempt
		// deduction that has a limit lands in exactly one of the two methods.
		if (Boolean.TRUE.equals(deduction.isExempt()) && (deduction.getLimit() != null) && (LOWER_THRESHOLD != null)
				&& (DecimalUtils.compareNullable(deduction.getLimit(), LOWER_THRESHOLD) <= 0)) {
			return deduction.getLimit();
		} else {
			return null;
		}
	}

	@Override
	public BigDecimal calculateReduction(IUtcTaxGlobalsCH globals, RevenueDeductionInput... deductions) {
		// The base amount is the rate applied to an excess limit, and the step amount is the
		// ceiling for each deduction.
		final BigDecimal FACTOR = getCalcConfig().getBaseAmount();
		final BigDecimal MAX_REDUCTION = getCalcConfig().getStepAmount();

		// A null base amount turns the whole reduction off, whatever the deductions are.
		if (FACTOR == null) {
			return null;
		}

		BigDecimal taxReduction = null;
		for (RevenueDeductionInput deduction : deductions) {
			BigDecimal excess = getExcessAmount(deduction);
			if (excess != null) {
				BigDecimal reduction = DecimalUtils.multiply(excess, FACTOR);
				if (MAX_REDUCTION != null) {
					// Each deduction is capped on its own before summing, so several deductions
					// together can exceed the ceiling.
					reduction = DecimalUtils.minNullable(reduction, MAX_REDUCTION);
				}
				// Each reduction passes through positiveOrDefault with zero as the default before
				// it is added.
				taxReduction = DecimalUtils.add(taxReduction, DecimalUtils.positiveOrDefault(reduction, BigDecimal.ZERO));
			}
		}

		return taxReduction;
	}

	@Override
	public BigDecimal calculateCredit(IUtcTaxGlobalsCH globals, RevenueDeductionInput... deductions) {
		BigDecimal credit = null;
		for (RevenueDeductionInput deduction : deductions) {
			// Each input contributes its limit when it is within the threshold, and null
			// otherwise.
			credit = DecimalUtils.add(credit, getWithinAmount(deduction));
		}

		return credit;
	}

	@Override
	public TaxBracketConfig getServiceConfig() {
		return getCalcConfig();
	}

}
