/*
 * Turns key presses and releases on a SearchComboBox into popup and selection changes. keyPressed
 * handles Escape (while the popup is open) or Alt+Up to hide the popup, and Alt+Down to show it.
 * Plain Up and Down step through the items without wrapping, and any other key goes to
 * selectWithKeyChar. For an editable box, keyReleased acts only while the editor holds exactly one
 * character: it opens the popup, tries a key-char selection and then writes the typed text back.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ComboKeyHandler extends KeyAdapter {
    final SearchComboBox owner;

    ComboKeyHandler(SearchComboBox owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void keyReleased(KeyEvent e) {

        if (owner.isEditable() == true) {
            String pattern = (String) owner.getEditor().getItem();

            // Only a one-character pattern opens the popup and jumps to a match, so typing further
            // characters does not re-run the jump.
            if (pattern.length() == 1) {
                owner.showPopup();

                if (owner.selectWithKeyChar(e.getKeyChar()) == false) {
                    // If no item matches the character, the selection is cleared.
                    owner.setSelectedIndex(-1);
                }

                // Changing the selection can overwrite the editor text, so the typed character is
                // put back.
                owner.getEditor().setItem(pattern);

            }
        } else {
            try {
                owner.selectWithKeyChar(e.getKeyChar());
            } catch (Exception ex) {
                // Errors while selecting by key are ignored
            }
        }

    }

    @Override
    public void keyPressed(KeyEvent e) {

        if ((owner.isPopupVisible() && e.getKeyCode() == KeyEvent.VK_ESCAPE) || (e.getKeyCode() == KeyEvent.VK_UP && e.isAltDown())) {
            owner.hidePopup();
            e.consume();
            return;
        }

        if ((e.getKeyCode() == KeyEvent.VK_DOWN && e.isAltDown())) {
            owner.showPopup();
            e.consume();
            return;
        }

        if (e.getKeyCode() == KeyEvent.VK_DOWN) {
            e.consume();

            int index = owner.getSelectedIndex();
            // Down on the last item does nothing; it does not wrap to the first.
            if (index == owner.getItemCount() - 1) {
                return;
            }

            // With no selection (-1), index becomes 0, so Down selects index 1 rather than index
            // 0.
            if (index < 0) {
                index = 0;
            }

            owner.setSelectedIndex(index + 1);
            return;
        }

        if (e.getKeyCode() == KeyEvent.VK_UP) {
            e.consume();
            int index = owner.getSelectedIndex();
            if (index == 0) {
                return;
            }

            // With no selection, Up starts one past the end, so with 5 items it selects index 4,
            // the last.
            if (index < 0) {
                index = owner.getItemCount();
            }

            owner.setSelectedIndex(index - 1);
            return;
        }

        owner.selectWithKeyChar(e.getKeyChar());

    }
}
