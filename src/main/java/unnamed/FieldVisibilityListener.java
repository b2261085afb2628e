/*
 * Forwards each property change it receives to the panel's updateFieldVisibility.
 * SecurityDetailPanel registers it on the bound record's statement flag.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class FieldVisibilityListener implements PropertyChangeListener {

    final SecurityDetailPanel panel;

    FieldVisibilityListener(SecurityDetailPanel detailPanel) {
        panel = detailPanel;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        panel.updateFieldVisibility();
    }
}
