/*
 * Handles panel-level keys for the field group. Delete clears rows, Escape clears the selection,
 * and the platform shortcut with C, X or V copies, cuts or pastes through the system clipboard.
 * Any other key is first passed to FieldGroupPanel.dispatchKey. If that does not consume it and
 * the scroll bar is visible, the page, arrow, Home and End keys, as translated by mapArrowKey,
 * scroll the panel. Each handled key is consumed.
 */
package unnamed;

import com.jgoodies.util.Utilities;

import java.awt.Toolkit;
import java.awt.datatransfer.Transferable;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FieldGroupKeyAdapter extends KeyAdapter {
    final FieldGroupPanel owner;

    FieldGroupKeyAdapter(FieldGroupPanel fieldGroupPanel) {
        super();
        owner = fieldGroupPanel;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_DELETE) {
            owner.clearRows();
            e.consume();
            return;
        }

        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            owner.clearSelection();
            owner.repaint();
            e.consume();
            return;
        }

        if (isShortcutDown(e)) {
            if (e.getKeyCode() == KeyEvent.VK_C) {
                owner.copyRows();
                owner.repaint();
                e.consume();
                return;
            }
            else if (e.getKeyCode() == KeyEvent.VK_X) {
                owner.cutRows();
                owner.repaint();
                e.consume();
                return;
            }
            else if (e.getKeyCode() == KeyEvent.VK_V) {
                try {
                    Transferable transferable = null;

                    // A failure to read the clipboard is swallowed and leaves transferable null,
                    // which is still passed to canImport.
                    try {
                        transferable = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);
                    }
                    catch (Exception ignored) {
                    }

                    if (owner.tableModel.canImport(transferable)) {
                        owner.pasteRows(transferable);
                        owner.repaint();
                        e.consume();
                    }
                }
                catch (IllegalStateException ignored) {
                }

                // Shortcut+V returns even when nothing was pasted, so it never reaches the
                // dispatch and scrolling below.
                return;
            }
        }

        boolean consumed = FieldGroupPanel.dispatchKey(e.getComponent(), e);
        if (owner.scrollBar.isVisible() && !consumed) {
            // Keys are compared after the panel's mapArrowKey translation, not as raw key codes.
            switch (owner.mapArrowKey(e.getKeyCode())) {
                case KeyEvent.VK_PAGE_DOWN:
                    owner.pageDown(false);
                    e.consume();
                    break;
                case KeyEvent.VK_PAGE_UP:
                    owner.pageUp(false);
                    e.consume();
                    break;
                case KeyEvent.VK_UP:
                    owner.scrollBy(-1, false);
                    e.consume();
                    break;
                case KeyEvent.VK_DOWN:
                    owner.scrollBy(1, false);
                    e.consume();
                    break;
                case KeyEvent.VK_HOME:
                    owner.scrollToStart(false);
                    e.consume();
                    break;
                case KeyEvent.VK_END:
                    owner.scrollToEnd(false);
                    e.consume();
                    break;
            }
        }
    }

    private boolean isShortcutDown(KeyEvent event) {
        // Uses Command on macOS and Control elsewhere.
        return Utilities.IS_OS_MAC ? event.isMetaDown() : event.isControlDown();
    }
}
