/*
 * Copies one way between a unit and a form value: syncUnitToValue pushes the unit into the value,
 * and syncValueToUnit pulls the value into the unit. Each checks special type pairs in a fixed
 * order and falls back to a plain value copy. Both log failures at WARNING instead of throwing.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Copies between units and form values, choosing a conversion by their types.
 */
public final class UnitSyncer {

    private static final Logger logger = Logger.getLogger(UnitSyncer.class.getName());

    public void syncUnitToValue(ValueUnit2 unit, AbstractValue value) {
        // Any failure is logged and swallowed, so the destination may keep its old state.
        try {
            // Checked before any type pair, so an unset unit always resets the value, whatever its
            // type.
            if (unit.isNull()) {
                value.reset();
            } else if (unit instanceof IntegerUnit && value instanceof ComboValue && ((ComboValue) value).isIndexed()) {
                ((ComboValue) value).selectIndex(((IntegerUnit) unit).getInteger());
            } else if (unit instanceof LocalDateUnit && value instanceof Counter) {
                ((Counter) value).setIntValue(((LocalDateUnit) unit).getDate().getYear());
            } else {
                // Fallback for all other pairs, including an IntegerUnit with a non-indexed combo;
                // the raw unit object is assigned.
                value.assignValue(unit.getValue());
            }
        } catch (Throwable iae) {
            logger.log(Level.WARNING, "failed to sync src unit '" + unit + "' to dst value '" + value + "'", iae);
        }
    }

    public void syncValueToUnit(AbstractValue value, ValueUnit2 unit) {
        // Catching Throwable means even errors from the casts or conversions below do not reach
        // the caller.
        try {
            // Empty values leave the unit unchanged.
            if (value.isEmpty()) {
                unit.isEnabled();
            } else {
                /*
                 * for ComboValues: if indexed, the unit stores the index, otherwise the value
                 */
                if (value instanceof ComboValue && ((ComboValue) value).isIndexed() && unit instanceof IntegerUnit) {
                    // Index -1 unsets the unit.
                    final int index = ((ComboValue) value).getItemIndex();
                    ((IntegerUnit) unit).setIntOrUnset(index, index != -1);
                } else if (value instanceof DateValue && unit instanceof LocalDateUnit) {
                    ((LocalDateUnit) unit).setJavaDate(((DateValue) value).getDate());
                } else if (value instanceof Counter && unit instanceof LocalDateUnit) {
                    ((LocalDateUnit) unit).setDateParts(((Counter) value).getIntValue(), 0, 1);
                } else if (value instanceof Counter && unit instanceof DoubleUnit) {
                    ((DoubleUnit) unit).setDoubleValueOrClear(((Counter) value).getIntValue(), !value.isEmpty());
                } else {
                    // Fallback: the value's object is stored as is, for example a non-indexed
                    // combo's selection, or a Counter going to a unit that is neither a date nor a
                    // double.
                    unit.setValue(value.getValue());
                }
            }
        } catch (Throwable iae) {
            logger.log(Level.WARNING, "failed to sync src value '" + value + "' to dst unit '" + unit + "'", iae);
        }
    }

}
