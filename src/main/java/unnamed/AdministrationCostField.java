/*
 * Declares the three administration-cost parameters, each tied to an external name string and a
 * direction, and maps an incoming name back to its constant; the handler compares these constants
 * against the triggering parameter and writes through them.
 */
package unnamed;

public enum AdministrationCostField
    implements ParameterDescriptor {

    administrationCostTypeExt("typeExt", ParameterDirection.BIDI_DIRECT),
    administrationCostsSelected("selected", ParameterDirection.BIDI_DIRECT),
    administrationCostType("type", ParameterDirection.BIDI_DIRECT);

    private final String m_value;

    private final ParameterDirection m_nature;

    private final boolean m_allowMultipleEntries;

    private final boolean m_optional;

    /**
     * Every constant uses this constructor, so all three are neither repeatable nor optional.
     */
    AdministrationCostField(String value, ParameterDirection nature) {
        this(value, nature, false, false);
    }

    private AdministrationCostField(String value, ParameterDirection nature, boolean allowMultipleEntries, boolean optional) {
        this.m_value = value;
        this.m_nature = nature;
        this.m_allowMultipleEntries = allowMultipleEntries;
        this.m_optional = optional;
    }

    /**
     * Linear search over the constants by external name; an unknown name, or null, matches none
     * and throws IllegalArgumentException.
     */
    public static AdministrationCostField fromValue(String v) {
        for (AdministrationCostField c : AdministrationCostField.values()) {
            if (c.m_value.equals(v)) {
                return c;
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
