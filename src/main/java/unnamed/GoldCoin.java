package unnamed;

/**
 * Gold coin units. Each code starts with the code of the coin's country.
 */
@SuppressWarnings("squid:S00115")
public enum GoldCoin
{
   CH_Vreneli("CH_V", "Vreneli Fr. 20.-"),
   BE_Francs("BE_F", "Fr. 20.-"),
   FR_Napoleon("FR_N", "Napoléon Fr. 20.-"),
   GB_SovereignVictoria("GB_V", null),
   GB_SovereignNeu("GB_N", null),
   IT_Lire("IT_L", "Lit. 20.-"),
   AT_Krone("AT_K", "Kronen 100.-"),
   /**
    * The XX coins share the XX prefix with several entries and have no description; they reach the
    * unit list through the option table, not through the prefix search.
    */
   XX_Unze1_10("XX_OZ10", null),
   XX_Unze1_4("XX_OZ25", null),
   XX_Unze1_2("XX_OZ50", null),
   XX_Unze1_1("XX_OZ100", null);

   private String m_value;
   private String m_description;

   private GoldCoin(String string, String desc)
   {
      this.m_value = string;
      this.m_description = desc;
   }

   /** Returns the coin code.
     *
     * @return the code
     */
   public String getCode()
   {
      return this.m_value;
   }

    /** Returns the coin description. This method is used to fill the unit combo box.
    *
    * @return the description
    */
   public String getDescription()
   {
      return this.m_description;
   }

   /**
    * Parse an instance of <code>GoldCoin</code> by the string code.
    *
    * @param s The string code.
    */
   public static GoldCoin fromCode(String s)
   {
      // Exact code match; returns null when nothing matches, including for the blank unit entry.
      for (GoldCoin pm : GoldCoin.values())
         if (pm.getCode().equals(s))
            return pm;
      return null;
   }
}
