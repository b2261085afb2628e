/*
 * Flags the values of a group as required while every value in the group is empty, and clears the
 * flag once any one holds data. It listens to each non-null value and re-evaluates on every
 * change, and also once at construction.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Setzt bei den Werten einer Gruppe ein Flag, das angibt, ob alle Werte der
 * Gruppe leer ('Empty') sind.
 */
public class RequiredGroupHandler implements PropertyChangeListener {
    private static final Logger logger = Logger.getLogger(RequiredGroupHandler.class.getName());

    private AbstractValue[] values;
    /**
     * When true, only the first value receives the flag; otherwise every non-null value does.
     */
    private boolean setAllValues = false;

    public RequiredGroupHandler(AbstractValue value0, AbstractValue value1) {
        this(new AbstractValue[] { value0, value1 }, false);
    }

    public RequiredGroupHandler(AbstractValue[] values, boolean setAllValues) {
        this.values = values;
        this.setAllValues = setAllValues;
        
        if (this.values != null) {
            if (this.values.length > 1) {
                registerHandlers();
            } else {
                logger.log(Level.WARNING, "RequiredGroup_Handler. Two or more values are required.");
            }
        } else {
            logger.log(Level.WARNING, "RequiredGroup_Handler. Argument 'values' is null.");
        }
        
        // Runs the first evaluation, so the flags match the current contents before any change
        // event.
        propertyChange(null);
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Listeners are removed while the flags are updated, so that any update events fired by
        // updateRequired on these values do not call this method again. They are added back at the
        // end.
        unregisterHandlers();
        
        boolean isGroupEmpty = true;
        
        // Null entries count as empty, and the loop stops at the first value with data. For
        // example, values {empty, "x"} give isGroupEmpty false.
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null || values[i].isEmpty()) {
                continue;
            } else {
                isGroupEmpty = false;
                break;
            }
        }
        
        // ist setAllValues gesetzt, erhaelt nur der erste Wert das Flag
        for (int i = 0; i < values.length && (!setAllValues || i <= 0); i++) {
            if (values[i] != null) {
                values[i].updateRequired(isGroupEmpty, false);
            }
        }

        registerHandlers();
    }

    /**
     * Registriert diesen Handler bei allen uebergebenen Werten.
     */
    private void registerHandlers() {
        // Null positions are logged on every registration, which means after every change as well
        // as at construction.
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                values[i].addUpdateListener(this);
            } else {
                logger.log(Level.WARNING, "RequiredGroup_Handler. Position '" + i + "' is null.");
            }
        }
    }

    /**
     * Entfernt diesen Handler von allen uebergebenen Werten.
     */
    private void unregisterHandlers() {
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                values[i].removeUpdateListener(this);
            }
        }
    }
}
