/*
 * Holds an integer column value that can follow a parent Counter while triggered, read through
 * resolveValue, and that is forced negative while the always-negative flag (isSpecial) is set. The
 * set methods (setInt and its aliases) report through onValueChanged and detach from the parent
 * when the new number differs from it. The add methods (addInt, assignValue) report through
 * fireValueUpdated and return its result. Lower and upper bounds clamp the stored number through
 * addInt. writeBody and readBody handle the same field sequence, so their order must stay in step.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.logging.Logger;

/**
 * Integer value.
 */
public final class Counter extends AbstractColumn {
    private static final Logger LOG = Logger.getLogger(Counter.class.getName());

    /**
     * Der gespeicherte Wert.
     */
    private int value;

    /**
     * Default value as int.
     */
    private int defaultValue;

    /**
     * Some flag.
     */
    private boolean flag = false;

    /**
     * Some rounding Code.
     */
    private byte roundingCode = -1;

    /**
     * Instantiates a new integer value.
     */
    public Counter() {
        // Each non-copy constructor passes type code 1 to the base class.
        super((byte) 1);
    }

    /**
     * Instantiates a new integer value.
     *
     * @param text the text value for this entity
     */
    public Counter(final String text) {
        super((byte) 1, text);
    }

    /**
     * Instantiates a new integer value.
     *
     * @param text     the text value for this entity
     * @param negative the always negative flag
     */
    public Counter(final String text, final boolean negative) {
        super((byte) 1, text);
        // The flag is set before any value exists, so later setInt calls store numbers negated.
        setAlwaysNegative(negative);
    }

    /**
     * Instantiates a new integer value.
     *
     * @param headerText the text value for this entity
     * @param amount       the value for this entity
     */
    public Counter(final String headerText, final int amount) {
        super((byte) 1, headerText);
        setInt(amount);
    }

    /**
     * Instantiates a new integer value.
     *
     * @param other the integer value to clone
     */
    public Counter(final Counter other) {
        super(other);

        if (!other.isEmpty()) {
            // Only a non-empty source copies its number, and it is the resolved one, so for a
            // triggered source that is its parent's number.
            setInt(other.resolveValue());
        }
    }

    @Override
    public Object clone() {
        return new Counter(this);
    }

    @Override
    public AbstractValue duplicate() {
        final Counter value = (Counter) clone();
        // The clone is reset so the duplicate carries the copied configuration but holds no value.
        value.reset();
        return value;
    }

    @Override
    public void copyFrom(final AbstractValue obj) {
        super.copyFrom(obj);
        // The flag is copied first; the bounds are then applied silently, which fires an update
        // only when the current number has to be clamped.
        if (obj instanceof Counter) {
            setAlwaysNegative(((Counter) obj).isSpecial());
            setValue(((Counter) obj).getLowerBound(), true);
            setValueChecked(((Counter) obj).getUpperBound(), true);
        }
    }

    @Override
    public void applyFlag(final boolean negative) {
        // Only a stored number whose sign disagrees with the new flag changes: flag on and
        // negative false turns -4 into 4, flag off and negative true turns 4 into -4. An empty
        // value is left alone, but the flag is set in every case.
        if (!isEmpty()) {
            if (isSpecial() && !negative) {
                value = Math.abs(value);
            } else if (!isSpecial() && negative) {
                value = -(Math.abs(value));
            }
        }
        setAlwaysNegative(negative);
    }

    private Counter getParentValue() {
        return (Counter) parent;
    }

    @Override
    public int getSpecKind() {
        // Always reports the integer rounding id; roundingCode plays no part here.
        return RoundingType.ROUND_INTEGER.getId();
    }

    @Override
    public Object getValue() {
        if (isEmpty()) {
            return null;
        }

        // A triggered counter reads through its parent: when flagged, the parent's resolved number
        // is negated (parent 7 gives -7), otherwise the parent's own getValue is returned, which
        // is null if the parent is empty.
        if (isTriggered()) {
            if (isSpecial()) {
                return new Integer(-(Math.abs(getParentValue().resolveValue())));
            }
            return getParentValue().getValue();
        }
        return new Integer(resolveValue());
    }

    /**
     * Gets the value as int.
     *
     * @return the value as int
     */
    @Override
    public int getKind() {
        return getValueOrZero();
    }

    /**
     * Gets the value as double.
     *
     * @return the value as double
     */
    @Override
    public double getScale() {
        return Integer.valueOf(getValueOrZero()).doubleValue();
    }

    /**
     * Resolves the value, following the trigger parent.
     *
     * @return the resolved value
     */
    private int resolveValue() {
        // Follows the trigger chain recursively until an untriggered counter supplies its stored
        // number, and each flagged link makes the result non-positive. Emptiness is not checked
        // here; callers such as getValueOrZero check it first.
        if (isTriggered()) {
            if (isSpecial()) {
                return -(Math.abs(getParentValue().resolveValue()));
            }
            return getParentValue().resolveValue();
        }
        return value;
    }

    /**
     * Gets the value, or zero if empty.
     *
     * @return the value or zero
     */
    public int getValueOrZero() {
        if (isEmpty()) {
            return 0;
        }
        return resolveValue();
    }

    /**
     * Gets the value as string, or an empty string if empty.
     *
     * @return the string value
     */
    public String formatValue() {
        if (isEmpty()) {
            return "";
        }

        // A flagged counter is shown without its sign, so a stored -12 formats as "12".
        if (isSpecial()) {
            return String.valueOf(Math.abs(resolveValue()));
        }
        return String.valueOf(resolveValue());
    }

    @Override
    public boolean setValue(final Object object) {
        // Strings must parse as a whole int: "12" sets 12, while "12.5" or "abc" reset. Any other
        // type, null included, also resets, and the result then only tells whether a value was
        // present before.
        if (object instanceof Number) {
            return setNumber((Number) object);
        }
        if (object instanceof String) {
            try {
                return setInt(Integer.parseInt((String) object));
            } catch (final NumberFormatException e) {
                final boolean changed = !isEmpty();
                reset();
                return changed;
            }
        } else {
            final boolean changed = !isEmpty();
            reset();
            return changed;
        }
    }

    public boolean setNumber(final Number number) {
        if (number == null) {
            final boolean changed = !isEmpty();
            reset();
            return changed;
        }
        // intValue truncates a Double, so 3.9 is stored as 3.
        return setInt(number.intValue());
    }

    public boolean setInt(final int newValue) {
        final int oldValue = value;
        final boolean oldEnabled = enabled;

        value = newValue;
        // Storing a number always clears enabled, so a call that starts with enabled set returns
        // true even when the number is unchanged.
        enabled = false;
        // With the flag set, setInt(5) and setInt(-5) both store -5.
        if (isSpecial()) {
            value = -(Math.abs(value));
        }

        // A triggered counter stays linked only while the stored number equals the parent's
        // resolved number: with the parent at 7, setInt(7) keeps the link and setInt(8) calls
        // detach.
        if (isTriggered()) {
            final Counter parent = getParentValue();
            if (parent != null) {
                if (value != (parent).resolveValue()) {
                    detach();
                }
            }
        }

        // A prior enabled state is reported with a null old value.
        if (oldEnabled) {
            super.onValueChanged(null, new Integer(value));
        } else {
            super.onValueChanged(new Integer(oldValue), new Integer(value));
        }
        if (oldEnabled != enabled) {
            return true;
        }
        return oldValue != value;
    }

    @Override
    public boolean assignValue(final Object object) {
        if (object instanceof Number) {
            return addNumber((Number) object);
        }
        if (object instanceof String) {
            try {
                return addInt(Integer.parseInt((String) object));
            } catch (final NumberFormatException e) {
                final boolean changed = !isEmpty();
                reset();
                return changed;
            }
        } else {
            final boolean changed = !isEmpty();
            reset();
            return changed;
        }
    }

    public boolean addNumber(final Number number) {
        if (number == null) {
            final boolean changed = !isEmpty();
            reset();
            return changed;
        }
        return addInt(number.intValue());
    }

    /**
     * Same storage and negation as setInt, but without the trigger check, so this method never
     * calls detach.
     */
    public boolean addInt(final int newValue) {
        final int oldValue = value;
        final boolean oldEnabled = enabled;

        value = newValue;
        enabled = false;
        if (isSpecial()) {
            value = -(Math.abs(value));
        }

        if (oldEnabled) {
            return fireValueUpdated(null, new Integer(value));
        }
        return fireValueUpdated(new Integer(oldValue), new Integer(value));
    }

    @Override
    protected boolean isNumeric() {
        return true;
    }

    @Override
    public Object getDefaultValue() {
        // A default exists only after setDefaultInt has cleared the relevant flag; until then null
        // is returned.
        if (isRelevant()) {
            return null;
        }
        return new Integer(defaultValue);
    }

    @Override
    public void onValueSet(final Object object) {
        // Null, unparsable strings and unsupported types call activate instead of storing a
        // default; numbers are truncated, so 4.7 gives a default of 4.
        if (object == null) {
            activate();
        } else if (object instanceof Number) {
            setDefaultInt(((Number) object).intValue());
        } else if (object instanceof String) {
            try {
                setDefaultInt(Integer.parseInt((String) object));
            } catch (final NumberFormatException e) {
                activate();
            }
        } else {
            activate();
        }
    }

    private void setDefaultInt(final int newValue) {
        defaultValue = newValue;
        setRelevant(false);
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(final boolean expired) {
        flag = expired;
    }

    public int getRoundingCode() {
        return roundingCode;
    }

    public void setRoundingCode(final int roundingCode) {
        // The code is kept in a byte, so values outside -128 to 127 wrap: 200 is stored and
        // returned as -56.
        this.roundingCode = (byte) roundingCode;
    }

    @Override
    protected void writeBody(final DataOutputStream writer) throws IOException {
        // The order here is the order readBody reads: flag, the resolved number only when
        // non-empty (a triggered counter writes its parent's number), the default only when set,
        // then flag, rounding code, transient state, optional text and enabled.
        final boolean rv = isSpecial();
        writer.writeBoolean(rv);
        if (!isEmpty()) {
            writer.writeInt(resolveValue());
        }
        if (!isRelevant()) {
            writer.writeInt(defaultValue);
        }

        writer.writeBoolean(isFlag());
        writer.writeByte(getRoundingCode());
        writer.writeBoolean(isTransient());
        writer.writeBoolean(hasText());
        if (hasText()) {
            writer.writeUTF(getText());
        }

        writer.writeBoolean(isEnabled());
        writer.flush();
    }

    @Override
    protected void readBody(final DataInputStream reader) {
        boolean negative = false;
        try {
            // The optional ints are read under the same isEmpty and isRelevant tests used when
            // writing, so those states must already match the writer's when this runs, or every
            // later field is read from the wrong bytes.
            negative = reader.readBoolean();
            if (!isEmpty()) {
                addInt(reader.readInt());
            }
            if (!isRelevant()) {
                defaultValue = reader.readInt();
            }
            flag = reader.readBoolean();
            roundingCode = reader.readByte();
            setUnused(reader.readBoolean());
            if (reader.readBoolean()) {
                setText(reader.readUTF());
            }

            setEnabled(reader.readBoolean());
        } catch (final IOException ex) {
            // An I/O failure is rethrown unchecked, leaving the fields read so far in place.
            throw new IllegalStateException("Could not read counter data", ex);
        }
        setAlwaysNegative(negative);

        // Unless AppConfig.isAc() is true, a stored always-negative flag is logged and the number
        // made non-negative, while the flag itself stays set.
        if (!AppConfig.isAc()) {
            if (negative) {
                LOG.warning("Value had flag 'AlwaysNegative' set. Value: " + this);
                value = Math.abs(value);
            }
        }
    }

    @Override
    public void setValueChecked(final double upper, final boolean silent) {
        setUpperBound(upper);
        // The raw stored number, not the resolved one, is clamped, and the cast truncates the
        // bound: upper 10.7 with value 12 stores 10. Without a clamp, silent only decides whether
        // fireUpdated runs.
        if (!isEmpty() && value > getUpperBound()) {
            addInt((int) getUpperBound());
        } else if (!silent) {
            fireUpdated();
        }
    }

    @Override
    public void setValue(final double lower, final boolean silent) {
        setLowerBound(lower);
        // Lower bound 2.5 with value 1 stores 2 through the int cast.
        if (!isEmpty() && value < getLowerBound()) {
            addInt((int) getLowerBound());
        } else if (!silent) {
            fireUpdated();
        }
    }

    /**
     * The number; 0 while unset.
     */
    public int getCount() {
        return getValueOrZero();
    }

    public int getIntValue() {
        return getValueOrZero();
    }

    public int getNumber() {
        return getValueOrZero();
    }

    public boolean setCount(final int count) {
        return setInt(count);
    }

    public boolean setIntValue(final int value) {
        return setInt(value);
    }

    public double getMinValue() {
        return getLowerBound();
    }

    public double getMaxValue() {
        return getUpperBound();
    }
}
