/*
 * Enum ids whose getKey returns the fixed key string given to each constant.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcId;

public enum HouseholdField implements IUtcId {

	Amount("amount"),

	Household("isLivingInTaxablePersonHousehold"),

	;

	private final String m_key;

	HouseholdField(String key) {
		m_key = key;
	}

	@Override
	public String getKey() {
		return m_key;
	}

}
