/*
 * Adapts personal fields of the store to IUtcPersonalsNPCH, reading two flags and one amount by
 * PersonalsId. findId resolves key strings through a static map filled at class load.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcPersonalsNPCH;

import java.math.BigDecimal;
import java.util.Map;
import java.util.logging.Logger;

public class PersonalsSection extends AbstractUtcSection implements IUtcPersonalsNPCH {
	private static final Logger LOG = Logger.getLogger(PersonalsSection.class.getName());

	private static final Map<String, IUtcId> idsByKey = indexById(PersonalsId.values());

	public final static IUtcId findId(String key) {
		return idsByKey.get(key);
	}

	public PersonalsSection(ResolvableEntity store, ScopeView context) {
		super(store, context);
	}

	@Override
	public boolean hasPaidPillar2or3a() {
		// Boolean.TRUE.equals turns an unset or false value into false, so the flags never return
		// null, while amountPillar2or3a may.
		return Boolean.TRUE.equals(getBoolean(PersonalsId.hasPaidPillar2or3a));
	}

	@Override
	public boolean isCouple() {
		return Boolean.TRUE.equals(getBoolean(PersonalsId.hasPartner));
	}

	@Override
	public BigDecimal amountPillar2or3a() {
		return getDecimal(PersonalsId.amountPillar2or3a);
	}
}
