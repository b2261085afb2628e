/*
 * Declares the parameters of securities-number derivation: a trigger, a flag saying no number was
 * entered, a pattern, the description to search, and the number written as direct output. No entry
 * is repeatable.
 */
package unnamed;

public enum SecuritiesNumberField implements ParameterDescriptor {
	trigger("trigger", ParameterDirection.BIDI_DIRECT), 
	hasNoSecuritiesNumberInput("hasNoSecuritiesNumberInput", ParameterDirection.INPUT), 
	/**
	 * The third argument marks vnrPattern as the only optional entry; without it the rule keeps
	 * its built-in pattern.
	 */
	vnrPattern("vnrPattern", ParameterDirection.INPUT, true), 
	detailedDescription("detailedDescription", ParameterDirection.INPUT), 
	securitiesNumber("securitiesNumber", ParameterDirection.OUTPUT_DIRECT);

	private final String m_value;
	private final ParameterDirection m_nature;
	private final boolean m_optional;

	private SecuritiesNumberField(String value, ParameterDirection nature) {
		this(value, nature, false);
	}

	private SecuritiesNumberField(String value, ParameterDirection nature, boolean optional) {
		m_value = value;
		m_nature = nature;
		m_optional = optional;
	}

	public static SecuritiesNumberField fromValue(String v) {
		for (SecuritiesNumberField Arg : SecuritiesNumberField.values()) {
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
		return m_optional;
	}

	@Override
	public boolean isRepeatable() {
		return false;
	}
}
