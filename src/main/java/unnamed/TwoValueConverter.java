/*
 * Combines two BooleanValues into one three-state model value: TRUE when the first is set, FALSE
 * when the second is set, otherwise null. convertScoped maps the model value back to the checked
 * state of each value.
 */
package unnamed;

public class TwoValueConverter extends AbstractBindingConverter {

   private final BooleanValue firstValue;
   private final BooleanValue secondValue;

   public TwoValueConverter(BooleanValue firstValue, BooleanValue secondValue) {
      this.firstValue = firstValue;
      this.secondValue = secondValue;
   }

   /**
    * When both values are set, the owner's own value wins: a binding on the first gives TRUE, one
    * on the second gives FALSE.
    */
   public Object convertToTarget(Object source, Object targetAdapter, Binding owner) {
      if (owner.getSource() == this.firstValue) {
         if (this.firstValue.isTrue()) {
            return Boolean.TRUE;
         }

         if (this.secondValue.isTrue()) {
            return Boolean.FALSE;
         }
      } else {
         if (this.secondValue.isTrue()) {
            return Boolean.FALSE;
         }

         if (this.firstValue.isTrue()) {
            return Boolean.TRUE;
         }
      }

      return null;
   }

   @Override
   public Object convertScoped(Object winValue, Object converterState, Binding binding, ScopeView scope) {
      // converterState chooses the value; when it is null the binding's source decides. Model TRUE
      // checks only the first, FALSE only the second, null neither.
      if (converterState == this.firstValue || (converterState == null && binding.getSource() == this.firstValue)) {
         if (Boolean.TRUE.equals(winValue)) {
            return Boolean.TRUE;
         }
      } else if (converterState == this.secondValue || (converterState == null && binding.getSource() == this.secondValue)) {
         if (Boolean.FALSE.equals(winValue)) {
            return Boolean.TRUE;
         }
      }

      return Boolean.FALSE;
   }
}
