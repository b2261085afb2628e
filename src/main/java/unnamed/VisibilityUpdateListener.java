/*
 * Forwards each property change it receives to the panel's updateIncomeVisibility.
 * SecurityDetailPanel registers it on the bound record's category value.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class VisibilityUpdateListener implements PropertyChangeListener {

    final SecurityDetailPanel panel;

    VisibilityUpdateListener(SecurityDetailPanel detailPanel) {
        panel = detailPanel;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        panel.updateIncomeVisibility();
    }
}
