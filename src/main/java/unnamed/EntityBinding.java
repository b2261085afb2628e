/*
 * Binds one AbstractValue to a ValueEntity in a scope, in both directions. setScope pulls from the
 * model: state via updateState, the scoped value through the converter, choice lists into combo
 * boxes, then syncValue mirrors the calculated and overridden flags into the holder's connected
 * and detached state and assigns the value. When listenToModel is set and the binding writes to
 * its target, a listener on the holder pushes its value back through getScope and
 * pushToDomainModel, then lets the context apply the scope's listeners.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.beltavia.app.tool.Flags;
import com.beltavia.app.tool.StringUtils;

class EntityBinding extends AbstractValueHolderBinding implements ValueBinding {

   private static final Logger logger = Logger.getLogger(EntityBinding.class.getName());
   /**
    * True until the first setScope ends, even if it fails (cleared in finally); lets
    * applyConstraints load choices of a non-refreshable rule once.
    */
   private boolean initializing = true;
   /**
    * Kept so dispose can remove the same instance from the holder.
    */
   private PropertyChangeListener modelListener;
   private final boolean listenToModel;

   public EntityBinding(AbstractBindingManager context, AbstractValue target, ScopedSource source, ValueEntity adapter, BindingMode updateMode, BindingConverter converter, Object converterState, DisplayField displayField, boolean listenToModel) {
      super(context, target, source, adapter, updateMode, converter, converterState, displayField);

      this.listenToModel = listenToModel;

      if (isToTarget() && this.listenToModel) {
         registerListener();
      }
   }

   /**
    * A DisplayField helper gets a ResourceValueConverter for the entity; every other helper is
    * left to the base class.
    */
   protected BindingConverter createConverter(Object helper, ScopedSource source, Entity entity, BindingMode updateMode) {
      if (helper instanceof DisplayField) {
         return new ResourceValueConverter((ValueEntity) entity);
      }
      return super.createConverter(helper, source, entity, updateMode);
   }

   public ValueEntity getDomainModel() {
      return (ValueEntity) super.getTargetAdapter();
   }

   public void setScope(ScopeView scope) {
      try {
         // init true is passed on to updateReadOnly and inverted for updateVisible.
         boolean dirty = super.updateState(scope, true);

         Object value = getDomainModel().getValue(scope);

         if (getConverter() != null) {
            value = getConverter().convertScoped(value, getConverterParameter(), this, scope);
         }

         if (applyConstraints(scope) == true) {
            dirty = true;
         }

         // When syncValue assigned a new value, dirty is reset, so fireUpdated below runs only
         // when state or options changed while the value stayed equal.
         if (syncValue(getDomainModel().isCalculated(scope), getDomainModel().isOverridden(scope), value) == true) {
            dirty = false;
         }

         if (dirty) {
            getValueHolder().fireUpdated();
         }
      } catch (Throwable t) {
         logger.log(Level.SEVERE, "Exception in binding " + getValueHolder(), t);
      } finally {
         initializing = false;
      }
   }

   /**
    * Mirrors the model's flags into the holder and returns true only if a value was assigned.
    * calculated=true, overridden=false: holder connected to a clone once, attached, value written
    * to its parent. calculated=true, overridden=true: detached, value written to the holder.
    * calculated=false: any connection is attached and then removed, value written to the holder.
    */
   protected boolean syncValue(boolean calculated, boolean overridden, Object value) {
      boolean dirty = false;

      // Wir setzen die value Werte für den Item (==calculated) und den Itemparent
      if (calculated) {
         if (!getValueHolder().isConnected()) {
            getValueHolder().connectAsDefault((AbstractValue) getValueHolder().clone());
         }
      } else { // Nur noch direct updaten
         if (getValueHolder().isConnected()) {
            // Reattached before disconnecting, so the connection is never dropped while detached.
            if (getValueHolder().isDetached()) {
               getValueHolder().attach();
            }

            getValueHolder().disconnect();
         }
      }

      // When overridden comes without calculated, the holder was just disconnected, so the
      // override cannot be mirrored and only this warning is logged.
      if (overridden && !getValueHolder().isConnected()) {
         logger.log(Level.WARNING, "can't sync overridden state for entity [" + getDomainModel().getPath() + "], because the source ["  + getValueHolder().getName()+ "] don't have a connected value.");
      }

      if (getValueHolder().isConnected()) {
         if (overridden) {
            if (!getValueHolder().isDetached()) {
               getValueHolder().detach();
            }
         } else {
            if (getValueHolder().isDetached()) {
               getValueHolder().attach();
            }
         }
      }

      AbstractValue target = (calculated && !overridden) ? getValueHolder().getParent() : getValueHolder();
      // valuesEqual keeps equal values, such as FALSE against null, from being reassigned.
      if (!valuesEqual(target.getValue(), value)) {
         target.assignValue(value);
         dirty = true;
      }

      return dirty;
   }

   /**
    * Übernimmt die Auswahlwerte der Constraints in die ComboBox.
    */
   protected boolean applyConstraints(ScopeView scope) {
      // Works only for a ChoiceRule and a ComboValue holder; a refreshable rule is read on every
      // call, any other only while initializing. Returns true whenever choices were returned, even
      // if they equal the current options.
      boolean dirty = false;

      if ((getDomainModel().getConstraints() instanceof ChoiceRule) && getValueHolder() instanceof ComboValue) {
         ChoiceRule constraint = (ChoiceRule) getDomainModel().getConstraints();
         if (constraint.isRefreshable() || initializing) {
            ValueList values = constraint.getChoices(scope);

            if (values != null) {
               dirty = true;

               ComboValue combo = (ComboValue) getValueHolder();

               // With a CollectionConverter the options' title and short-title properties become
               // the option texts and mnemonics.
               if (getConverter() instanceof CollectionConverter) {
                  values.getValues();
                  Object entries = null;

                  // Liegen die Optionen als Collection vor, lesen wir title und short-title aus.
                  CollectionConverter converter = (CollectionConverter) getConverter();
                  Collection<?> optionNames = converter.convertCollection(values.getValues(), "title");
                  Collection<?> optionMnemonics = converter.convertCollection(values.getValues(), "short-title");

                  // Option Titles
                  String[] opt = (String[]) optionNames.toArray(new String[optionNames.size()]);

                  // Option Mnemonics
                  String[] mnembonics = (optionMnemonics == null) ? null : (String[]) optionMnemonics.toArray(new String[optionMnemonics.size()]);

                  combo.setOptions(opt, mnembonics);

                  // A parent that is itself a ComboValue gets the same options.
                  if (combo.getParent() instanceof ComboValue) {
                     if ((opt != null) || (mnembonics != null)) {
                        ((ComboValue) combo.getParent()).setOptions(opt, mnembonics);
                     }
                  }
               } else {
                  // Sonst werden die Einträge über die ComboBoxValues Ressourcen übersetzt
                  List<ValueEntry> list = values.getEntries();

                  // Mnemonics hold each entry's value as text. The option text comes from the
                  // ComboBoxValues messages: for list "colors" and value 2 it tries "colors.2",
                  // then "colors", else uses "2".
                  String[] opt = new String[list.size()];
                  String[] mnembonics = new String[list.size()];

                  for (int i = 0; i < mnembonics.length; i ++) {
                     ValueEntry entry = (ValueEntry) list.get(i);
                     mnembonics[i] = (entry.getValue() != null ? entry.getValue().toString() : null);

                     if (LocalizedMessages.getInstance().hasMessage("ComboBoxValues", values.getName() + "." + entry.getValue()) == true) {
                        opt[i] = LocalizedMessages.getInstance().getMessage("ComboBoxValues", values.getName() + "." + entry.getValue(), entry.getArgs());
                     }
                     else if (LocalizedMessages.getInstance().hasMessage("ComboBoxValues", values.getName()) == true) {

                        opt[i] = LocalizedMessages.getInstance().getMessage("ComboBoxValues", values.getName(), entry.getArgs());
                     } else {

                        opt[i] = mnembonics[i];
                     }
                  }

                  combo.setOptions(opt, mnembonics);
               }
            }
         }
      }

      return dirty;
   }

   /**
    * Not a plain getter: each call also pushes the holder's value into the model, which the holder
    * listener relies on.
    */
   public ScopeView getScope() {
      ScopeView scope = resolveScope();

      pushToDomainModel(scope);

      return scope;
   }

   void pushToDomainModel(ScopeView scope) {
      try {
         // The update is tagged MODEL only when the flag is on and the entity cannot be calculated
         // in this scope; otherwise USER.
         final boolean modelOverridden = !getDomainModel().mayBeCalculated(scope);
         final UpdateSource updateSource = Flags.isModelSourceEnabled() && modelOverridden ? UpdateSource.MODEL : UpdateSource.USER;

         // A model still overridden while the holder is attached means the override was given up
         // in the UI, so only the override state is cleared and no value is written.
         if (getDomainModel().isOverridden(scope) && !getValueHolder().isDetached()) {
            getDomainModel().updateOverrideState(scope, false, updateSource);
         } else if (!(getDomainModel().isCalculated(scope) && !getValueHolder().isDetached())) {
            Object value = getConvertedValue();

            if (logger.isLoggable(Level.FINEST)) {
               long time1 = System.currentTimeMillis();
               getDomainModel().updateValue(scope, value, updateSource);
               long time2 = System.currentTimeMillis();

               logger.finest("Domain model update, entry point=" + getDomainModel().getPath() + " - Time elapsed=" + (time2 - time1) + " msecs");
            } else {
               getDomainModel().updateValue(scope, value, updateSource);
            }
         }
      } catch (Throwable t) {
         // Failures are logged as warnings and not passed on to the listener or caller.
         logger.log(Level.WARNING, "Update exception", t);
      }
   }

   protected Object getConvertedValue() {
      // A holder not in use contributes null; the converter still sees that null.
      Object value = getValueHolder().isInUse() ? getValueHolder().getValue() : null;

      if (getConverter() != null) {
         value = getConverter().convertToTarget(value, getConverterParameter(), this);
      }

      // A blank string such as "  " therefore clears the model value.
      if (value instanceof String && StringUtils.isBlank((String) value)) {
         // Ignoriere leere Strings, d.h. diese werden als null behandelt
         value = null;
      }
      return value;
   }

   @Override
   public void dispose() {
      // Removed before super.dispose so the holder stops calling back into a disposed binding.
      if (modelListener != null) {
         getValueHolder().removeUpdateListener(modelListener);
         modelListener = null;
      }

      super.dispose();
   }

   /**
    * Comparison rules: BigDecimal by equals, so 1.0 and 1.00 differ; Double by equals, so NaN
    * equals NaN; other numbers by doubleValue, so Integer 1 equals Long 1L; FALSE and null count
    * as equal either way; null against non-null is unequal.
    */
   protected boolean valuesEqual(Object oldValue, Object newValue) {
      if ((oldValue == null) && (newValue == null)) {
         //keine Änderung, wenn beide null
         return true;
      }

      if ((oldValue instanceof BigDecimal) && (newValue instanceof BigDecimal)) {
         //hier speziell nur nach equals vergleichen!
         return oldValue.equals(newValue);
      }

      if ((oldValue instanceof Double) && (newValue instanceof Double)) {
         return oldValue.equals(newValue);
      }

      if ((oldValue instanceof Number) && (newValue instanceof Number)) {
         //hier nach doubleValue vergleichen!
         return ((Number) oldValue).doubleValue() == ((Number) newValue).doubleValue();
      }

      if (Boolean.FALSE.equals(oldValue) && (newValue == null)) {
         // Keine remanenten flags
         return true;
      }

      if (Boolean.FALSE.equals(newValue) && (oldValue == null)) {
         return true;
      }

      if (oldValue != null) {
         return oldValue.equals(newValue);
      }

      return false;
   }

   protected void registerListener() {
      modelListener = new PropertyChangeListener() {

         public void propertyChange(final PropertyChangeEvent evt) {
            // The event is ignored when the context does not take this binding as pending;
            // flushPendingUpdates runs only after it was taken, also after the early return below.
            if (EntityBinding.this.getContext().registerPending(EntityBinding.this)) {
               try {
                  if (Flags.isHandlerCheckEnabled() && !EntityBinding.this.getContext().canHandle(EntityBinding.this)) {
                     return;
                  }

                  ScopeView scope = EntityBinding.this.getScope();
                  EntityBinding.this.getContext().applyUpdates(scope.getListeners(), evt.getSource(), EntityBinding.this);
               } finally {
                  EntityBinding.this.getContext().flushPendingUpdates();
               }
            }
         }
      };

      getValueHolder().addUpdateListener(modelListener);
   }

   @Override
   public Entity getTargetAdapter() {
      return this.getDomainModel();
   }

   /**
    * Only a binding that takes the model's values (OneWayToSource, TwoWay) is registered; a
    * one-way binding only writes its value into the model.
    */
   @Override
   public boolean needsRegistration() {
      return isToSource();
   }

   /**
    * Same push as getScope, for a scope the caller already resolved.
    */
   public void updateSource(ScopeView scope) {
      pushToDomainModel(scope);
   }
}
