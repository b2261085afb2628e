/*
 * String codec named "String"; format casts and parse returns the text, so a value round-trips
 * unchanged.
 */
package unnamed;

import java.util.logging.Logger;

class StringEntryType extends ConfigDataEntryType {
    private static final Logger LOGGER = Logger.getLogger(StringEntryType.class.getName());

    public StringEntryType() {
        super("String", String.class);
    }

    public String format(Object value) {
        return (String) value;
    }

    public Object parse(String value) {
        return value;
    }

}
