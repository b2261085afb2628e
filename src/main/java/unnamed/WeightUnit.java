package unnamed;

public enum WeightUnit
{
   KG("KG"),
   Unze("OZ");
       
    private String m_value;

    private WeightUnit(String string)
    {
        this.m_value = string;
    }

    /**
      * Returns the code of the unit.
      *
      * @return    the code
      */  
    public String getCode()
    {
       return this.m_value;
    }

    /** 
     * Parse an instance of WeightUnit by the string code.
     * 
     * @param s  The string code.
     * 
     * @return   An instance of WeightUnit, or null if no code matches.
     */ 
    public static WeightUnit fromCode(String s)
    {
        // Exact, case-sensitive match on the code; a null or unrecognised code yields null rather
        // than an exception.
        for (WeightUnit pm : WeightUnit.values())
        {
            if (pm.getCode().equals(s))
            {
                return pm;
            }
        }
        return null;
    }
}
