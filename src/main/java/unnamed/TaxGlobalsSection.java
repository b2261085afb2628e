/*
 * Supplies global tax settings to IUtcTaxGlobalsCH: module type, tax year, period bounds, couple
 * and pillar flags, and the pillar amount, each read by GlobalsId. Flags default to false and the
 * year to 0 when unset, while other values pass through as null. findId resolves key strings
 * through a static map.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;
import java.util.logging.Logger;

public class TaxGlobalsSection extends AbstractUtcSection implements IUtcTaxGlobalsCH {
	private static final Logger LOG = Logger.getLogger(TaxGlobalsSection.class.getName());

	private static final Map<String, IUtcId> idsByKey = indexById(GlobalsId.values());

	public final static IUtcId findId(String key) {
		return idsByKey.get(key);
	}

	public TaxGlobalsSection(ResolvableEntity store, ScopeView context) {
		super(store, context);
	}

	@Override
	public String getModuleType() {
		return getString(GlobalsId.ModuleType);
	}

	@Override
	public int getTaxYear() {
		// The year is stored as a decimal; intValue drops any fraction, so a stored 12.7 would
		// give 12, and an unset year gives 0.
		final BigDecimal year = getDecimal(GlobalsId.TaxYear);
		if (year != null) {
			return year.intValue();
		}
		return 0;
	}

	@Override
	public Date getPeriodFrom() {
		// Throws ClassCastException if the stored value is not a java.util.Date.
		return getDate(GlobalsId.PeriodFrom);
	}

	@Override
	public Date getPeriodTo() {
		return getDate(GlobalsId.PeriodTo);
	}

	@Override
	public boolean isCouple() {
		// An unset flag reads as false.
		return Boolean.TRUE.equals(getBoolean(GlobalsId.IsCouple));
	}

	@Override
	public boolean hasPaidPillar2or3a() {
		return Boolean.TRUE.equals(getBoolean(GlobalsId.HasPaidPillar2or3a));
	}

	@Override
	public BigDecimal getAmountPillar2or3a() {
		return getDecimal(GlobalsId.AmountPillar2or3a);
	}
}
