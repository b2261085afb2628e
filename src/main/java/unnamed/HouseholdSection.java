/*
 * Presents one indexed household entry of the store as an ItemResult, returning its amount and
 * household flag as read by HouseholdField. Unlike most sections it takes an index, which is
 * passed to the base class and kept there; the lookups themselves use only the key and the
 * context.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcId;

import java.math.BigDecimal;
import java.util.Map;
import java.util.logging.Logger;

public class HouseholdSection extends AbstractUtcSection implements ItemResult {
	private static final Logger LOG = Logger.getLogger(HouseholdSection.class.getName());

	private static final Map<String, IUtcId> idsByKey = indexById(HouseholdField.values());

	public static final IUtcId findId(String key) {
		return idsByKey.get(key);
	}

	public HouseholdSection(ResolvableEntity store, ScopeView context, int index) {
		super(store, context, index);
	}

	@Override
	public BigDecimal itemAmount() {
		return getDecimal(HouseholdField.Amount);
	}

	@Override
	public Boolean itemFlag() {
		// May return null when the flag is unset.
		return getBoolean(HouseholdField.Household);
	}
}
