/*
 * Comparator for the calculator's TreeMap that puts the main domicil location first, then the
 * locations that share its canton, and otherwise falls back to Location.compareLocation.
 */
package unnamed;

import java.util.Comparator;

class LocationComparator
  implements Comparator
{

  private final Location domicilLocation;

  public LocationComparator(Location domicilLocation)
  {
    this.domicilLocation = domicilLocation;
  }

  /**
   * Equal locations return 0 before the domicil checks, so the comparator stays consistent with
   * equals. Example with domicil canton BE: BE/Thun sorts before AU, while two locations outside
   * BE use the natural order.
   */
  public int compareLocations(Location arg0, Location arg1)
  {
    if (arg0.equals(arg1))
    {
      return 0;
    }
    else if (domicilLocation.equals(arg0))
    {
      return -1;
    }
    else if (domicilLocation.equals(arg1))
    {
      return 1;
    }
    else
    {
      if (domicilLocation.getCanton() != null)
      {
        if (domicilLocation.getCanton().equals(arg0.getCanton())
            && !domicilLocation.getCanton().equals(arg1.getCanton()))
        {
          return -1;
        }
        else if (domicilLocation.getCanton().equals(arg1.getCanton())
                 && !domicilLocation.getCanton().equals(arg0.getCanton()))
        {
          return 1;
        }
      }

      // otherwise fall back to the natural location order
      return arg0.compareLocation(arg1);
    }
  }

  @Override
  public int compare(Object arg0, Object arg1)
  {
    return compareLocations((Location)arg0, (Location)arg1);
  }
}
