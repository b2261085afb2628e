package unnamed;

public enum GoldProductType
{
   GemuenztesGold("E1"),
   Edelmetall("E2");

   private String m_value;

   private GoldProductType(String string)
   {
      this.m_value = string;
   }

   /**
    * Returns the string code of the product type.
    *
    * @return the code
    */
   public String getCode()
   {
      return this.m_value;
   }

   /**
    * Returns null for a null or unknown code; callers that switch on the result will then fail.
    */
   public static GoldProductType fromCode(String code)
   {
      for (GoldProductType category : GoldProductType.values())
         if (category.getCode().equals(code))
            return category;

      return null;
   }
}
