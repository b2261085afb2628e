package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcBusiness;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcPersonalsNPCH;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.UTCAbstractTaxCalcService;

import java.math.BigDecimal;

/**
 * Calculates the deduction for couples from the business revenue attributed
 * to both partners.
 */
public class SelfEmploymentProfitService extends UTCAbstractTaxCalcService<TaxConfigValues>
	implements BusinessDeductionService {

	/**
	 * A shared business's revenue counts half to each partner.
	 */
	private static final BigDecimal	HALF = new BigDecimal("0.5");	// collaboration share

    public SelfEmploymentProfitService(ITaxRegistry registry, TaxConfigValues taxConfig) {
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
			switch ((IUtcTaxGlobalsCH.GlobalsId)id) {
			case ModuleType:
			case PeriodFrom:
			case PeriodTo:
			case TaxYear:
				return true;
			}
		}

		// personals
		if (id instanceof IUtcPersonalsNPCH.PersonalsId) {
			switch ((IUtcPersonalsNPCH.PersonalsId)id) {
			case hasPartner:
				return true;
			default:
			}
		}

		// business
		if (id instanceof IUtcBusiness.BusinessId) {
			switch ((IUtcBusiness.BusinessId)id) {
				case Revenue:
				case RelevantCollaboration:
					return true;
				default:
			}
		}

		return false;
	}

	// evaluation

	@Override
	public BigDecimal businessDeduction(IUtcTaxGlobalsCH core, IUtcPersonalsNPCH personals,
			BigDecimal totalProfit, BigDecimal totalRevenue, IUtcBusiness[] businesses) {

		// skip for singles -> not active
		if (!personals.isCouple()) {
			return null;
		}

		// attribute gross revenue to p1 and p2
		BigDecimal grossP1 = totalProfit;
		BigDecimal grossP2 = totalRevenue;

		for (IUtcBusiness business : businesses != null ? businesses : new IUtcBusiness[0]) {

			// split revenue equally if collaboration is relevant
			if (business.hasRelevantCollaboration()) {
				BigDecimal shared = DecimalUtils.multiply(business.getRevenue(), HALF);
				grossP1 = DecimalUtils.add(grossP1, shared);
				grossP2 = DecimalUtils.add(grossP2, shared);

			} else { // single ownership case
				// A business's revenue counts for its owner only; any other owner
				// adds nothing.
				switch (business.getOwner()) {
				case P1:
					grossP1 = DecimalUtils.add(grossP1, business.getRevenue());
					break;
				case P2:
					grossP2 = DecimalUtils.add(grossP2, business.getRevenue());
					break;
				default:
				}
			}
		}

		// derive qualifying profit as the minimum of both gross values
		BigDecimal profit = null;
		// Both partners need a positive gross value; otherwise no deduction applies.
		if (grossP1 == null || grossP1.signum() <= 0) {
			return null;
		} else if (grossP2 == null || grossP2.signum() <= 0) {
			return null;
		} else {
			profit = DecimalUtils.minOf(grossP1, grossP2);
		}

		// calculate limit based on net profit table
		IncomeAmounts values = getServiceConfig().ratesSet();
		// The rate times the smaller gross value, e.g. 0.1 times 60000 gives 6000.
		BigDecimal deduction = DecimalUtils.multiply(profit, values.grossIncome());

		// apply taxable income range limits
		if (values.taxableIncome() != null) {
			// Caps the deduction at the day-reduced taxable income amount.
			deduction = DecimalUtils.minNullable(deduction, 
					reduceByTaxDays(core, values.taxableIncome()));
		}

		if (values.netIncome() != null) {
			// The floor is the smaller of the profit and the day-reduced net income amount, so the
			// deduction never falls below it and never exceeds the profit because of it.
			BigDecimal minProfit = DecimalUtils.minNullable(profit, reduceByTaxDays(core, values.netIncome()));
			deduction = DecimalUtils.maxNullable(deduction, minProfit);
		}

		return deduction;
	}
}
