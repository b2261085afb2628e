/*
 * Holds the output values of one location in a map keyed by RepartitionField names. addValue adds
 * decimals to the stored value with DecimalMath.add. EMPTY is a single shared instance whose
 * all-null location pads unused output rows.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class LocationValues
{

  public static final LocationValues EMPTY = new LocationValues(new Location(null, null, null));

  private final Location location;

  private final Map values = new HashMap();

  public LocationValues(Location location)
  {
    super();
    this.location = location;
  }

  public Location getLocation()
  {
    return location;
  }

  public Object getValue(final String propertyName)
  {
    return values.get(propertyName);
  }

  public void setValue(final String propertyName, final Object value)
  {
    values.put(propertyName, value);
  }

  public void addValue(final String propertyName, final BigDecimal value)
  {
    setValue(propertyName, DecimalMath.add(value, (BigDecimal)getValue(propertyName)));
  }

  /**
   * Empty only when every stored value is null and the location is null or has all-null fields; a
   * key that holds null does not count as a value.
   */
  public boolean isEmpty()
  {
    for (Iterator it = values.values().iterator(); it.hasNext();)
    {
      Object val = it.next();
      if (val != null)
        return false;
    }
    if (location != null && !location.isEmpty())
      return false;
    return true;
  }

  @Override
  public String toString()
  {
    return "RepartitionDomicil [location=" + this.location + "]";
  }
}
