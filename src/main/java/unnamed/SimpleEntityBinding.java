package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * {@link EntityBinding}, das weder Berechnungs- noch Override-Zustände synchronisiert
 * und Änderungen direkt als Benutzer-Update ins Domain Model schreibt.
 */
public class SimpleEntityBinding extends EntityBinding {

   private static final Logger logger = Logger.getLogger(SimpleEntityBinding.class.getName());

   public SimpleEntityBinding(AbstractBindingManager context, AbstractValue target, ScopedSource source, ValueEntity adapter, BindingMode updateMode, BindingConverter converter, Object converterState, DisplayField displayField, boolean listenToModel) {
      super(context, target, source, adapter, updateMode, converter, converterState, displayField, listenToModel);
   }

   /**
    * Wir interessieren uns nicht für die Model Attribute wie Overridden am {@link SimpleEntityBinding}.
    */
   @Override
   protected boolean syncValue(boolean calculated, boolean overridden, Object value) {
      return super.syncValue(false, false, value);
   }

   /*
    * Schreibt den Wert nur, wenn er sich vom Wert im Domain Model unterscheidet.
    */
   @Override
   void pushToDomainModel(ScopeView scope) {
      // Unlike the parent, override state is ignored and nothing is written when the value is
      // unchanged.
      Object value = getConvertedValue();
      if (!valuesEqual(value, getDomainModel().getValue(scope))) {

         if (logger.isLoggable(Level.FINEST)) {
            long time1 = System.currentTimeMillis();
            getDomainModel().updateValue(scope, value, UpdateSource.USER);
            long time2 = System.currentTimeMillis();

            logger.finest("Domain model update, entry point=" + getDomainModel().getPath() + " - Time elapsed=" + (time2 - time1) + " msecs");

         } else {
            getDomainModel().updateValue(scope, value, UpdateSource.USER);
         }
      }
   }
}
