package unnamed;

import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 * Проверка на вхождение текущего значения в диапазон, который задан с помощью
 * нижней и верхней границ.
 *
 */
public class BoundedRangeCase extends AbstractChecker {
    private static final Logger logger = Logger.getLogger(BoundedRangeCase.class.getName());
    private FractionValue minValue;
    private FractionValue maxValue;

    public BoundedRangeCase(FractionValue fraction, FractionValue from, FractionValue to) {
        super(fraction);
        minValue = from;
        maxValue = to;
        // With both bounds null the case is only warned about; check then fails every used value.
        if (minValue == null && maxValue == null) {
            logger.warning("Either Minimum or Maximum should be specified.");
        }
    }

    /**
     * A range with fixed bounds, for example 1 to 10000 km a day.
     */
    public BoundedRangeCase(FractionValue fraction, double from, double to) {
        this(fraction, new FractionValue("Minimum", from), new FractionValue("Maximum", to));
    }

    @Override
    public void addListener(PropertyChangeListener list) {
        // Adds listeners to the checked value and to "Minimum" and "Maximum" values if they were specified for this case
        super.addListener(list);
        if (minValue != null) {
            minValue.addUpdateListener(list);
        }
        if (maxValue != null) {
            maxValue.addUpdateListener(list);
        }
    }

    @Override
    public void removeListener(PropertyChangeListener list) {
        super.removeListener(list);
        if (minValue != null) {
            minValue.removeUpdateListener(list);
        }
        if (maxValue != null) {
            maxValue.removeUpdateListener(list);
        }
    }

    @Override
    public boolean check() {
        if ((getValue() == null) || !getValue().isInUse()) {
            return true;
        }
        double value = DataTools.getDoubleOf(getValue());
        // Bounds are read at check time, so they follow their current values; both are inclusive.
        if ((minValue != null) && (maxValue != null)) {
            double minVal = DataTools.getDoubleOf(minValue);
            double maxVal = DataTools.getDoubleOf(maxValue);
            return (value >= minVal) && (value <= maxVal);
        }
        if (minValue != null) {
            double minVal = DataTools.getDoubleOf(minValue);
            return value >= minVal;
        }
        if (maxValue != null) {
            double maxVal = DataTools.getDoubleOf(maxValue);
            return value <= maxVal;
        }

        // Neither bound specified
        return false;
    }
}
