package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JFormattedTextField;
import javax.swing.SwingUtilities;

/**
 * Formatted text field that selects its whole text when it gains the focus, so typing replaces
 * the value (as in the cells of a table).
 */
class SelectingFormattedField extends JFormattedTextField {

    public SelectingFormattedField() {
        super();
        addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                // Deferred: the formatter sets the text on focus gain after this listener runs.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        selectAll();
                    }
                });
            }
        });
    }
}
