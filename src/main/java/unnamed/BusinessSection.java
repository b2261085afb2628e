/*
 * Adapts business fields of the store to IUtcBusiness, looking up values by BusinessId through the
 * inherited getters. findId maps a key string to its BusinessId, or to null if unknown.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcBusiness;
import com.beltavia.utc.calc.core.IUtcId;

import java.math.BigDecimal;
import java.util.Map;
import java.util.logging.Logger;

public class BusinessSection extends AbstractUtcSection implements IUtcBusiness {
	private static final Logger LOG = Logger.getLogger(BusinessSection.class.getName());

	private static final Map<String, IUtcId> idsByKey = indexById(BusinessId.values());

	public final static IUtcId findId(String key) {
		return idsByKey.get(key);
	}

	public BusinessSection(ResolvableEntity store, ScopeView context) {
		super(store, context);
	}

	@Override
	public BigDecimal getRevenue() {
		return getDecimal(BusinessId.Revenue);
	}

	@Override
	public boolean hasRelevantCollaboration() {
		// An unset value counts as no relevant collaboration, so this never returns null.
		return Boolean.TRUE.equals(getBoolean(BusinessId.RelevantCollaboration));
	}

	@Override
	public Owner getOwner() {
		final String ownerName = getString(BusinessId.Owner);
		
		// The owner name is compared case-insensitively with P2's string form; null, empty or any
		// other name falls back to P1.
		if (Owner.P2.toString().equalsIgnoreCase(ownerName)) {
			return Owner.P2;
		}
		
		return Owner.P1;
	}
}
