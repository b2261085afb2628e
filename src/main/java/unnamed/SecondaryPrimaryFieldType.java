/*
 * Lists the named parameters of the handler that links rows of a secondary list to rows of a
 * primary list by uuid, each constant pairing a binding name with its data direction. Dotted names
 * such as "secondary.chooser" point to a value inside each element of the list named before the
 * dot.
 */
package unnamed;

public enum SecondaryPrimaryFieldType implements ParameterDescriptor {

  secondary("secondary", ParameterDirection.BIDI), secondaryChooser("secondary.chooser",
                                                                    ParameterDirection.INPUT), secondaryUuid(
      "secondary.uuid", ParameterDirection.BIDI_DIRECT), primary("primary", ParameterDirection.BIDI), primaryUuid(
      "primary.uuid", ParameterDirection.BIDI_DIRECT);

  private final String m_value;
  private final ParameterDirection m_nature;
  private final boolean m_optional;
  private final boolean m_list;

  private SecondaryPrimaryFieldType(String value, ParameterDirection nature, boolean optional,
                                    boolean list) {
    m_value = value;
    m_nature = nature;
    m_optional = optional;
    m_list = list;
  }

  /**
   * Every constant goes through here, so isRepeatable and isOptional are false for all of them,
   * since none has OUTPUT direction.
   */
  private SecondaryPrimaryFieldType(String value, ParameterDirection nature) {
    this(value, nature, nature == ParameterDirection.OUTPUT, false);
  }

  public static SecondaryPrimaryFieldType fromValue(String val) {
    for (SecondaryPrimaryFieldType ls : SecondaryPrimaryFieldType.values()) {
      if (ls.m_value.equals(val)) {
        return ls;
      }
    }
    throw new IllegalArgumentException("Unknown argument name: " + val);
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
}
