/*
 * Keeps two checkbox and combo pairs consistent: when a combo's emptiness changes, the box of the
 * combo holding a value is checked and the other unchecked, and each combo's visibility then
 * follows the boxes. The constructor registers on all four values, and each event is handled with
 * the listener removed.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class LinkedStateSync implements PropertyChangeListener {
    private final BooleanValue first;
    private final ComboValue firstCombo;
    private final BooleanValue second;
    private final ComboValue secondCombo;

    public LinkedStateSync(BooleanValue first, ComboValue firstCombo, BooleanValue second, ComboValue secondCombo) {
        this.first = first;
        this.firstCombo = firstCombo;
        this.second = second;
        this.secondCombo = secondCombo;

        attachAll();
    }

    private AbstractValue[] getValues() {
        return new AbstractValue[] { first, firstCombo, second, secondCombo  };
    }

    private void updateValues(PropertyChangeEvent evt) {
        if ((evt.getSource() == firstCombo) || (evt.getSource() == secondCombo)) {
            // If both combos hold values, the boxes are left as they are.
            if (!firstCombo.isEmpty() && secondCombo.isEmpty()) {
                second.setChecked(false);
                first.setChecked(true);
            } else if (firstCombo.isEmpty() && !secondCombo.isEmpty()) {
                first.setChecked(false);
                second.setChecked(true);
            } else if (firstCombo.isEmpty() && secondCombo.isEmpty()) {
                first.setChecked(false);
                second.setChecked(false);
            }
        }
        // Example: first checked and second unchecked shows only firstCombo; with both boxes
        // equal, both combos are visible.
        firstCombo.setVisible(first.isChecked() || !second.isChecked());
        secondCombo.setVisible(second.isChecked() || !first.isChecked());
    }
    private void update(PropertyChangeEvent evt) {
        // listeners are detached so that own changes do not trigger another update
        detachAll();
        try {
            updateValues(evt);
        } finally {
            attachAll();
        }
    }

    private void attachAll() {
        for (AbstractValue item : getValues()) {
            item.addUpdateListener(this);
        }
    }

    private void detachAll() {
        for (AbstractValue item : getValues()) {
            item.removeUpdateListener(this);
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        update(evt);
    }
}
