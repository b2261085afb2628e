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
        // Without the flag the unit is cleared (unset), as SummationNode relies on.
        if (createIfMissing) {
            setBoolean(Boolean.valueOf(value));
        } else {
            super.setValue(null);
        }
    }

    @Override
    public Object getValue() {
        return getBoolean();
    }
}
