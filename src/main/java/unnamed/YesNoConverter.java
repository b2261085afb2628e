/*
 * Maps a pair of boolean cells in a table row, found by a yes key and a no key, to one model
 * value: TRUE for yes, FALSE for no, null when neither is set. The row is the index of the
 * binding's value holder, and convertScoped maps the model value back to the checked state of each
 * cell.
 */
package unnamed;

import java.util.logging.Logger;

public class YesNoConverter extends AbstractBindingConverter {

   private static final Logger logger = Logger.getLogger(YesNoConverter.class.getName());
   private final Table table;
   private final TextDataKey yesValueId;
   private final TextDataKey noValueId;

   public YesNoConverter(Table table, TextDataKey yesValueId, TextDataKey noValueId) {
      // All three arguments are required; a null one throws IllegalArgumentException.
      if (table == null) {
         throw new IllegalArgumentException("table must be unequal null.");
      }

      if (yesValueId == null) {
         throw new IllegalArgumentException("yesValueId must be unequal null.");
      }

      if (noValueId == null) {
         throw new IllegalArgumentException("noValueId must be unequal null.");
      }

      this.table = table;
      this.yesValueId = yesValueId;
      this.noValueId = noValueId;
   }

   public Object convertToTarget(Object source, Object targetAdapter, Binding owner) {
      // Owners that are not ValueBindings always get null.
      if (owner instanceof ValueBinding) {
         ValueBinding b = (ValueBinding) owner;
         // The cells are looked up fresh in the holder's row on each call.
         int rowIndex = b.getValueHolder().getIndex();
         BooleanValue yesValue = table.getBooleanCell(rowIndex, this.yesValueId);
         BooleanValue noValue = table.getBooleanCell(rowIndex, this.noValueId);

         // When both cells are set, the cell the owner is bound to wins: the yes cell gives TRUE,
         // any other gives FALSE.
         if (owner.getSource() == yesValue) {
            if (yesValue.isTrue()) {
               return Boolean.TRUE;
            }

            if (noValue.isTrue()) {
               return Boolean.FALSE;
            }
         } else {
            if (noValue.isTrue()) {
               return Boolean.FALSE;
            }

            if (yesValue.isTrue()) {
               return Boolean.TRUE;
            }
         }
      }

      return null;
   }

   public Object convertScoped(Object winValue, Object converterState, Binding binding, ScopeView scope) {
      // The state must be the very key object, as it is compared by identity, and there is no
      // fallback to the binding's source; any other state gives FALSE.
      if (converterState == this.yesValueId) {
         if (Boolean.TRUE.equals(winValue)) {
            return Boolean.TRUE;
         }
      } else if (converterState == this.noValueId) {
         if (Boolean.FALSE.equals(winValue)) {
            return Boolean.TRUE;
         }
      }

      return Boolean.FALSE;
   }
}
