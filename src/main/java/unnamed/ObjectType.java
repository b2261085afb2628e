/*
 * Maps the object type strings read from repartition objects to constants; fromValue matches
 * ignoring case and returns null for an unknown or null string.
 */
package unnamed;

enum ObjectType
{
  Property("property"), 
  BusinessDomicil("businessDomicil"), 
  BusinessProperty("businessProperty"), 
  BusinessInvestmentProperty("businessInvestmentProperty"), 
  BusinessPartnership("businessPartnership");

  private String m_value;

  ObjectType(String value)
  {
    m_value = value;
  }

  public String getValue()
  {
    return m_value;
  }

  public static ObjectType fromValue(String value)
  {
    for (ObjectType type : ObjectType.values())
    {
      if (type.getValue().equalsIgnoreCase(value))
      {
        return type;
      }
    }
    return null;
  }
}
