package unnamed;

import java.util.logging.Logger;

/**
 * Unit holding an Integer; null when unset.
 */
public final class IntegerUnit extends ValueUnit implements NumericUnit {

    private static final Logger logger = Logger.getLogger(IntegerUnit.class.getName());

    public IntegerUnit() {
        super(UnitType.INTEGER);
    }

    public IntegerUnit(String name, int value) {
        this();
        setName(name);
        setInt(value);
    }

    /**
     * @return The unit's value, or <code>0</code> if <code>isNull()</code> is <code>true</code>.
     */
    public int getValueOrZero() {
        // Unset reads as 0, so callers cannot tell 0 from unset here.
        if (isNull()) {
            return 0;
        }
        return getInteger();
    }

    public Integer getInteger() {
        return (Integer) super.getValue();
    }

    @Override
    public double getDoubleValue() {
        // Unset counts as 0.0.
        return getValueOrZero();
    }

    public void setInteger(Integer value) {
        super.setValue(value);
    }

    public void setInt(int value) {
        setInteger(value);
    }

    /** Stores a whole number (a byte code too) as the unit's Integer. */
    public void setValue(int value) {
        setInt(value);
    }

    /**
     * @param createIfMissing <code>true</code>: the unit's value will be filled with the specified value.
     */
    public void setIntOrUnset(int value, boolean createIfMissing) {
        // When createIfMissing is false the value is unset.
        if (createIfMissing) {
            setInt(value);
        } else {
            setInteger(null);
        }
    }

    @Override
    public Object getValue() {
        return getInteger();
    }

}
