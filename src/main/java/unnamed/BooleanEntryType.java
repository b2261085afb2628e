/*
 * Boolean codec named "Boolean"; Boolean.valueOf yields true only for "true" in any case, so any
 * other text, null included, parses to false.
 */
package unnamed;

import java.util.logging.Logger;

class BooleanEntryType extends ConfigDataEntryType {
    private static final Logger LOGGER = Logger.getLogger(BooleanEntryType.class.getName());

    public BooleanEntryType() {
        super("Boolean", Boolean.class);
    }

    public String format(Object value) {
        return String.valueOf(value);
    }

    public Object parse(String value) {
        return Boolean.valueOf(value);
    }

}
