/*
 * Binding base whose source is an AbstractValue shown in the UI, with read-only and visibility
 * state kept in step with the bound entity for a scope. updateState asks the converter when there
 * is one, otherwise the target entity, whether the value is disabled and active in the scope. It
 * copies any difference into the value holder and the optional display field, and reports whether
 * anything changed. setScope runs this with init false; subclasses that also sync values call it
 * with init true.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Basisimplementierung für {@link Binding}s.
 * Enthält Allgemeinen {@link BindingConverter} Support und die Behandlung von Disable und Visible.
 */
abstract class AbstractValueHolderBinding extends AbstractBinding {

   private static final Logger logger = Logger.getLogger(AbstractValueHolderBinding.class.getName());
   /**
    * Optional field whose visibility follows the holder's; null when the short constructor is
    * used.
    */
   private final DisplayField displayField;

   public AbstractValueHolderBinding(AbstractBindingManager context, AbstractValue target, ScopedSource source, Entity adapter, BindingMode updateMode) {
      this(context, target, source, adapter, updateMode, null, null, null);
   }

   public AbstractValueHolderBinding(AbstractBindingManager context, AbstractValue target, ScopedSource source, Entity adapter, BindingMode updateMode, BindingConverter converter, Object converterState, DisplayField displayField) {
      super(context, target, source, adapter, updateMode, converter, converterState);
      this.displayField = displayField;
   }

   /**
    * Calls super.getSource() on purpose: getSource() is overridden below to return this method's
    * result, so calling it here would recurse.
    */
   public AbstractValue getValueHolder() {
      return (AbstractValue) super.getSource();
   }

   public void setScope(ScopeView scope) {
      updateState(scope, false);
   }

   /**
    * Returns true when read-only or visibility was changed. init is passed as is to updateReadOnly
    * and inverted for updateVisible.
    */
   protected boolean updateState(ScopeView scope, boolean init) {
      boolean dirty = false;

      try {
         BindingConverter converter = getConverter();

         // Without a converter, disabled is simply the inverse of the entity's enabled flag in
         // this scope.
         final boolean disableState = converter != null ? converter.isDisabled(getValueHolder(), this, scope) : !getTargetAdapter().isEnabled(scope);

         if (getValueHolder().isReadOnly() != disableState) {
            getValueHolder().updateReadOnly(disableState, init);
            dirty = true;
         }

         final boolean visible = converter != null ? converter.isActive(getValueHolder(), this, scope) : getTargetAdapter().isActive(scope);
         // The holder's isRequired flag is what is compared with the computed visibility; holder
         // and display field are touched only when they differ.
         if (getValueHolder().isRequired() != visible) {
            getValueHolder().updateVisible(visible, !init); // TODO: Stimmt das?

            if (displayField != null) {
               displayField.setVisible(visible);
            }

            dirty = true;
         }
      } catch (Throwable t) {
         logger.log(Level.SEVERE, "Exception in converter", t);
      }
      return dirty;
   }

   @Override
   public Object getSource() {
      return getValueHolder();
   }


}
