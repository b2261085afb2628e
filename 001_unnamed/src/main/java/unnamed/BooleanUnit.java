package unnamed;

/**
 * Unit holding a Boolean; null when unset.
 */
public final class BooleanUnit extends ValueUnit {

    public BooleanUnit() {
        super(UnitType.BOOLEAN);
    }

    public Boolean getBoolean() {
        return (Boolean) super.getValue();
    }

    public void setBoolean(Boolean value) {
        super.setValue(value);
    }

    public boolean isSet() {
        return Boolean.TRUE.equals(getBoolean());
    }

    public boolean isTrue() {
        return isSet();
    }

    public void setValueOrClear(boolean value, boolean createIfMissing) {
        // When createIfMissing is false the value is left unchanged, as in the other units.
        if (createIfMissing) {
            setBoolean(Boolean.valueOf(value));
        }
    }

    @Override
    public Object getValue() {
        return getBoolean();
    }
}
