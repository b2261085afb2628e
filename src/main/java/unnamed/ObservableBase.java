/*
 * Lets listeners subscribe to three named counter events and fires each with null old and new
 * values. One PropertyChangeSupport, created by the first add, serves all three events; the fire
 * methods do nothing before that. Adding is synchronized, while firing and removing are not.
 */
package unnamed;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.logging.Logger;

public abstract class ObservableBase {
    private static final Logger logger = Logger.getLogger(ObservableBase.class.getName());
    // support for the counter events, created on the first listener
    private PropertyChangeSupport changeSupport;

    /**
     * Null listeners are ignored, and a listener added twice is notified twice.
     */
    public final synchronized void addKinderListener(PropertyChangeListener listener) {
        if (listener == null) {
            return;
        }
        if (changeSupport == null) {
            changeSupport = new PropertyChangeSupport(this);
        }
        changeSupport.addPropertyChangeListener("EVENT_COUNTER_KINDER", listener);
    }

    public void fireKinderChange() {
        if (changeSupport != null) {
            // PropertyChangeSupport only suppresses events whose old and new values are equal and
            // non-null, so both nulls always notify.
            changeSupport.firePropertyChange("EVENT_COUNTER_KINDER", null, null);
        }
    }

    public final synchronized void addUbPersListener(PropertyChangeListener listener) {
        if (listener == null) {
            return;
        }
        if (changeSupport == null) {
            changeSupport = new PropertyChangeSupport(this);
        }
        changeSupport.addPropertyChangeListener("EVENT_COUNTER_UB_PERS", listener);
    }

    public void fireUbPersChange() {
        if (changeSupport != null) {
            changeSupport.firePropertyChange("EVENT_COUNTER_UB_PERS", null, null);
        }
    }

    public final synchronized void addPbPersListener(PropertyChangeListener listener) {
        if (listener == null) {
            return;
        }
        if (changeSupport == null) {
            changeSupport = new PropertyChangeSupport(this);
        }
        changeSupport.addPropertyChangeListener("EVENT_COUNTER_PB_PERS", listener);
    }

    public void firePbPersChange() {
        if (changeSupport != null) {
            changeSupport.firePropertyChange("EVENT_COUNTER_PB_PERS", null, null);
        }
    }

    public void removeAllListeners() {
        if (changeSupport == null) {
            return;
        }
        // Named listeners come back wrapped in proxies, and removing a proxy removes it under its
        // event name, so all three events are cleared. The loop walks an array copy, so removing
        // during it is allowed.
        for (PropertyChangeListener listener : changeSupport.getPropertyChangeListeners()) {
            changeSupport.removePropertyChangeListener(listener);
        }
    }
}
