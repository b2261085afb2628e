/*
 * Base for listeners that rewrite a bound value through adjust. bind registers on the value and
 * adjusts it at once. Each later update from the bound value is converted to a double and, when
 * that gives a number, fed to adjust. The result is written back only if it differs from the
 * current reading, and this listener is detached during the write so the write does not trigger
 * another adjustment.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 * Базовый класс для корректировки значения: при изменении значение
 * пересчитывается через adjust().
 *
 */
public abstract class ValueAdjuster implements PropertyChangeListener, Cloneable {
    private static final Logger logger = Logger.getLogger(ValueAdjuster.class.getName());
    private AbstractValue value;
    protected boolean ignoreEmpty = true;

    /**
     * The last number seen in an update event from the bound value. When it is set, it is adjusted
     * instead of the value's current reading.
     */
    private Double fixedValue = null;

    public void bind(AbstractValue value) {
        this.value = value;
        this.value.addUpdateListener(this);

        recalculate();
    }

    public AbstractValue getValue() {
        return value;
    }

    @Override
    public final void propertyChange(PropertyChangeEvent evt) {
        if (evt.getSource().equals(this.value)) {
            fixedValue = BasicTools.toDouble(evt.getNewValue());

            if (fixedValue != null) {
                applyAdjustment((ValueRecord) value);
            }
        } else {
            applyAdjustment((ValueRecord) value);
        }
    }

    public void unbind() {
        if (value != null) {
            value.removeUpdateListener(this);

            value = null;
        }

        onUnbind();
    }

    /**
     * Method to apply adjustment for the bound `value`
     */
    public void recalculate() {
        // Assumes the bound value is a ValueRecord. Before bind or after unbind it is null, and
        // applyAdjustment returns at once.
        applyAdjustment((ValueRecord) value);
    }

    public final void applyAdjustment(ValueRecord source) {
        if (source == null) {
            return;
        }
        // While ignoreEmpty is true, its default, an enabled source is left unchanged.
        if (source.isEnabled() && ignoreEmpty) {
            return;
        }
        double lastValue = DataTools.getDoubleOf((AbstractValue)source);

        double originalValue = 0;
        if (fixedValue != null) {
            originalValue = fixedValue.doubleValue();
        }

        double adjustedValue = fixedValue != null ? originalValue : lastValue;

        adjustedValue = adjust(adjustedValue);

        if (adjustedValue != lastValue) {
            ((AbstractValue)source).removeUpdateListener(this);
            DataTools.updateValue((AbstractValue)source, adjustedValue);
            ((AbstractValue)source).addUpdateListener(this);
        }
    }

    public abstract double adjust(double value);

    protected abstract void onUnbind();
}
