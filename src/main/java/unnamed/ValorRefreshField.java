/*
 * Declares the valor refresh parameters: valor and disabled are inputs, and refresh is read and
 * written directly.
 */
package unnamed;

public enum ValorRefreshField implements ParameterDescriptor {
	valor("valor", ParameterDirection.INPUT), 
	disabled("disabled", ParameterDirection.INPUT), 
	/**
	 * The third argument makes refresh the only optional parameter; none of the three is
	 * repeatable.
	 */
	refresh("refresh", ParameterDirection.BIDI_DIRECT, true)
	;

	private final String m_value;
	private final ParameterDirection m_nature;
	private final boolean m_optional;

	private ValorRefreshField(String value, ParameterDirection nature) {
		this(value, nature, false);
	}

	private ValorRefreshField(String value, ParameterDirection nature,
			boolean optional) {
		m_value = value;
		m_nature = nature;
		m_optional = optional;
	}

	public static ValorRefreshField fromValue(String v) {
		for (ValorRefreshField Arg: ValorRefreshField.values()) {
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
