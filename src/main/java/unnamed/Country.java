package unnamed;

public enum Country
{
   Schweiz("CH"),
   Belgien("BE"),
   Frankreich("FR"),
   Grossbritannien("GB"),
   Italien("IT"),
   Oesterreich("AT"),
   Sonstige("XX");

   private String m_value;

   private Country(String string)
   {
      this.m_value = string;
   }

   /**
    * Each entity has its own value of the enum. This method returns the value.
    *
    * @return    the country code
    */
   public String getCode()
   {
      return this.m_value;
   }

   /**
    * Parse an instance of <code>Country</code> by the string code.
    *
    * @param s The string code.
    *
    * @return An instance of <code>Country</code>, or null if no code matches.
    */
   public static Country fromCode(String s)
   {
      // Codes are compared exactly, so lowercase or padded input does not match and null is
      // returned.
      for (Country pm : Country.values())
      {
         if (pm.getCode().equals(s))
         {
            return pm;
         }
      }
      return null;
   }
}
