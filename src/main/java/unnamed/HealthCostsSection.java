/*
 * Reads disease-and-accident and handicap cost amounts from the store by HealthCostsId to satisfy
 * IUtcHealthCosts. findId resolves a key string to its HealthCostsId through a static map built
 * when the class loads.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcHealthCosts;
import com.beltavia.utc.calc.core.IUtcId;

import java.math.BigDecimal;
import java.util.Map;
import java.util.logging.Logger;

public class HealthCostsSection extends AbstractUtcSection implements IUtcHealthCosts {
	private static final Logger LOG = Logger.getLogger(HealthCostsSection.class.getName());

	private static final Map<String, IUtcId> idsByKey = indexById(HealthCostsId.values());

	public final static IUtcId findId(String key) {
		return idsByKey.get(key);
	}

	public HealthCostsSection(ResolvableEntity store, ScopeView context) {
		super(store, context);
	}

	@Override
	public BigDecimal getDiseaseAndAccidentCosts() {
		// Passes through null when the field is unset, like the handicap getter.
		return getDecimal(HealthCostsId.DISEASEANDACCIDENT);
	}

	@Override
	public BigDecimal getHandicapCosts() {
		return getDecimal(HealthCostsId.HANDICAP);
	}
}
