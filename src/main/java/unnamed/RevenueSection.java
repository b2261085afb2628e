/*
 * Maps each IUtcRevenue getter to one RevenueId field read as a BigDecimal from the store in this
 * section's context. Values from gross through taxable, and the limit bases, are read as stored
 * and never derived from each other here. findId resolves key strings through a static map built
 * at class load.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcRevenue;

import java.math.BigDecimal;
import java.util.Map;
import java.util.logging.Logger;

public class RevenueSection extends AbstractUtcSection implements IUtcRevenue {
	private static final Logger LOG = Logger.getLogger(RevenueSection.class.getName());

	private static final Map<String, IUtcId> idsByKey = indexById(RevenueId.values());

	public final static IUtcId findId(String key) {
		return idsByKey.get(key);
	}

	public RevenueSection(ResolvableEntity store, ScopeView context) {
		super(store, context);
	}

	@Override
	public BigDecimal getGross() {
		return getDecimal(RevenueId.Gross);
	}

	@Override
	public BigDecimal getNet() {
		return getDecimal(RevenueId.Net);
	}

	@Override
	public BigDecimal getAdjustedNet() {
		return getDecimal(RevenueId.AdjustedNet);
	}

	@Override
	public BigDecimal getTaxable() {
		return getDecimal(RevenueId.Taxable);
	}

	@Override
	public BigDecimal getDiseaseAndAccidentRetentionBase() {
		return getDecimal(RevenueId.DiseaseAndAccidentRetentionBase);
	}

	@Override
	public BigDecimal getDonationsLimitBase() {
		// Returns the stored base as is, or null when unset.
		return getDecimal(RevenueId.DonationsLimitBase);
	}

	@Override
	public BigDecimal getDebtInterestsLimitBase() {
		return getDecimal(RevenueId.DebtInterestsLimitBase);
	}
}
