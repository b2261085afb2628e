/*
 * Contract for a check on values: isValid gives the result, and listeners can be added and
 * removed.
 */
package unnamed;

import java.beans.PropertyChangeListener;

public interface ValueChecker {

    boolean isValid();

    void addListener(PropertyChangeListener listener);

    void removeListener(PropertyChangeListener listener);

    AbstractValue getValue();

    AbstractValue[] getValues();
}
