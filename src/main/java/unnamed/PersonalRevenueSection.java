/*
 * Implements IUtcPersonalRevenue by passing each getter to getDecimal with the matching Id
 * constant. Every amount is a BigDecimal read from the store in this section's context, or null
 * when unset. No value is computed or defaulted here.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcPersonalRevenue;

import java.math.BigDecimal;
import java.util.Map;
import java.util.logging.Logger;

public class PersonalRevenueSection extends AbstractUtcSection implements IUtcPersonalRevenue {
	private static final Logger LOG = Logger.getLogger(PersonalRevenueSection.class.getName());

	/**
	 * Built once at class load from all Id constants; a later constant with the same key string
	 * replaces an earlier one.
	 */
	private static final Map<String, IUtcId> idsByKey = indexById(Id.values());

	public final static IUtcId findId(String key) {
		// Returns null for any key that no Id constant defines.
		return idsByKey.get(key);
	}

	public PersonalRevenueSection(ResolvableEntity store, ScopeView context) {
		super(store, context);
	}

	@Override
	public BigDecimal getPillar3aBase() {
		return getDecimal(Id.Pillar3aBase);
	}

	@Override
	public BigDecimal getCompensations() {
		return getDecimal(Id.Compensations);
	}

	@Override
	public BigDecimal getDependentMain() {
		return getDecimal(Id.DependentMain);
	}

	@Override
	public BigDecimal getDependentSideline() {
		return getDecimal(Id.DependentSideline);
	}

	@Override
	public BigDecimal getLumpSumAllowance() {
		return getDecimal(Id.LumpSumAllowance);
	}

	@Override
	public BigDecimal getFireService() {
		return getDecimal(Id.FireService);
	}

	@Override
	public BigDecimal getJobExpensesFlatBase() {
		return getDecimal(Id.JobExpensesFlatBase);
	}

	@Override
	public BigDecimal getLumpSumExpensesFlatBase() {
		return getDecimal(Id.LumpSumExpensesFlatBase);
	}
}
