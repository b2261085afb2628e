/*
 * Describes the named parameters of an amount-to-percent step: each constant carries the name it
 * is looked up by, whether it is read or written, and whether it is optional or repeatable.
 */
package unnamed;

public enum AmountPercentParameter implements ParameterDescriptor {
    array("array", ParameterDirection.INPUT),
    amount("array.amount", ParameterDirection.INPUT),
    percent("array.percent", ParameterDirection.OUTPUT),
    activeState("activeState", ParameterDirection.OUTPUT, true);

    private AmountPercentParameter(String value, ParameterDirection nature, boolean optional,
            boolean repeatable) {
        m_value = value;
        m_nature = nature;
        m_optional = optional;
        m_list = repeatable;
    }

    private AmountPercentParameter(String value, ParameterDirection nature, boolean optional) {
        this(value, nature, optional, false);
    }

    /**
     * Outputs default to optional and inputs to required, so percent is optional while array and
     * amount are not.
     */
    private AmountPercentParameter(String value, ParameterDirection nature) {
        this(value, nature, nature == ParameterDirection.OUTPUT, false);
    }

    /**
     * Matches the dotted value, not the constant name: "array.amount" gives amount. Null or an
     * unknown name throws IllegalArgumentException.
     */
    public final static AmountPercentParameter fromValue(String v) {
        for (AmountPercentParameter o : values()) {
            if (o.m_value.equals(v)) {
                return o;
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
        return m_list;
    }

    private final String m_value;

    private final ParameterDirection m_nature;

    private final boolean m_optional;

    /**
     * False for all four constants.
     */
    private final boolean m_list;
}
