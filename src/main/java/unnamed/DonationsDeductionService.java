package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcDonations;
import com.beltavia.utc.calc.core.IUtcDonations.DonationsId;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcPersonalsNPCH;
import com.beltavia.utc.calc.core.IUtcPersonalsNPCH.PersonalsId;
import com.beltavia.utc.calc.core.IUtcRevenue;
import com.beltavia.utc.calc.core.IUtcRevenue.RevenueId;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH.GlobalsId;
import com.beltavia.utc.calc.core.UTCAbstractTaxCalcService;

import java.math.BigDecimal;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Calculates allowed deductions from charitable and political donations.
 */
public class DonationsDeductionService extends UTCAbstractTaxCalcService<TaxConfigValues>
	implements CharitableDeductionService {

	private static final Logger logger = Logger.getLogger(DonationsDeductionService.class.getName());

	public DonationsDeductionService(ITaxRegistry registry, TaxConfigValues taxConfig) {
		super(registry, taxConfig);
	}

	// requirements

	/**
	 * Indicates whether this service requires the input indicated by the id.
	 * @param id an id denoting the required input field
	 * @return true if the service requires this input field to calculate values, false otherwise
	 */
	@Override
	public boolean requires(IUtcId id) {

		// globals
		if (id instanceof IUtcTaxGlobalsCH.GlobalsId) {
			switch ((GlobalsId)id) {
			case ModuleType:
			case PeriodFrom:
			case PeriodTo:
			case TaxYear:
				return true;
			}
		}

		// relatives
		if (id instanceof IUtcPersonalsNPCH.PersonalsId) {
			switch ((PersonalsId)id) {
			case hasPartner:
				return true;
			default:
			}
		}

		// revenue
		if (id instanceof IUtcRevenue.RevenueId) {
			switch ((RevenueId)id) {
			case DonationsLimitBase:
				return true;
			default:
			}
		}

		// donations
		if (id instanceof IUtcDonations.DonationsId) {
			switch ((DonationsId)id) {
			case CHARITY:
			case POLITICAL:
				return true;
			default:
			}
		}

		return false;
	}

	// evaluation

	@Override
	public BigDecimal donationDeduction(Set<DonationType> donationTypes, IUtcTaxGlobalsCH core,
			IUtcPersonalsNPCH personals, IUtcRevenue revenue, IUtcDonations donations) {

		// calculate deduction for all donation types
		BigDecimal result = null;
		// Iterating the enum rather than the given set keeps the summing order fixed; a type in
		// the set that has no case adds nothing.
		for (DonationType donationType: DonationType.values()) {

			// skip excluded donation types
			if (!donationTypes.contains(donationType)) {
				continue;
			}

			// determine deduction for this type
			switch (donationType) {
			case CHARITY:
				// Starting from null lets the result stay null when no selected type has any
				// donations.
				result = DecimalUtils.add(result, charityDeduction(core, revenue, donations));
				break;
			case POLITICAL:
				result = DecimalUtils.add(result, politicalDeduction(core, personals, revenue, donations));
				break;
			}
		} // for donation type

		return result;
	}

	private BigDecimal politicalDeduction(IUtcTaxGlobalsCH core, IUtcPersonalsNPCH personals,
			IUtcRevenue revenue, IUtcDonations donations) {

		// see whether donations are available
		BigDecimal donated = donationAmount(DonationType.POLITICAL, donations);
		if (donated == null) {
			return null;
		}

		// determine initial allowance
		TaxAmountValues values = getServiceConfig().baseSet();
		// use total amount for couple
		BigDecimal amount = personals.isCouple() ? values.totalAmount() : values.floorAmount();
		// adjust for tax days
		amount = reduceByTaxDays(core, amount);

		// determine deduction
		BigDecimal result = amount == null ? donated : DecimalUtils.minOf(amount, donated);

		// clamp negative results to zero
		return DecimalUtils.compareNullable(result, BigDecimal.ZERO) < 0 ?
				BigDecimal.ZERO : result;
	}

	private BigDecimal charityDeduction(IUtcTaxGlobalsCH core, IUtcRevenue revenue, IUtcDonations donations) {

		TaxAmountValues values = getServiceConfig().baseSet();
		BigDecimal donated = donationAmount(DonationType.CHARITY, donations);

		// determine basic allowance
		BigDecimal allowance = DecimalUtils.subtract(donated, values.ceilingAmount());

		// assign default value if missing
		BigDecimal result;
		// A missing donation stays null, while any donation defaults to zero until the allowance
		// qualifies.
		if (donated == null) {
			result = null;
		} else {
			result = BigDecimal.ZERO;
		}

		// adjust by limit if relevant
		if (DecimalUtils.compareNullable(allowance, BigDecimal.ZERO) > 0
				&& (values.limitAmount() == null || DecimalUtils.compareNullable(allowance, values.limitAmount()) >= 0)) {

			// apply base amount if required
			if (values.baseAmount() == null) {
				result = allowance;
			} else {
				// find and apply revenue based limit
				BigDecimal limit = donationLimit(core, revenue);
				// If the base amount is set but no revenue-based limit can be derived, the result
				// stays zero.
				if (limit != null) {
					result = DecimalUtils.minOf(allowance, limit);
				}
			}
		}

		// clamp negative results to zero
		return DecimalUtils.compareNullable(result, BigDecimal.ZERO) < 0 ?
				BigDecimal.ZERO : result;
	}

	@Override
	public BigDecimal donationLimit(IUtcTaxGlobalsCH core, IUtcRevenue revenue) {

		TaxAmountValues values = getServiceConfig().baseSet();
		// The limit is the donations limit base times the base amount rate, and it is raised to
		// the day-reduced reduced amount when that amount is set.
		BigDecimal limit = DecimalUtils.multiply(revenue.getDonationsLimitBase(), values.baseAmount());
		if (values.reducedAmount() != null) {
			limit = DecimalUtils.maxOf(limit, reduceByTaxDays(core, values.reducedAmount()));
		}

		// clamp negative limit to zero
		if (limit != null && DecimalUtils.compareNullable(limit, BigDecimal.ZERO) < 0) {
			limit = BigDecimal.ZERO;
		}

		return limit;
	}

	// private functions

	protected BigDecimal donationAmount(DonationType donationType, IUtcDonations donations) {
		switch (donationType) {
		case CHARITY:
			return donations.getCharityDonations();
		case POLITICAL:
			return donations.getPoliticalDonations();
		default:
		}

		// handle unknown donation type
		logger.log(Level.WARNING, "unexpected: {0}", "unsupported type [" + donationType + "]");
		return null;
	}
}
