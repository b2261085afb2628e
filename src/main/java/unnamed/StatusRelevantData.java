package unnamed;

import java.beans.PropertyChangeListener;

/**
 * The status flag of a form: set while one of its checked values holds relevant data (see
 * ValidationChecks). Listeners hear each change of the flag.
 */
public interface StatusRelevantData {

    void addStatusListener(PropertyChangeListener listener);

    void removeStatusListener(PropertyChangeListener listener);
}
