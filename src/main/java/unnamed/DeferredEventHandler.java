package unnamed;

import com.beltavia.app.tool.InstanceContext;

/**
 * Values holder of a form that is filled from a stored record: loadFromBean hands the record to
 * handleEvent, which the subclass implements. The create* methods register the form's named
 * values.
 */
public abstract class DeferredEventHandler extends AbstractValuesHolder {

   private InstanceContext context;

   protected DeferredEventHandler() {
   }

   /**
    * Fills the values from the record. The context is kept for the subclass.
    */
   public void loadFromBean(InstanceContext context, SerializableRecord bean) {
      this.context = context;
      handleEvent(bean);
   }

   protected abstract void handleEvent(SerializableRecord bean);

   protected InstanceContext getContext() {
      return this.context;
   }

   protected final Counter createCounter(String name) {
      return addCounter(name);
   }

   protected final ComboValue createComboValue(String name) {
      return addCombo(name);
   }

   /**
    * A text value that only takes one of the keys of its option list.
    */
   protected final ComboValue createOptionValue(String name) {
      ComboValue value = addCombo(name);
      value.setFixed(true);
      return value;
   }

   protected final FractionValue createFractionValue(String name) {
      return addFraction(name);
   }

   protected final DateValue createDateField(String name) {
      return addDate(name);
   }

   protected final BooleanValue createBooleanValue(String name) {
      return addBoolean(name);
   }
}
