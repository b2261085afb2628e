/*
 * Parameter descriptors for CantonalRepSync: the common rep list, the cantonal list and the rep
 * list nested in each cantonal row.
 */
package unnamed;

public enum CantonalRepField implements ParameterDescriptor {
    commonRepObjects("commonRepObjects", ParameterDirection.BIDI), 
    cantonal("cantonal", ParameterDirection.INPUT), 
    /**
     * The dotted name addresses the repObjects list inside each row of cantonal.
     */
    cantonalRepObjects("cantonal.repObjects", ParameterDirection.BIDI);

    private CantonalRepField(String value, ParameterDirection nature, boolean optional, boolean repeatable) {
        m_value = value;
        m_nature = nature;
        m_optional = optional;
        m_list = repeatable;
    }

    private CantonalRepField(String value, ParameterDirection nature) {
        // Optional only for OUTPUT, so every entry here, being INPUT or BIDI, is required; none is
        // repeatable.
        this(value, nature, nature == ParameterDirection.OUTPUT, false);
    }

    /**
     * Exact name match; an unknown name throws IllegalArgumentException.
     */
    public final static CantonalRepField fromValue(String v) {
        for (CantonalRepField o : values()) {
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
