/*
 * Describes the trigger and target parameters of an override reset, where trigger is read and
 * written directly and target is a repeatable direct output.
 */
package unnamed;

public enum OverrideResetField implements ParameterDescriptor {
	trigger("trigger", ParameterDirection.BIDI_DIRECT), 
	target("target", ParameterDirection.OUTPUT_DIRECT, true);

	private final String m_value;
	private final ParameterDirection m_nature;
	private final boolean m_allowMultipleEntries;

	private OverrideResetField(String value, ParameterDirection nature) {
		this(value, nature, false);
	}

	private OverrideResetField(String value, ParameterDirection nature,
			boolean allowMultipleEntries) {
		m_value = value;
		m_nature = nature;
		m_allowMultipleEntries = allowMultipleEntries;
	}

	public static OverrideResetField fromValue(String v) {
		for (OverrideResetField Arg : OverrideResetField.values()) {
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
		// There is no optional flag, so neither parameter may be left unbound.
		return false;
	}

	@Override
	public boolean isRepeatable() {
		return m_allowMultipleEntries;
	}
}
