package unnamed;

/**
 * How the quantity of a security is counted: in pieces or as a nominal value. Records store it by
 * its id, the forms by its code.
 */
public enum QuantityType {
   Stueck(1, "ST"),
   Nennwert(2, "NW");

   private final int id;
   private final String code;

   private QuantityType(int id, String code) {
      this.id = id;
      this.code = code;
   }

   public int getId() {
      return this.id;
   }

   public String getCode() {
      return this.code;
   }

   /**
    * Returns null for an unknown id.
    */
   public static QuantityType fromId(int id) {
      for (QuantityType type : values()) {
         if (type.id == id) {
            return type;
         }
      }
      return null;
   }
}
