package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.logging.Logger;

/**
 * Decimal value with optional trigger chain and rounding metadata.
 *
 * <p>Provides utility rounding helpers for nickel rounding and floor to hundreds.</p>
 */
public class FractionValue extends AbstractColumn {
    private static final Logger LOG = Logger.getLogger(FractionValue.class.getName());

    /**
     * Formatiert die Anzeigewerte.
     */
    private static DecimalFormat FORMAT;

    static {
        // Symbols start from the default locale, but the decimal separator is pinned to '.', so
        // 2.5 prints as "2.5" even where the locale uses a comma.
        final DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        FORMAT = new DecimalFormat("###0.##", symbols);
    }

    /**
     * Der gespeicherte Wert.
     */
    private double value;

    /**
     * Default value as double.
     */
    private double defaultValue;

    /**
     * Gibt an wie der Wert gerundet wird.
     */
    private RoundingType rounding = RoundingType.NOT_ROUND;

    /**
     * Instantiates a new decimal value.
     */
    public FractionValue() {
        super((byte) 2);
        // The format is static, so this setting applies to every instance.
        FORMAT.setDecimalSeparatorAlwaysShown(false);
    }

    /**
     * Instantiates a new decimal value.
     *
     * @param text the text value for this entity
     */
    public FractionValue(final String text) {
        super((byte) 2, text);
        FORMAT.setDecimalSeparatorAlwaysShown(false);
    }

    /**
     * Instantiates a new decimal value.
     *
     * @param text     the text value for this entity
     * @param negative the always negative flag
     */
    public FractionValue(final String text, final boolean negative) {
        super((byte) 2, text);
        setAlwaysNegative(negative);
        FORMAT.setDecimalSeparatorAlwaysShown(false);
    }

    /**
     * Instantiates a new decimal value.
     *
     * @param headerText the text value for this entity
     * @param amount       the value for this entity
     */
    public FractionValue(final String headerText, final double amount) {
        super((byte) 2, headerText);
        setDouble(amount);
        FORMAT.setDecimalSeparatorAlwaysShown(false);
    }

    /**
     * Instantiates a new decimal value.
     *
     * @param other the decimal value to clone
     */
    public FractionValue(final FractionValue other) {
        super(other);
        // Rounding is copied before the value so that setDouble rounds the copied number with the
        // source's rounding. The number is the resolved one, so a triggered source gives its
        // parent's number.
        setRounding(other.getSpecKind());
        if (!other.isEmpty()) {
            setDouble(other.resolveValue());
        }
        FORMAT.setDecimalSeparatorAlwaysShown(false);
    }

    @Override
    public Object clone() {
        return new FractionValue(this);
    }

    @Override
    public AbstractValue duplicate() {
        // The copy keeps text, flags and rounding, but reset clears its value.
        final FractionValue value = (FractionValue) clone();
        value.reset();
        return value;
    }

    @Override
    public void copyFrom(final AbstractValue obj) {
        // The lower bound is applied before the upper, and each may clamp the current value
        // through addDouble. With value 5, lower 10 and upper 8, the value ends as 8.
        super.copyFrom(obj);
        if (obj instanceof FractionValue) {
            setAlwaysNegative(((FractionValue) obj).isSpecial());
            setRounding(((FractionValue) obj).getSpecKind());
            setValue(((FractionValue) obj).getLowerBound(), true);
            setValueChecked(((FractionValue) obj).getUpperBound(), true);
        }
    }

    @Override
    public void applyFlag(final boolean negative) {
        // The sign moves only when the flag changes: clearing it makes the value positive and
        // setting it makes it negative. An empty value is left alone and only the flag changes.
        if (!isEmpty()) {
            if (isSpecial() && !negative) {
                value = Math.abs(value);
            } else if (!isSpecial() && negative) {
                value = -(Math.abs(value));
            }
        }
        setAlwaysNegative(negative);
    }

    private FractionValue getParentValue() {
        return (FractionValue) parent;
    }

    @Override
    public Object getValue() {
        if (isEmpty()) {
            return null;
        }

        if (isTriggered()) {
            if (isSpecial()) {
                // A triggered value takes its number from the parent chain. With the negative flag
                // it is forced below zero whatever the parent's sign.
                return new Double(-(Math.abs(getParentValue().resolveValue())));
            }
            return getParentValue().getValue();
        }
        return new Double(resolveValue());
    }

    /**
     * Gets the value truncated to an int.
     *
     * @return the value as int
     */
    @Override
    public int getKind() {
        // Truncates toward zero: 2.9 gives 2 and -2.9 gives -2. An empty value gives 0.
        return Double.valueOf(getValueOrZero()).intValue();
    }

    /**
     * Gets the value as double.
     *
     * @return the value as double
     */
    @Override
    public double getScale() {
        return getValueOrZero();
    }

    /**
     * Resolves the value, following the trigger parent.
     *
     * @return the resolved value
     */
    private double resolveValue() {
        // Follows parents recursively until one is not triggered. The negative flag is applied at
        // each level that has it set.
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
    public double getValueOrZero() {
        if (isEmpty()) {
            return 0;
        }
        return resolveValue();
    }

    /**
     * Gets the formatted value, or an empty string if empty.
     *
     * @return the formatted value
     */
    public String formatValue() {
        if (isEmpty()) {
            return "";
        }
        // The pattern is held by the shared static format, so it is reapplied before every format
        // call to match this value's rounding.
        applyFormat(rounding);

        if (isSpecial()) {
            // With the negative flag the stored value is negative, so the absolute value is shown:
            // -12.5 displays as "12.5".
            return FORMAT.format(Math.abs(resolveValue()));
        }
        return FORMAT.format(resolveValue());
    }

    @Override
    public boolean setValue(final Object object) {
        if (object instanceof Number) {
            return setNumber((Number) object);
        }
        if (object instanceof String) {
            // A string that does not parse as a double resets the value. The return tells whether
            // a value was there before.
            try {
                return setDouble(Double.parseDouble((String) object));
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
        return setDouble(number.doubleValue());
    }

    /**
     * Returns true when the enabled flag changed or the stored number differs, so storing the same
     * number again returns false. While enabled was set, listeners get null as the old value.
     */
    public boolean setDouble(final double newValue) {
        final double oldValue = value;
        final boolean oldEnabled = enabled;

        // The sign is forced before rounding. With two decimals, 2.347 and -2.347 both become
        // -2.35.
        value = newValue;
        enabled = false;
        if (isSpecial()) {
            value = -(Math.abs(value));
        }
        value = roundTo(value, rounding);
        // A triggered value stays linked only while it equals the parent's value under this
        // value's rounding. Any other number detaches it.
        if (isTriggered()) {
            final FractionValue parent = getParentValue();
            if (parent != null) {
                if (Double.compare(value, roundTo(parent.resolveValue(), rounding)) != 0) {
                    detach();
                }
            }
        }

        if (oldEnabled) {
            super.onValueChanged(null, new Double(value));
        } else {
            super.onValueChanged(new Double(oldValue), new Double(value));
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
                return addDouble(Double.parseDouble((String) object));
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
        return addDouble(number.doubleValue());
    }

    /**
     * Works like setDouble but never detaches from a trigger parent. The change is reported
     * through fireValueUpdated, whose result is returned.
     */
    public boolean addDouble(final double newValue) {
        final double oldValue = value;
        final boolean oldEnabled = enabled;

        value = newValue;
        enabled = false;
        if (isSpecial()) {
            value = -(Math.abs(value));
        }
        value = roundTo(value, rounding);

        if (oldEnabled) {
            return fireValueUpdated(null, new Double(value));
        }
        return fireValueUpdated(new Double(oldValue), new Double(value));
    }

    /**
     * Gets the id of the rounding type.
     *
     * @return the rounding id
     */
    @Override
    public int getSpecKind() {
        // A null rounding reads as NOT_ROUND.
        if (rounding == null) {
            return RoundingType.NOT_ROUND.getId();
        }
        return rounding.getId();
    }

    /**
     * Sets the rounding; the stored value is rounded accordingly.
     *
     * @param roundingIndex the index
     */
    public void setRounding(final int roundingIndex) {
        // The rounding is pushed up the parent chain so a value and its trigger parent round
        // alike. The stored number is re-rounded only while enabled is false.
        rounding = RoundingType.fromId(roundingIndex);
        setDecimals(roundingIndex);
        if (parent != null && parent instanceof FractionValue) {
            ((FractionValue) parent).setRounding(roundingIndex);
        }
        if (!enabled) {
            value = roundTo(value, rounding);
        }
    }

    /**
     * Rounds the value according to the rounding type.
     *
     * @param value    the value
     * @param rounding the rounding type
     * @return the rounded value
     */
    public static double roundTo(final double value, final RoundingType rounding) {
        // rounding must not be null, because a switch on a null enum throws NullPointerException.
        switch (rounding) {
            // Math.round rounds halves toward positive infinity: 2.5 gives 3 and -2.5 gives -2.
            case ROUND_TO_0:
                // To Integer
                return Math.round(value);

            // Floor goes toward negative infinity, so -1.2 becomes -2.0, not -1.0.
            case ROUND_FLOOR:
            case ROUND_INTEGER:
                // Always to 0 decimals
                return Math.floor(value);

            // For example, 2.347 scales to 23.47, rounds to 23 and comes back as 2.3.
            case ROUND_TO_1:
                // To 1 decimal
                return Math.round(value * 10d) / 10d;

            case ROUND_TO_0_1:
                // To 2 decimals
                return Math.round(value * 100d) / 100d;

            case ROUND_TO_0_0_1:
                // To 3 decimals
                return Math.round(value * 1000d) / 1000d;

            case ROUND_TO_0_0_0_1:
                // To 4 decimals
                return Math.round(value * 10000d) / 10000d;

            case ROUND_TO_0_5:
                // To nearest 0.05
                return roundToNickelDefault(value);

            // The 1.0E10 limit keeps value times 1e8 at or below about 1e18, well inside the long
            // range Math.round returns (about 9.22e18). Below the limit 0.123456789 becomes
            // 0.12345679. Above it rounding is half-even to 7 digits, so 12345678901 becomes
            // 1.234568E10.
            case NOT_ROUND:
                // Large values are rounded to 7 significant digits instead of being scaled.
                if (Math.abs(value) >= 1.0E10d) {
                    return BigDecimal.valueOf(value).round(MathContext.DECIMAL32).doubleValue();
                }
                return Math.round(value * 100000000d) / 100000000d;

            // Any other rounding type returns the value unchanged.
            default:
                return value;
        }
    }

    /**
     * Floors the provided value down to the nearest multiple of the given step.
     *
     * @param value value to floor
     * @param step  rounding step
     * @return value floored down to the nearest multiple of {@code step}
     */
    public static double floorToMultiple(final double value, final double step) {
        // Floors toward negative infinity, so -123.45 with step 100 gives -200. A step of 0 always
        // yields NaN.
        return step * Math.floor(value / step);
    }

    /**
     * Floors a value down to the hundreds place (e.g., 123.45 -> 100.00).
     *
     * @param value value to floor
     * @return value floored to the next smaller value of hundreds
     */
    public static double floorToHundreds(final double value) {
        return floorToMultiple(value, 100.0d);
    }

    /**
     * Default nickel rounding helper; forwards to {@link #roundToNickel(double)}.
     *
     * @param value input amount
     * @return value rounded to the nearest 0.05
     */
    public static double roundToNickelDefault(final double value) {
        return roundToNickelOption(value, false);
    }

    /**
     * Rounds a value to a multiple of 0.05.
     *
     * @param value       input amount
     * @param customRound if {@code true}, use {@link #roundToNickelHalfUp(double)}, else {@link #roundToNickel(double)}
     * @return rounded amount to a multiple of 0.05
     */
    public static double roundToNickelOption(final double value, final boolean customRound) {
        return customRound ? roundToNickelHalfUp(value) : roundToNickel(value);
    }

    /**
     * Standard nickel rounding using {@link Math#round(double)}.
     *
     * @param value input amount
     * @return rounded amount to the nearest 0.05
     */
    public static double roundToNickel(final double value) {
        // Math.round(NaN) is 0, so without this check NaN would come back as 0.0.
        if (Double.isNaN(value)) {
            return value;
        }
        // 1.02 / 0.05 = 20.4 rounds to 20, giving 1.00. 1.03 gives 21 and 1.05, exact only to
        // double precision.
        return Math.round(value / 0.05d) * 0.05d;
    }

    /**
     * Floors the absolute value to a multiple of 0.05 and adds 0.05 when its thousandths digit is 5 or more;
     * the sign is kept.
     *
     * @param value input amount (absolute value is used for the decision)
     * @return rounded value to 0.05
     */
    public static double roundToNickelHalfUp(final double value) {
        if (Double.isNaN(value)) {
            return value;
        }
        final boolean negative = value < 0d;
        final double absoluteValue = Math.abs(value);

        // Example: 1.236 floors to 1.20, and because its thousandths digit is at least 5 the
        // result is 1.25, while 1.232 stays 1.20. The hundredths digit is not considered, so 1.209
        // also becomes 1.25, and -1.236 gives -1.25.
        final double lowerBound = Math.floor(absoluteValue / 0.05d) * 0.05d;

        // The last digit of floor(|value| * 1000) is the thousandths digit.
        final long totalHundred = (long) Math.floor(absoluteValue * 1000.0d);
        final long lastDigit = totalHundred % 10L;

        double result = lowerBound;
        if (lastDigit >= 5L) {
            result += 0.05d;
        }

        return negative ? -result : result;
    }

    /**
     * Each pattern shows as many fraction digits as roundTo keeps. A type not listed leaves the
     * last applied pattern in place.
     */
    private static void applyFormat(final RoundingType rounding) {
        switch (rounding) {
            case ROUND_TO_0:
            case ROUND_FLOOR:
            case ROUND_INTEGER:
                FORMAT.applyPattern("###0");
                break;

            case ROUND_TO_1:
                FORMAT.applyPattern("###0.0");
                break;

            case ROUND_TO_0_1:
                FORMAT.applyPattern("###0.00");
                break;

            case ROUND_TO_0_0_1:
                FORMAT.applyPattern("###0.000");
                break;

            case ROUND_TO_0_0_0_1:
                FORMAT.applyPattern("###0.0000");
                break;

            // Nickel amounts always show two decimals, so 1.1 prints as "1.10".
            case ROUND_TO_0_5:
                FORMAT.applyPattern("###0.00");
                break;

            case NOT_ROUND:
                FORMAT.applyPattern("###0.########");
                break;

            default:
                break;
        }
    }

    @Override
    protected boolean isNumeric() {
        return true;
    }

    @Override
    public Object getDefaultValue() {
        // Returns null while isRelevant is true. Storing a default through setDefaultDouble clears
        // that flag.
        if (isRelevant()) {
            return null;
        }
        return new Double(defaultValue);
    }

    @Override
    public void onValueSet(final Object object) {
        // null, unparsable strings and other types call activate instead of storing a default.
        if (object == null) {
            activate();
        } else if (object instanceof Number) {
            setDefaultDouble(((Number) object).doubleValue());
        } else if (object instanceof String) {
            try {
                setDefaultDouble(Double.parseDouble((String) object));
            } catch (final NumberFormatException e) {
                activate();
            }
        } else {
            activate();
        }
    }

    private void setDefaultDouble(final double newValue) {
        defaultValue = newValue;
        setRelevant(false);
    }

    @Override
    protected void writeBody(final DataOutputStream writer) throws IOException {
        // Stream layout: negative flag, value only when not empty, default only when not relevant,
        // rounding id, transient flag, text flag and text, enabled flag. readFrom must read the
        // same fields in this order.
        final boolean rv = isSpecial();
        writer.writeBoolean(rv);
        if (!isEmpty()) {
            writer.writeDouble(resolveValue());
        }
        if (!isRelevant()) {
            writer.writeDouble(defaultValue);
        }

        // The id is written as one byte, so rounding ids must fit in -128..127.
        writer.writeByte((byte) rounding.getId());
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
        double temp = 0;
        try {
            negative = reader.readBoolean();
            // The value and the default are read only when this object is already non-empty or not
            // relevant. These states must match the writer's or the following fields are misread.
            if (!isEmpty()) {
                temp = reader.readDouble();
            }
            if (!isRelevant()) {
                defaultValue = reader.readDouble();
            }
            rounding = RoundingType.fromId(reader.readByte());
            setUnused(reader.readBoolean());
            if (reader.readBoolean()) {
                setText(reader.readUTF());
            }

            setEnabled(reader.readBoolean());
        } catch (final IOException ex) {
            throw new IllegalStateException("Failed to read fraction value body", ex);
        }
        // The value is applied only after the rounding byte is read, so addDouble rounds it with
        // the stored rounding. The negative flag is set afterwards, so addDouble still uses the
        // previous flag.
        if (!isEmpty()) {
            addDouble(temp);
        }
        setAlwaysNegative(negative);

        // When isAc is false, a stored negative flag is logged and the value made positive, while
        // the flag itself stays set.
        if (!AppConfig.isAc()) {
            if (negative) {
                LOG.warning("Value had flag 'AlwaysNegative' set. Value: " + this);
                value = Math.abs(value);
            }
        }
    }

    @Override
    public void setValueChecked(final double upper, final boolean silent) {
        // A value above the new upper bound is clamped through addDouble even when silent.
        // Otherwise listeners are notified unless silent. An empty value is never clamped.
        setUpperBound(upper);
        if (!isEmpty() && value > getUpperBound()) {
            addDouble(getUpperBound());
        } else if (!silent) {
            fireUpdated();
        }
    }

    @Override
    public void setValue(final double lower, final boolean silent) {
        // A value below the new lower bound is clamped through addDouble even when silent.
        // Otherwise listeners are notified unless silent.
        setLowerBound(lower);
        if (!isEmpty() && value < getLowerBound()) {
            addDouble(getLowerBound());
        } else if (!silent) {
            fireUpdated();
        }
    }

    /**
     * Rounds with the current rounding without storing the result.
     */
    public double roundValue(final double value) {
        return roundTo(value, rounding);
    }

    /**
     * The amount; 0 while unset.
     */
    public double getAmount() {
        return getValueOrZero();
    }

    public double getDoubleValue() {
        return getValueOrZero();
    }

    public double getDouble() {
        return getValueOrZero();
    }

    public double doubleValue() {
        return getValueOrZero();
    }

    public int getIntValue() {
        return (int) getValueOrZero();
    }

    public boolean setAmount(final double amount) {
        return setDouble(amount);
    }

    public boolean isPresent() {
        return !isNull();
    }

    public boolean isUnset() {
        return isNull();
    }

    public double getMinValue() {
        return getLowerBound();
    }

    public double getMaxValue() {
        return getUpperBound();
    }

    public static double round(final double value, final RoundingType rounding) {
        return roundTo(value, rounding);
    }

    /**
     * A new unnamed amount value holding the amount.
     */
    public static FractionValue of(final double amount) {
        return new FractionValue("", amount);
    }

    /**
     * Rounds an amount to two decimals (the cents).
     */
    public static double round(final double value) {
        return roundTo(value, RoundingType.ROUND_TO_0_1);
    }

    /**
     * Marks the amount as computed: the user cannot overwrite it.
     */
    public void setComputed(final boolean computed) {
        setLocked(computed);
    }
}
