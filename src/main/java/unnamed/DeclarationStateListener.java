/*
 * Keeps the navigation panel's tabs in step with form events. It adds or removes the assistant
 * tab, then switches the mode or the selected tab depending on the event name. A tab count of 1 or
 * 2 tells whether the assistant tab is present at index 0.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Keeps the navigation tabs in step with the declaration commands.
 *
 */
class DeclarationStateListener implements PropertyChangeListener {

    final NavigationPanel navigationPanel;

    DeclarationStateListener(NavigationPanel navigationpanel) {
        super();
        navigationPanel = navigationpanel;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        // An unsaved tree needs the assistant tab, and a single tab means only the forms tab is
        // left, so the kept assistant pane goes back in at index 0.
        if (navigationPanel.context.hasUnsavedTree() && navigationPanel.tabbedPane.getTabCount() == 1) {
            // insert tab if there is no one
            navigationPanel.tabbedPane.insertTab(NavigationPanel.getLabel("Assistent"), null,
                    navigationPanel.assistantPane, "", 0);
        } else if (!navigationPanel.context.hasUnsavedTree() && navigationPanel.tabbedPane.getTabCount() == 2) {
            // remove the tab you may not need
            try {
                navigationPanel.tabbedPane.remove(0);
            } catch (Exception e) {
            }
        }
        if (evt.getPropertyName().equalsIgnoreCase("open_tax_declaration")) {
            navigationPanel.context.setMode((byte) 2, false);
        } else if (evt.getPropertyName().equalsIgnoreCase("assistent")) {
            navigationPanel.tabbedPane.setSelectedIndex(0);
        } else if (evt.getPropertyName().equalsIgnoreCase("document")) {
            // With an unsaved tree the forms tab sits at index 1, after the assistant tab; without
            // one, forms is the only tab, at index 0.
            navigationPanel.tabbedPane.setSelectedIndex(navigationPanel.context.hasUnsavedTree() ? 1 : 0);
        }
    }
}
