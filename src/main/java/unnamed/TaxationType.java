package unnamed;

/**
 * Taxation type with its value code.
 */
public enum TaxationType {

	/**
	 * The value codes are separate from the constant names; renaming a constant keeps its code.
	 */
	Single("t-single"),
	Family("t-family"),
	Splitting("t-splitting"),
	SingleWithChildren("t-single-children");

	private final String m_value;

	/**
	 * Constructor.
	 * 
	 * @param value
	 *            the value
	 */
	private TaxationType(final String value) {
		m_value = value;
	}

	/**
	 * Gets the value.
	 * 
	 * @return value (e.g. "t-single")
	 */
	public String getValue() {
		return m_value;
	}

}
