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
        // When createIfMissing is false the value is left unchanged, as in the other units.
        if (createIfMissing) {
            setDouble(Double.valueOf(value));
        }
    }

    @Override
    public Object getValue() {
        return getDouble();
    }
}
