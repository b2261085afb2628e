/*
 * Reads charity and political donation amounts from the store through the inherited decimal
 * getter, keyed by DonationsId, to satisfy IUtcDonations. findId resolves a key string to its
 * DonationsId using a static map built at class load.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcDonations;
import com.beltavia.utc.calc.core.IUtcId;

import java.math.BigDecimal;
import java.util.Map;
import java.util.logging.Logger;

public class DonationsSection extends AbstractUtcSection implements IUtcDonations {
	private static final Logger LOG = Logger.getLogger(DonationsSection.class.getName());

	private static final Map<String, IUtcId> idsByKey = indexById(DonationsId.values());

	public final static IUtcId findId(String key) {
		return idsByKey.get(key);
	}

	public DonationsSection(ResolvableEntity store, ScopeView context) {
		super(store, context);
	}

	@Override
	public BigDecimal getCharityDonations() {
		// Returns null when no amount is set; no zero default is applied.
		return getDecimal(DonationsId.CHARITY);
	}

	@Override
	public BigDecimal getPoliticalDonations() {
		return getDecimal(DonationsId.POLITICAL);
	}
}
