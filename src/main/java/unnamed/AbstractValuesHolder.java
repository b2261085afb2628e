/*
 * Keeps a map from name to AbstractValue that subclasses fill through the typed add methods, each
 * of which builds a value, passes it through register and casts that same object back. resolve
 * returns a stored value by name, while resolveWith only tests whether a joined path is registered
 * and wraps it in a qualifier. Listener pairs are bound to or unbound from the values present at
 * call time, so values added later do not get earlier pairs.
 */
package unnamed;

import com.beltavia.app.tool.CaseInsensitiveMap;
import com.beltavia.app.tool.StringUtils;

import java.beans.PropertyChangeListener;
import java.util.logging.Level;
import java.util.logging.Logger;

abstract class AbstractValuesHolder implements BindingHost {

        private static final Logger logger = Logger.getLogger(AbstractValuesHolder.class.getName());

        /**
         * Filled only by register, and no value is ever removed here.
         */
        private CaseInsensitiveMap<AbstractValue> valueMap = new CaseInsensitiveMap<AbstractValue>();

        public AbstractValuesHolder() {
        }

        @Override
        public void flush() {
        }

        /**
         * A blank or duplicate name is only logged with a stack trace and the value is still
         * stored, so a duplicate replaces the earlier entry under that key.
         */
        protected final AbstractValue register(AbstractValue value) {

                if (StringUtils.isBlank(value.getName())) {
                        logger.log(Level.WARNING, "Unexpected", new Exception("Value name cannot be empty."));
                }
                if (valueMap.containsKey(value.getName())) {
                        logger.log(Level.WARNING, "Unexpected.", new Exception("Value '" +
                                value.getName() + "' already exists in the map. Please selectv another name."));
                }

                valueMap.putIgnoreCase(value.getName(), value);
                return value;
        }

        protected final BooleanValue addBoolean(String valueName) {
                return (BooleanValue) register(new BooleanValue(valueName));
        }

        protected final DateValue addDate(String valueName) {
                return (DateValue) register(new DateValue(valueName));
        }

        protected final FractionValue addFraction(String valueName) {
                return (FractionValue) register(new FractionValue(valueName));
        }

        protected final Counter addCounter(String valueName) {
                return (Counter) register(new Counter(valueName));
        }

        protected final ComboValue addCombo(String valueName) {
                return (ComboValue) register(new ComboValue(valueName));
        }

        protected final ComboValue addIndexedCombo(String valueName) {
                return (ComboValue) register(new ComboValue(valueName, true));
        }

        /**
         * Returns null after logging a warning when the name is not registered, so callers must
         * handle a null result.
         */
        public AbstractValue resolve(Qualifier valueName) {
                if (valueMap.containsKey(valueName.getName())) {
                        return valueMap.get(valueName.getName());
                }

                logger.log(Level.WARNING, "Unexpected.", new Exception("Unable to find value '" +
                        valueName.getName() + "' in AbstractValuesHolder."));

                return null;
        }

        /**
         * Joins the base name and the postfix through ValueStore.joinPath and returns a new
         * qualifier only if a value is registered under that exact path; unlike resolve, a miss
         * returns null without logging.
         */
        public Qualifier resolveWith(Qualifier base, String mapPostfix) {
                String path = ValueStore.joinPath(base.getName(), mapPostfix);
                if (valueMap.containsKey(path)) {
                        return new DefaultQualifier(path);
                }
                return null;
        }

        public void addListenerPair(PropertyChangeListener before, PropertyChangeListener after) {
                for (AbstractValue value : (java.util.Collection<AbstractValue>) valueMap.values()) {
                        DataTools.bindAllListeners(value, before, after);
                }
        }

        public void removeListenerPair(PropertyChangeListener before, PropertyChangeListener after) {
                for (AbstractValue value : (java.util.Collection<AbstractValue>) valueMap.values()) {
                        DataTools.unbindAllListeners(value, before, after);
                }
        }
}
