/*
 * One setting: a key, its ConfigDataEntryType codec and a value normalized through that codec.
 */
package unnamed;

import java.util.logging.Logger;

class ConfigDataEntry {
    private static final Logger LOGGER = Logger.getLogger(ConfigDataEntry.class.getName());

    private String key;
    private ConfigDataEntryType type;
    private Object value;

    public ConfigDataEntry(String key, ConfigDataEntryType type, Object value) {
        this.key = key;
        this.type = type;
        if (value != null) {
            // Formatting and parsing the value here stores exactly what a later read of the
            // written XML would produce; a null value leaves the field null.
            value = type.parse(type.format(value));
            this.value = value;
        }
    }

    /**
     * ConfigData.get uses this to wrap a default; key and type stay null.
     */
    public ConfigDataEntry(Object defaultValue) {
        value = defaultValue;
    }

    public String getKey() {
        return key;
    }

    public ConfigDataEntryType getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    public String toString() {
        return getClass().getSimpleName()
                + '['
                + "key=" + key + ", type=" + type + ", value=" + value
                + ']';
    }

}
