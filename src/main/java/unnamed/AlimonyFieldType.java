/*
 * Describes the named parameters of the alimony-child handler. Each constant pairs a binding name,
 * such as "alimonyChild.chooser", with a data direction, and the handler's parameterFor turns
 * names back into constants through fromValue. A dotted name addresses a value inside each element
 * of the list parameter named before the dot.
 */
package unnamed;

public enum AlimonyFieldType implements ParameterDescriptor {

  relationUuid("relationUuid", ParameterDirection.INPUT), relationType("relationType",
      ParameterDirection.INPUT), alimonyChild("alimonyChild", ParameterDirection.BIDI), alimonyChildChooser(
      "alimonyChild.chooser", ParameterDirection.INPUT), alimonyChildUuid("alimonyChild.uuid",
      ParameterDirection.BIDI_DIRECT), alimonyChildRelationId("alimonyChild.relationId",
      ParameterDirection.BIDI_DIRECT), alimonyChildRelationType("alimonyChild.relationType",
      ParameterDirection.BIDI_DIRECT), child("child", ParameterDirection.BIDI), childUuid("child.uuid",
      ParameterDirection.BIDI_DIRECT), childRelationId("child.relationId", ParameterDirection.BIDI_DIRECT);

  private final String m_value;
  private final ParameterDirection m_nature;
  private final boolean m_optional;
  private final boolean m_list;

  private AlimonyFieldType(String value, ParameterDirection nature, boolean optional, boolean list) {
    m_value = value;
    m_nature = nature;
    m_optional = optional;
    m_list = list;
  }

  /**
   * Every constant uses this constructor, so none is repeatable, and a parameter is optional only
   * when its direction is OUTPUT, which no constant here has.
   */
  private AlimonyFieldType(String value, ParameterDirection nature) {
    this(value, nature, nature == ParameterDirection.OUTPUT, false);
  }

  /**
   * Matches on the binding name, not the constant name; an unknown or null name finds no match and
   * raises IllegalArgumentException.
   */
  public static AlimonyFieldType fromValue(String val) {
    for (AlimonyFieldType ls : AlimonyFieldType.values()) {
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
