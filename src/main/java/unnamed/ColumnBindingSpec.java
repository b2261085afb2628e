/*
 * Immutable description of one table column binding: a path relative to the array entity, a
 * converter with its parameter value, an update mode and an optional column key used to find the
 * row's cell.
 */
package unnamed;

public class ColumnBindingSpec {

   private final String path;
   private final BindingConverter converter;
   private final Object value;
   private final BindingMode updateMode;
   private final DataKey validator;

   public ColumnBindingSpec(String path, BindingConverter converter, Object value, BindingMode updateMode, DataKey equalsColumn) {
      this.path = path;
      this.converter = converter;
      this.value = value;
      this.updateMode = updateMode;
      this.validator = equalsColumn;
   }

   public String getPath() {
      return this.path;
   }

   public BindingConverter getConverter() {
      return this.converter;
   }

   public Object getValue() {
      return this.value;
   }

   public BindingMode getUpdateMode() {
      return this.updateMode;
   }

   public DataKey getValidator() {
      return this.validator;
   }

   /**
    * A spec with path, converter, value and mode all null is a placeholder column; the key is not
    * checked.
    */
   public boolean isNull() {
      return path == null && converter == null && value == null && updateMode == null;
   }
}
