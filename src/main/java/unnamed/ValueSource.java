package unnamed;

import javax.swing.event.ChangeListener;

/**
 * A field whose value a calculation may fill in: it has a switch (a small toggle button) between
 * the calculated and the typed value, tells whether the calculation is in force and can be reset
 * to the typed value.
 */
public interface ValueSource {

    /** The listener that hears the switch being toggled. */
    void setSwitchListener(ChangeListener listener);

    SwingToggleButton getSwitchButton();

    /** Whether the field shows a calculated value. */
    boolean isActive5();

    /** Clears the calculation and returns to the typed value. */
    void reset();
}
