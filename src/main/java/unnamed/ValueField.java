/*
 * Single descriptor "value": bidirectional, required and repeatable, resolved from its configured
 * name by fromValue.
 */
package unnamed;

public enum ValueField implements ParameterDescriptor {
    Value("value", ParameterDirection.BIDI_DIRECT, false, true);

    /**
     * Arguments come in the order optional, then repeatable.
     */
    private ValueField(String value, ParameterDirection nature, boolean optional,
            boolean repeatable) {
        m_value = value;
        m_nature = nature;
        m_optional = optional;
        m_list = repeatable;
    }

    /**
     * Only the exact string "value" resolves; any other name throws IllegalArgumentException.
     */
    public final static ValueField fromValue(String v) {
        for (ValueField o : values()) {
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

    private final boolean m_list;
}
