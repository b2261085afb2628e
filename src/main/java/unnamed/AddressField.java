/*
 * Names the parameters that AddressBlockPrinter binds, with their direction and flags, and
 * resolves a configured parameter name to its constant. Every input is optional and single-valued;
 * only OutputLine is a required, repeatable output, which the printer addresses by index.
 */
package unnamed;

enum AddressField implements ParameterDescriptor {
    MaritalState("maritalState", ParameterDirection.INPUT, true),
    Title("title", ParameterDirection.INPUT, true),
    Recipient1("recipient1", ParameterDirection.INPUT, true),
    Recipient2("recipient2", ParameterDirection.INPUT, true),
    POBox("poBox", ParameterDirection.INPUT, true),
    StreetAndNumber("streetAndNumber", ParameterDirection.INPUT, true),
    ZipAndCity("zipAndCity", ParameterDirection.INPUT, true),
    Country("country", ParameterDirection.INPUT, true),
    Strategy("strategy", ParameterDirection.INPUT, true),
    OutputLine("outputLine", ParameterDirection.OUTPUT, false, true);

    private AddressField(String value, ParameterDirection nature, boolean optional,
            boolean repeatable) {
        m_value = value;
        m_nature = nature;
        m_optional = optional;
        m_list = repeatable;
    }

    /**
     * Shorthand for the non-repeatable entries.
     */
    private AddressField(String value, ParameterDirection nature, boolean optional) {
        this(value, nature, optional, false);
    }

    /**
     * Linear, case-sensitive match on the parameter name; an unknown name throws
     * IllegalArgumentException carrying only that name.
     */
    public final static AddressField fromValue(String v) {
        for (AddressField o : values()) {
            if (o.m_value.equals(v)) {
                return o;
            }
        }
        throw new IllegalArgumentException(v);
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
        return m_list;
    }

    /**
     * Name as used in the form definitions; fromValue matches against it.
     */
    private final String m_value;

    private final ParameterDirection m_nature;

    private final boolean m_optional;

    private final boolean m_list;
}
