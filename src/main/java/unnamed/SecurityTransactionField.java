/*
 * Identifiers for the date and amount items of a transaction, each holding its item key.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcId;

public enum SecurityTransactionField
	implements IUtcId {
	DATE ("date"),
	AMOUNT ("amount");
	
	private final String	m_key;
	
	private SecurityTransactionField (String key) {
		m_key = key;
	}
	
	@Override
	public String getKey () {
		return (m_key);
	}
}
