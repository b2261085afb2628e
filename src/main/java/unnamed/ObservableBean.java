package unnamed;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/**
 * The change supports are transient and created lazily, so after deserialization they are null
 * until a listener is added again.
 */
public abstract class ObservableBean implements Serializable {
    // ~ Static fields/initializers ---------------------------------------------

    private static final Logger LOGGER = Logger
            .getLogger(ObservableBean.class.getName());

    // ~ Instance fields --------------------------------------------------------

    private transient PropertyChangeSupport propertyChangeSupport;

    private transient VetoableChangeSupport vetoableChangeSupport;

    private EventListenerList listenerList = new EventListenerList();

    // ************************************************************************
    // PropertyListener mechanism
    // ************************************************************************

    /**
     * Adds the specified property change listener to this bean. The listener
     * will be notified in case of a change of a bound property.
     *
     * @param property The property name
     * @param pcl      The listener
     */
    public final synchronized void addPropertyChangeListener(
            final String property,
            final PropertyChangeListener pcl) {
        // A null listener is ignored and does not create the support.
        if (pcl == null) {
            return;
        }
        if (propertyChangeSupport == null) {
            propertyChangeSupport = new PropertyChangeSupport(this);
        }
        propertyChangeSupport.addPropertyChangeListener(property, pcl);
    }

    /**
     * Removes the specified property change listener from this bean. The listener
     * will not be notified in case of a change of a bound property.
     *
     * @param property The property name
     * @param pcl      The listener
     */
    public final synchronized void removePropertyChangeListener(
            final String property,
            final PropertyChangeListener pcl) {
        // Nothing to do if no listener was ever added.
        if ((pcl == null) || (propertyChangeSupport == null)) {
            return;
        }
        propertyChangeSupport.removePropertyChangeListener(property, pcl);
    }

    /**
     * Reports a bound property update to any registered listeners. No event is
     * fired if old and new are equal and non-null.
     *
     * @param propertyName The programmatic name of the property that was changed.
     * @param oldValue     The old value of the property.
     * @param newValue     The new value of the property.
     */
    public final void firePropertyChange(final String propertyName,
                                         final Object oldValue,
                                         final Object newValue) {
        // These methods are not synchronized; the field is read once into a local so the null
        // check and the call use the same object.
        PropertyChangeSupport support = propertyChangeSupport;
        if (support == null) {
            return;
        }
        support.firePropertyChange(propertyName, oldValue,
                newValue);
    }

    /**
     * Reports an integer bound property update to any registered listeners. No
     * event is fired if old and new are equal.
     *
     * @param propertyName The programmatic name of the property that was changed.
     * @param oldValue     The old value of the property.
     * @param newValue     The new value of the property.
     * @see #firePropertyChange(String, Object, Object)
     */
    public final void firePropertyChange(final String propertyName,
                                         final int oldValue,
                                         final int newValue) {
        PropertyChangeSupport support = propertyChangeSupport;
        if (support == null) {
            return;
        }
        support
                .firePropertyChange(propertyName, oldValue, newValue);
    }

    // ************************************************************************
    // ChangeListener mechanism
    // ************************************************************************

    /**
     * Adds a {@link ChangeListener} to this bean and notifies it immediately.
     *
     * @param l the listener to be added
     */
    public void addChangeListener(final ChangeListener l) {
        listenerList.add(ChangeListener.class, l);
        // The new listener is notified at once. A null listener is not stored but makes this line
        // throw a NullPointerException.
        l.stateChanged(new ChangeEvent(this));
    }

    /**
     * Removes a {@link ChangeListener} from this bean.
     *
     * @param l the listener to be removed
     */
    public void removeChangeListener(final ChangeListener l) {
        listenerList.remove(ChangeListener.class, l);
    }

    /**
     * Gets all the <tt>ChangeListeners</tt> added to this bean with
     * <tt>addChangeListener</tt>.
     *
     * @return all of the <tt>ChangeListener</tt>s added or empty list if none have
     * been added
     */
    public List<ChangeListener> getChangeListeners() {
        List<ChangeListener> result = new ArrayList<>();
        Object[] listeners = listenerList.getListenerList();
        // The array holds pairs of type and listener, so steps of 2 are used. Going backwards
        // returns and notifies the most recently added listener first.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == ChangeListener.class) {
                result.add((ChangeListener) listeners[i + 1]);
            }
        }
        return result;
    }

    /**
     * Runs each <code>ChangeListener</code>'s
     * <code>stateChanged</code> method.
     */
    protected void fireStateChanged() {
        ChangeEvent changeEvent = new ChangeEvent(this);
        Object[] listeners = listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == ChangeListener.class) {
                ((ChangeListener) listeners[i + 1]).stateChanged(changeEvent);
            }
        }
    }

    private void removeAllChangeListeners() {
        Object[] listeners = listenerList.getListenerList();
        // Works on the snapshot array, so the removals do not disturb the loop.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == ChangeListener.class) {
                listenerList.remove((Class) listeners[i],
                        (ChangeListener) listeners[i + 1]);
            }
        }
    }

    /**
     * Removes all listeners.
     */
    public void dispose() {
        // The supports are emptied but kept, so listeners can be added again after dispose.
        if (propertyChangeSupport != null) {
            PropertyChangeListener[] listeners = propertyChangeSupport
                    .getPropertyChangeListeners();
            if (listeners != null) {
                for (int i = 0; i < listeners.length; i++) {
                    propertyChangeSupport
                            .removePropertyChangeListener(listeners[i]);
                }
            }
        }

        if (vetoableChangeSupport != null) {
            VetoableChangeListener[] listeners = vetoableChangeSupport
                    .getVetoableChangeListeners();
            if (listeners != null) {
                for (int i = 0; i < listeners.length; i++) {
                    vetoableChangeSupport
                            .removeVetoableChangeListener(listeners[i]);
                }
            }
        }
        removeAllChangeListeners();
    }

}
