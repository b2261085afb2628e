/*
 * Double codec named "Double"; format uses String.valueOf and parse delegates to
 * StringUtils.parseNumber.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;

import java.util.logging.Logger;

class DoubleEntryType extends ConfigDataEntryType {
    private static final Logger LOGGER = Logger.getLogger(DoubleEntryType.class.getName());

    public DoubleEntryType() {
        super("Double", Double.class);
    }

    public String format(Object value) {
        return String.valueOf(value);
    }

    public Object parse(String value) {
        return StringUtils.parseNumber(value);
    }

}
