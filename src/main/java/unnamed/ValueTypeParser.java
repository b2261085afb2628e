package unnamed;

/**
 * Reads the value type code of a securities form ("ST" for pieces, "NW" for nominal value).
 */
public final class ValueTypeParser {

   private ValueTypeParser() {
   }

   /**
    * Returns null for a null or unknown code; the case of the code is ignored.
    */
   public static QuantityType parseValueType(String code) {
      if (code == null) {
         return null;
      }
      for (QuantityType type : QuantityType.values()) {
         if (type.getCode().equalsIgnoreCase(code.trim())) {
            return type;
         }
      }
      return null;
   }
}
