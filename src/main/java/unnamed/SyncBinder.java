/*
 * Binds a unit and a form value in one direction by constructing a UnitChangeSyncer or
 * ValueChangeSyncer.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Creates the bindings between units and values.
 */
public class SyncBinder {

    private static final Logger logger = Logger.getLogger(SyncBinder.class.getName());

    public void bindUnitToValue(ValueUnit2 unit, AbstractValue value) {
        // The cast requires the unit to be a ValueUnit.
        new UnitChangeSyncer((ValueUnit) unit, value);
    }

    public void bindValueToUnit(AbstractValue value, ValueUnit2 unit) {
        new ValueChangeSyncer(value, (ValueUnit) unit);
    }
}
