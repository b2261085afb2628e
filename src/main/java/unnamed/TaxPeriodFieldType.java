/*
 * Names the five tax-period parameters, the tax year input and the full and partial period bounds,
 * each paired with its data direction; TaxPeriodHandler resolves binding names to these constants
 * through fromValue.
 */
package unnamed;

public enum TaxPeriodFieldType implements ParameterDescriptor {
  
  taxYear("taxYear", ParameterDirection.INPUT),
      periodStart("periodStart", ParameterDirection.BIDI_DIRECT),
      periodEnd("periodEnd", ParameterDirection.BIDI_DIRECT),
      partialPeriodStart("partialPeriodStart", ParameterDirection.BIDI_DIRECT),
      partialPeriodEnd("partialPeriodEnd", ParameterDirection.BIDI_DIRECT);
  
  private final String m_value;
  private final ParameterDirection m_nature;
  private final boolean m_optional;
  private final boolean m_list;
  
  private TaxPeriodFieldType(String value, ParameterDirection nature, boolean optional, boolean list) {
    m_value = value;
    m_nature = nature;
    m_optional = optional;
    m_list = list;
  }
  
  /**
   * Optional is derived from the direction and repeatable is fixed at false, so every constant
   * here is required and single-valued.
   */
  private TaxPeriodFieldType(String value, ParameterDirection nature) {
    this(value, nature, nature == ParameterDirection.OUTPUT, false);
  }
  
  /**
   * Looks up by binding string; an unmatched name throws IllegalArgumentException.
   */
  public static TaxPeriodFieldType fromValue(String val) {
    for (TaxPeriodFieldType ls : TaxPeriodFieldType.values()) {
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
