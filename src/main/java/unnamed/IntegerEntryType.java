/*
 * Integer codec named "Integer"; Integer.valueOf throws NumberFormatException on text such as
 * "4.5".
 */
package unnamed;

import java.util.logging.Logger;

class IntegerEntryType extends ConfigDataEntryType {
    private static final Logger LOGGER = Logger.getLogger(IntegerEntryType.class.getName());

    public IntegerEntryType() {
        super("Integer", Integer.class);
    }

    public String format(Object value) {
        return String.valueOf(value);
    }

    public Object parse(String value) {
        return Integer.valueOf(value);
    }

}
