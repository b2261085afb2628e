/*
 * Defines the parameters of the calculated-override rule and maps configured names back to
 * constants. trigger is single and required, while target may be bound several times; the rule
 * walks the targets by index from zero up to their count.
 */
package unnamed;

public enum CalculatedOverrideField implements ParameterDescriptor {
	trigger("trigger", ParameterDirection.BIDI), 
	/**
	 * The two flags are allowMultipleEntries and then optional, so target is repeatable but still
	 * required.
	 */
	target("target", ParameterDirection.BIDI_DIRECT, true, false);

	private final String m_value;
	private final ParameterDirection m_nature;
	private final boolean m_allowMultipleEntries;
	private final boolean m_optional;

	private CalculatedOverrideField(String value, ParameterDirection nature) {
		this(value, nature, false, false);
	}

	private CalculatedOverrideField(String value, ParameterDirection nature,
			boolean allowMultipleEntries, boolean optional) {
		m_value = value;
		m_nature = nature;
		m_allowMultipleEntries = allowMultipleEntries;
		m_optional = optional;
	}

	/**
	 * Scans by exact, case-sensitive name; an unknown or null name throws IllegalArgumentException
	 * instead of returning null.
	 */
	public static CalculatedOverrideField fromValue(String v) {
		for (CalculatedOverrideField Arg : CalculatedOverrideField.values()) {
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
		return m_allowMultipleEntries;
	}
}
