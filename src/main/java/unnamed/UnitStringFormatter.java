/*
 * Converts a value unit's value to text according to its UnitType, and returns null for a null
 * unit.
 */
package unnamed;

import java.util.logging.Logger;

public final class UnitStringFormatter {

    private static final Logger logger = Logger.getLogger(UnitStringFormatter.class.getName());

    public UnitStringFormatter() {
    }

    public String formatUnit(ValueUnit2 unit) {
        final Object value = unit.getValue();
        String string = null;
        // All five UnitType constants are handled, so any unit that is not null gets a string.
        if (!unit.isNull()) {
            switch (unit.getType()) {
                case STRING:
                    string = (String) unit.getValue();
                    break;
                case INTEGER:
                    string = ((Integer) value).toString();
                    break;
                case DOUBLE:
                    // Double.toString switches to scientific notation from 10^7 upward, so
                    // 12345678.0 prints as 1.2345678E7.
                    string = ((Double) value).toString();
                    break;
                case BOOLEAN:
                    string = ((Boolean) value).toString();
                    break;
                case LOCAL_DATE:
                    // Prints the month 1-based, for example 2024-01-05 for month 0.
                    string = ((LocalDate) value).toIsoString();
                    break;
            }
        }
        return string;
    }

}
