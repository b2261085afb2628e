package unnamed;

import java.util.logging.Logger;

/**
 * Простейший вариант проверки на вхождение текущего значения или в заданный
 * диапазон, или в один из его краев. Граница, равная -1, не учитывается.
 *
 */
public class RangeCase extends AbstractChecker {
    private static final Logger logger = Logger.getLogger(RangeCase.class.getName());
    private double minValue;
    private double maxValue;

    public RangeCase(FractionValue fraction, double from, double to) {
        super(fraction);
        minValue = from;
        maxValue = to;
    }

    public RangeCase(Counter from, double min, double max) {
        super(from);
        minValue = min;
        maxValue = max;
    }

    /**
     * For a table cell, whose type the table hands out as AbstractValue.
     */
    public RangeCase(AbstractValue cell, double min, double max) {
        super(cell);
        minValue = min;
        maxValue = max;
    }

    public RangeCase(ComboValue value, double min, double max) {
        super(value);
        minValue = min;
        maxValue = max;
    }

    @Override
    public boolean check() {
        // A missing or unused value always passes.
        if ((getValue() == null) || !getValue().isInUse()) {
            return true;
        }

        double value = DataTools.getDoubleOf(getValue());
        // -1 disables a bound. Example: min 0, max -1 accepts any value of at least 0.
        if ((minValue != -1) && (maxValue != -1)) {
            return (value >= minValue) && (value <= maxValue);
        }
        if (minValue != -1) {
            return value >= minValue;
        }
        if (maxValue != -1) {
            return value <= maxValue;
        }
        // With both bounds disabled every used value fails.
        return false;
    }
}
