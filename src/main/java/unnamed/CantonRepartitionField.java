/*
 * Parameter descriptors for CantonRepartition, resolved from configured names by fromValue.
 */
package unnamed;

public enum CantonRepartitionField implements ParameterDescriptor {
    cantonsWithRepartition("cantonsWithRepartition", ParameterDirection.INPUT), 
    ownActiveState("ownActiveState", ParameterDirection.OUTPUT), 
    cantonal("cantonal", ParameterDirection.OUTPUT), 
    /**
     * The dotted name addresses the targetCanton field inside each row of the cantonal list.
     */
    cantonalTargetCanton("cantonal.targetCanton", ParameterDirection.OUTPUT),
    modulCode("modulCode", ParameterDirection.INPUT);

    private CantonRepartitionField(String value, ParameterDirection nature, boolean optional, boolean repeatable) {
        m_value = value;
        m_nature = nature;
        m_optional = optional;
        m_list = repeatable;
    }

    private CantonRepartitionField(String value, ParameterDirection nature) {
        // Output entries become optional and input entries required; no entry is repeatable.
        this(value, nature, nature == ParameterDirection.OUTPUT, false);
    }

    /**
     * Exact, case-sensitive name match; an unknown name throws IllegalArgumentException.
     */
    public final static CantonRepartitionField fromValue(String v) {
        for (CantonRepartitionField o : values()) {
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

    /**
     * Name as used in the form definitions; fromValue matches against it.
     */
    private final String m_value;

    private final ParameterDirection m_nature;

    private final boolean m_optional;

    private final boolean m_list;
}
