package unnamed;

public enum PreciousMetal
{
    Gold("AU"),
	Palladium("PD"),
	Platin("PT"),
	Silber("AG");
       
    private String m_value;

    private PreciousMetal(String string)
    {
        this.m_value = string;
    }

    /**
      * Returns the code of the metal.
      *
      * @return    the code
      */      
    public String getCode()
    {
       return this.m_value;
    }

    /** 
     * Parse an instance of PreciousMetal by the string code.
     * 
     * @param s  The string code.
     * 
     * @return   An instance of PreciousMetal, or null if no code matches.
     */ 
    public static PreciousMetal fromCode(String s)
    {
        // Lookup compares codes exactly and case-sensitively, so a null or unknown code returns
        // null and callers must handle it.
        for (PreciousMetal pm : PreciousMetal.values())
        {
            if (pm.getCode().equals(s))
            {
                return pm;
            }
        }
        return null;
    }
}
