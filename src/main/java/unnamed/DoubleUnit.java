package unnamed;

/**
 * Unit holding a Double; null when unset.
 */
public final class DoubleUnit extends ValueUnit implements NumericUnit {

    public DoubleUnit() {
        super(UnitType.DOUBLE);
    }

    public Double getDouble() {
        return (Double) super.getValue();
    }

    public void setDouble(Double value) {
        super.setValue(value);
    }

    @Override
    public double getDoubleValue() {
        // Unset counts as 0.0.
        return isNull() ? 0.0 : getDouble().doubleValue();
    }

    public void setDoubleValueOrClear(double value, boolean createIfMissing) {
        // Without the flag the unit is cleared (unset), as SummationNode relies on.
        if (createIfMissing) {
            setDouble(Double.valueOf(value));
        } else {
            super.setValue(null);
        }
    }

    public void setDoubleValue(double value) {
        setDouble(Double.valueOf(value));
    }

    /** Same as {@link #getDoubleValue()}: unset counts as 0.0. */
    public double getDoubleValueOrZero() {
        return getDoubleValue();
    }

    /** Whether the value is above zero (an unset value is not). */
    public boolean isPositive() {
        return getDoubleValue() > 0;
    }

    @Override
    public Object getValue() {
        return getDouble();
    }
}
