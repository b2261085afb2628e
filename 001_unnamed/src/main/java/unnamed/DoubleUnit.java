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

    @Override
    public Object getValue() {
        return getDouble();
    }
}
