/*
 * Abstract codec that turns a setting value into text and back, with a name written to the XML and
 * the Java class its values must have. There are four shared instances: STRING, BOOLEAN, INTEGER
 * and DOUBLE. They are registered under their names in typesByName, so fromName can resolve the
 * type attribute that ConfigData.read finds.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

abstract class ConfigDataEntryType {
    private static final Logger LOGGER = Logger.getLogger(ConfigDataEntryType.class.getName());

    public static final ConfigDataEntryType STRING = new StringEntryType();
    public static final ConfigDataEntryType BOOLEAN = new BooleanEntryType();
    public static final ConfigDataEntryType INTEGER = new IntegerEntryType();
    public static final ConfigDataEntryType DOUBLE = new DoubleEntryType();

    /**
     * Static initializers run in textual order, so the four constants exist before this map is
     * filled in the static block.
     */
    private static Map typesByName = new HashMap();

    static {
        typesByName.put(STRING.getName(), STRING);
        typesByName.put(BOOLEAN.getName(), BOOLEAN);
        typesByName.put(INTEGER.getName(), INTEGER);
        typesByName.put(DOUBLE.getName(), DOUBLE);
    }

    /**
     * An unknown name throws; ConfigData.read catches this per element and skips that entry.
     */
    public static ConfigDataEntryType fromName(String name) throws Exception {
        ConfigDataEntryType result = (ConfigDataEntryType) typesByName.get(name);
        if (result == null) {
            throw new Exception("unknown ConfigDataEntryType: '" + name + '\'');
        }
        return result;
    }


    private String name;
    private Class valueClass;

    public ConfigDataEntryType(String name, Class valueClass) {
        this.name = name;
        this.valueClass = valueClass;
    }

    public abstract String format(Object value);

    public abstract Object parse(String value);

    public String getName() {
        return name;
    }

    /**
     * ConfigData compares this with equals, so a value of a subclass or of another numeric class
     * is rejected.
     */
    public Class getValueClass() {
        return valueClass;
    }

    public String toString() {
        return getClass().getSimpleName()
                + '['
                + "name=" + name + ", valueClass=" + valueClass
                + ']';
    }

}
