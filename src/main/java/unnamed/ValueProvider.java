package unnamed;

import java.beans.PropertyChangeListener;

/**
 * Provides a value derived from other values; it listens to them until it is disposed.
 */
public interface ValueProvider extends PropertyChangeListener {

    /** The value provided. */
    AbstractValue getValue();

    void dispose();
}
