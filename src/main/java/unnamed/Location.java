/*
 * Value object keyed by three strings (canton, commune, object type), used as the grouping key for
 * repartition rows. equals and hashCode compare all three fields and treat null as a value of its
 * own. compareLocation defines the natural order, which serves both Comparable and the fallback of
 * LocationComparator. Two locations compare as 0 exactly when their three fields are pairwise
 * equal, so TreeMap lookups agree with equals.
 */
package unnamed;

class Location
    implements Comparable
{

  private final String canton;

  private final String commune;

  private final String objectType;

  public Location(String canton, String commune, String objectType)
  {
    super();
    this.canton = canton;
    this.commune = commune;
    this.objectType = objectType;
  }

  public String getCanton()
  {
    return canton;
  }

  public String getCommune()
  {
    return commune;
  }

  public String getObjectType()
  {
    return objectType;
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((canton == null) ? 0 : canton.hashCode());
    result = prime * result + ((commune == null) ? 0 : commune.hashCode());
    result = prime * result + ((objectType == null) ? 0 : objectType.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    Location other = (Location)obj;
    if (canton == null)
    {
      if (other.canton != null)
        return false;
    }
    else if (!canton.equals(other.canton))
      return false;
    if (commune == null)
    {
      if (other.commune != null)
        return false;
    }
    else if (!commune.equals(other.commune))
      return false;
    if (objectType == null)
    {
      if (other.objectType != null)
        return false;
    }
    else if (!objectType.equals(other.objectType))
      return false;
    return true;
  }

  /**
   * Orders by canton, then by commune, then by object type, moving to the next field only when the
   * previous step returned 0. A null value sorts after any non-null value. A canton equal to "AU"
   * (ignoring case) sorts after every other non-null canton. Other values use the case-sensitive
   * String.compareTo. Example: cantons BE, null, AU and ZH sort as BE, ZH, AU, null.
   */
  public int compareLocation(Location other)
  {
    int ret = 0;

    if (canton == null && other.getCanton() == null)
    {
      ret = 0;
    }
    else if (canton == null)
    {
      ret = 1;
    }
    else if (other.getCanton() == null)
    {
      ret = -1;
    }
    else if (canton.equalsIgnoreCase("AU") && !other.getCanton().equalsIgnoreCase("AU"))
    {
      ret = 1;
    }
    else if (!canton.equalsIgnoreCase("AU") && other.getCanton().equalsIgnoreCase("AU"))
    {
      ret = -1;
    }
    else
    {
      ret = canton.compareTo(other.getCanton());
    }

    if (ret == 0)
    {
      if (commune == null && other.getCommune() == null)
        ret = 0;
      else if (commune == null)
        ret = 1;
      else if (other.getCommune() == null)
        ret = -1;
      else
        ret = commune.compareTo(other.getCommune());
    }

    if (ret == 0)
    {
      if (objectType == null && other.getObjectType() == null)
        ret = 0;
      else if (objectType == null)
        ret = 1;
      else if (other.getObjectType() == null)
        ret = -1;
      else
        ret = objectType.compareTo(other.getObjectType());
    }
    return ret;
  }

  /**
   * True only when all three fields are null; an empty string counts as a value.
   */
  public boolean isEmpty()
  {
    return canton == null && commune == null && objectType == null;
  }

  @Override
  public String toString()
  {
    return "Location [canton=" + canton + ", commune=" + commune + ", objectType=" + objectType + "]";
  }

  // assumption other.getClass() == this.getClass()
  @Override
  public int compareTo(Object other)
  {
    // A non-Location argument fails the cast with a ClassCastException.
    return compareLocation((Location)other);
  }

}
