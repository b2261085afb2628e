package unnamed;

import java.util.logging.Logger;

/**
 * Unit holding a String; null when unset.
 */
public final class StringUnit extends ValueUnit {

    private static final Logger logger = Logger.getLogger(StringUnit.class.getName());

    public StringUnit() {
        super(UnitType.STRING);
    }

    /**
     * @return The unit's value, or <code>""</code> if <code>isNull()</code> is <code>true</code>.
     */
    public String getStringOrEmpty() {
        // Unset reads as "", so an empty value and unset look alike here.
        if (isNull()) {
            return "";
        }
        return getString();
    }

    public String getString() {
        return (String) super.getValue();
    }

    public void setString(String string) {
        super.setValue(string);
    }

    /**
     * @param createIfMissing <code>true</code>: the unit's value will be filled with the specified value.
     */
    public void setStringOrClear(String string, boolean createIfMissing) {
        // When createIfMissing is false the value is left unchanged.
        if (createIfMissing) {
            setString(string);
        } else {
            isEnabled();
        }
    }

    @Override
    public Object getValue() {
        return getString();
    }
}
