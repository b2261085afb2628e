/*
 * Moves keyboard focus between the editor controls of a field group grid, with one adapter per
 * control at a given row and column. Tab and Enter step forward, and with Shift step backward,
 * handing off to the panel at the first or last control. Other keys are first offered to
 * FieldGroupPanel.dispatchKey. If unconsumed, Up, Down, Page Up, Page Down, Home and End move
 * between rows or page the panel. Left and Right leave a text field only when the caret is at its
 * edge. RadioView controls keep vertical keys while not on their first or last line, and they
 * ignore Enter.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

import com.beltavia.app.tool.StringUtils;

class FocusNavigationKeyAdapter extends KeyAdapter {
    private JComponent component = null;
    private boolean isTextField = true;
    private boolean isCustomField = false;
    private boolean consumedByEditor = false;
    private int row = -1;
    private int column = -1;
    final FieldGroupPanel owner;

    public FocusNavigationKeyAdapter(FieldGroupPanel fieldGroupPanel, JComponent component, int row, int column) {
        super();
        owner = fieldGroupPanel;
        this.component = component;
        this.isTextField = (this.component instanceof JTextComponent);
        this.isCustomField = (this.component instanceof RadioView);
        this.row = row;
        this.column = column;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        // A key already consumed by an earlier listener is left alone.
        if (e.isConsumed()) {
            return;
        }

        int actualKey = owner.mapArrowKey(e.getKeyCode());
        if (actualKey == KeyEvent.VK_TAB || actualKey == KeyEvent.VK_ENTER) {
            // Enter is left unconsumed for a RadioView so the control handles it itself.
            if (isCustomField && (actualKey == KeyEvent.VK_ENTER)) {
                return;
            }

            e.consume();
            if (e.isShiftDown()) {
                // Shift+Tab on the first control asks the panel to focus what comes before. If
                // that reports false, focus wraps to the last column of the first row.
                if (owner.isFirstControl(row, column)) {
                    if (!owner.focusPrevious()) {
                        owner.getFirstRow().getControl(owner.columns - 1).requestFocusInWindow();
                    }
                }
                else {
                    component.transferFocusBackward();
                }
            }
            else {
                if (owner.isCurrentControl(row, column)) {
                    // If the panel cannot move forward, focus wraps to the first column of the
                    // focused row.
                    if (!owner.focusNext()) {
                        owner.getFocusedRow().getControl(0).requestFocusInWindow();
                    }
                }
                else {
                    component.transferFocus();
                }
            }

            return;
        }

        // The editor gets the key first. Its result also decides, further down, whether Left and
        // Right are read as raw or mapped key codes.
        this.consumedByEditor = FieldGroupPanel.dispatchKey(component, e);
        if (!consumedByEditor) {
            int rows;
            // check for custom keys
            switch(actualKey) {
                case KeyEvent.VK_UP:
                    if (isCustomField) {
                        if (!((RadioView)component).isOnFirstLine()) {
                            return;
                        }
                    }

                    // From row 0 the panel's focusPrevious is used instead of moving within the
                    // grid.
                    if (row > 0) {
                        owner.getControl(row - 1, column).requestFocusInWindow();
                    }
                    else {
                        owner.focusPrevious();
                    }

                    e.consume();
                    return;
                case KeyEvent.VK_DOWN:
                    if (isCustomField) {
                        if (!((RadioView)component).isOnLastLine()) {
                            return;
                        }
                    }

                    // The last row index is visibleCount - 1 for fixed rows and visibleRows - 1
                    // otherwise. Example: with visibleRows 5, row 4 fails 4 < 4 and calls
                    // focusNext.
                    rows = owner.visibleRows;
                    if (owner.isFixedRows()) {
                        rows = owner.visibleCount;
                    }

                    if (row < rows - 1) {
                        owner.getControl(row + 1, column).requestFocusInWindow();
                    }
                    else {
                        owner.focusNext();
                    }

                    e.consume();
                    return;
                case KeyEvent.VK_PAGE_UP:
                    if (isCustomField) {
                        if (!((RadioView)component).isOnFirstLine()) {
                            return;
                        }
                    }
                    // if the page cannot be scrolled up, focus the control of the first row

                    if (!owner.pageUp(true)) {
                        // When pageUp(true) reports false, focus goes to this column's control in
                        // row 0.
                        owner.getControl(0, column).requestFocusInWindow();
                    }

                    e.consume();
                    return;
                case KeyEvent.VK_PAGE_DOWN:
                    if (isCustomField) {
                        if (!((RadioView)component).isOnLastLine()) {
                            return;
                        }
                    }
                    // if the page cannot be scrolled down, focus the control of the last row

                    if (!owner.pageDown(true)) {
                        // When pageDown(true) reports false, focus goes to this column in the last
                        // row, using the same row count rule as Down.
                        owner.getControl((owner.isFixedRows() ? owner.visibleCount : owner.visibleRows) - 1, column).requestFocusInWindow();
                    }

                    e.consume();
                    return;
                case KeyEvent.VK_HOME:
                    if (isCustomField) {
                        if (!((RadioView)component).isOnFirstLine()) {
                            return;
                        }
                    }
                    else if (isTextField) {
                        // Home and End move the caret in a text field; for other controls the key
                        // is only consumed.
                        moveCaretToStart((JTextComponent)component);
                    }

                    e.consume();
                    return;
                case KeyEvent.VK_END:
                    if (isCustomField) {
                        if (!((RadioView)component).isOnLastLine()) {
                            return;
                        }
                    }
                    else if (isTextField) {
                        moveCaretToEnd((JTextComponent)component);
                    }

                    e.consume();
                    return;
            }
        }

        // An editor-consumed key is checked by its raw code; otherwise it is checked after
        // mapArrowKey.
        int keyCode = consumedByEditor ? e.getKeyCode() : owner.mapArrowKey(e.getKeyCode());
        if (keyCode == KeyEvent.VK_LEFT) {
            // check for caret position
            if (isTextField && (((JTextComponent)component).getCaretPosition() > 0) &&
                owner.vertical)
            {
                return;
            }
            else if (column == 0 && row == 0) {
                // first column of the first row
                owner.focusPrevious();
            }
            else
                component.transferFocusBackward();
            e.consume();
            return;
        }

        if (keyCode == KeyEvent.VK_RIGHT) {
            // check for caret position
            if (isTextField) {
                String text = ((JTextComponent)component).getText();
                // Right stays inside a text field while the caret is before the end of the text,
                // whatever the layout.
                if ((text != null) && (((JTextComponent)component).getCaretPosition() < text.length())) {
                    return;
                }
            }

            // The current last control hands off to the panel's focusNext instead of plain focus
            // traversal.
            if (owner.isCurrentControl(row, column)) {
                owner.focusNext();
            }
            else {
                component.transferFocus();
            }

            e.consume();
            return;
        }
    }

    private void moveCaretToEnd(JTextComponent textComponent) {
        String text = textComponent.getText();
        // Blank text leaves the caret where it is.
        if (StringUtils.isNotBlank(text)) {
            textComponent.setCaretPosition(text.length());
        }
    }

    private void moveCaretToStart(JTextComponent textComponent) {
        textComponent.setCaretPosition(0);
    }
}
