/*
 * Lists the rate lookup parameters. Three inputs give a security's country, type and subtype, and
 * three outputs receive the found rate and two flags. Every entry is required and single.
 */
package unnamed;

public enum RateField implements ParameterDescriptor {
	countryCode("countryCode", ParameterDirection.INPUT), securityType(
			"securityType", ParameterDirection.INPUT), securitySubtype(
			"securitySubtype", ParameterDirection.INPUT), ratesActive(
			"ratesActive", ParameterDirection.OUTPUT), ratesSelected(
			"ratesSelected", ParameterDirection.OUTPUT_DIRECT), rates("rates",
			ParameterDirection.OUTPUT_DIRECT);
	

	private final String m_value;
	private final ParameterDirection m_nature;
		

	private RateField(String value, ParameterDirection nature) {
		m_value = value;
		m_nature = nature;
	}

	public static RateField fromValue(String v) {
		for (RateField Arg : RateField.values()) {
			if (Arg.m_value.equals(v)) {
				return Arg;
			}
		}
		throw new IllegalArgumentException("Unknown argument name: " + v);
	}

	@Override
	public ParameterDirection getDirection() {
		return m_nature;
	}

	@Override
	public boolean isOptional() {
		return false;
	}
	
	@Override
	public boolean isRepeatable() {
		return false;
	}	
}
