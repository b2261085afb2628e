/*
 * Renders list entries with the default list renderer, but shows a print service by its name, so a
 * combo box that holds the services themselves shows readable text.
 */
package unnamed;

import java.awt.Component;

import javax.print.PrintService;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows a print service in a list by its name.
 */
public class PrintServiceRenderer extends DefaultListCellRenderer {

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
            boolean cellHasFocus) {
        // Any other value, null included, is passed on as it is.
        Object shown = value instanceof PrintService ? ((PrintService) value).getName() : value;
        return super.getListCellRendererComponent(list, shown, index, isSelected, cellHasFocus);
    }
}
