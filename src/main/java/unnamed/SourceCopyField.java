/*
 * Declares the copy rule's required input source and its directly written output target; neither
 * is optional or repeatable.
 */
package unnamed;

public enum SourceCopyField implements ParameterDescriptor {
	source("source", ParameterDirection.INPUT), 
	target("target", ParameterDirection.OUTPUT_DIRECT);

	private final String m_value;
	private final ParameterDirection m_nature;

	private SourceCopyField(String value, ParameterDirection nature) {
		m_value = value;
		m_nature = nature;
	}

	/**
	 * Unknown names, null included, throw IllegalArgumentException.
	 */
	public static SourceCopyField fromValue(String v) {
		for (SourceCopyField Arg : SourceCopyField.values()) {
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
