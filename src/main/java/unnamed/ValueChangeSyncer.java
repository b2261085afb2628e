/*
 * Pushes an AbstractValue into a ValueUnit via UnitSyncer.syncValueToUnit, registering as the
 * value's update listener and syncing once at construction.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

public final class ValueChangeSyncer implements PropertyChangeListener {

    private final static Logger logger = Logger.getLogger(ValueChangeSyncer.class.getName());
    
    private final AbstractValue source;
    private final ValueUnit unit;

    private final UnitSyncer binder = new UnitSyncer();

    public ValueChangeSyncer(AbstractValue source, ValueUnit unit) {
        this.source = source;
        this.unit = unit;

        this.source.addUpdateListener(this);
        // Passing null works for the first sync because propertyChange never reads its event.
        propertyChange(null);
    }

    @Override
    public void propertyChange(PropertyChangeEvent ev) {
        binder.syncValueToUnit(source, unit);
    }

}
