package unnamed;

public class Version implements Comparable
{
    private final int major;
    private final int minor;
    private final int patch;
	
    public Version(int major, int minor, int patch)
    {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }
    
    public int getMajor()
    {
        return major;
    }
    
    public int getMinor()
    {
        return minor;
    }
    
    public int getPatch()
    {
        return patch;
    }
    
    @Override
    public String toString()
    {
        return Integer.toString(major) + "." + Integer.toString(minor) + "." + Integer.toString(patch);
    }
    
    @Override
    public int hashCode()
    {
        return toString().hashCode();
    }
    
    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof Version))
            return false;
        return toString().equals(o.toString());
    }
    
    /**
     *  Parses the string representation and returns a {@link Version} object.
     *
     *  @param versionString
     *            string representation of the version in the form
     *            <major>.<minor>.<patch> 
     *  @return the version as an object
     */
    public static Version parse(String versionString)
    {
        if (versionString == null || versionString.trim().length() < 1)
            throw new IllegalArgumentException("cannot parse empty version");
        String[] parts = versionString.split("\\.");
        int major = 0;
        int minor = 0;
        int patch = 0;
		
        if (parts.length != 3)
            throw new IllegalArgumentException("cannot parse empty version");
        major = Integer.parseInt(parts[0]);
		
        minor = Integer.parseInt(parts[1]);
        patch = Integer.parseInt(parts[2]);
        
        return new Version(major, minor, patch);
    }
    
    /**
     * Compares two instances of {@link Version} to determine which one is
     * "bigger" (that is, which is "younger").
     * 
     * @param other The object to be compared.
     *                  
     * @return a negative integer, zero, or a positive integer as this object is
     *     less than, equal to, or greater than the specified object. 
     */
    public int compareVersion(Version other)
    {
        if (other != null)
        {
            if (getMajor() != other.getMajor())
            {
            	return Integer.valueOf(getMajor()).compareTo(Integer.valueOf(other.getMajor()));
            }
            if (getMinor() != other.getMinor())
            {
            	return Integer.valueOf(getMinor()).compareTo(Integer.valueOf(other.getMinor()));
            }
            if (getPatch() != other.getPatch())
            {
            	return Integer.valueOf(getPatch()).compareTo(Integer.valueOf(other.getPatch()));
            }
            return 0;
        }
        return 1;
    }
    
    @Override
	public int compareTo(Object arg0)
	{
		return compareVersion((Version)arg0);
	}
}
