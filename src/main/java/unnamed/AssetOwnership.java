/*
 * Maps asset ownership categories to short codes and back, and marks which categories count as
 * business assets.
 */
package unnamed;

public enum AssetOwnership {
	PrivatvermoegenP1("P1"),
	PrivatvermoegenP2("P2"),
	GemeinsamesPrivatvermoegen("PG"),
	GeschaeftsvermoegenP1("G1"),
	GeschaeftsvermoegenP2("G2"),
	PrivatvermoegenMinderjKinder("PK");
	
	private String m_value;
	AssetOwnership(String pValue) {
		m_value = pValue;
	}
	
	public String getValue() {
		return m_value;
	}
	

	/**
	 * Linear search by code. An unknown or null code returns null.
	 */
	public static AssetOwnership fromValue(String v) {
		for (AssetOwnership c: AssetOwnership.values()) {
			if (c.getValue().equals(v)) {
				return c;
			}
		}
		return null;
	}

	/**
	 * Only the two business-asset categories return true.
	 */
	public boolean isBusiness() {
		switch (this) {
			case GeschaeftsvermoegenP1:
			case GeschaeftsvermoegenP2:
				return true;
			default:
				return false;
		}
	}
}
