/*
 * Editable grid bound to a ComponentBinder's table model. It adds row commands (insert, delete,
 * copy, cut, paste) that hand work to the binder's row handler. changeSelection records the anchor
 * cell and keeps a cloned copy of the selection model, and every row command reads that copy
 * rather than the live selection. A global key dispatcher turns Down on the last row, or Tab and
 * Enter on the last cell, into a model reload followed by selecting and editing the last row.
 * paintComponent draws an active-row band and a hover-row band beneath the cells.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Transferable;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.util.logging.Level;

import javax.swing.BorderFactory;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumnModel;

class GridTable extends JTable implements FocusOrdered, KeyEventDispatcher, FocusListener {
    /**
     * Set by readClipboard and read by pasteRows; null after a failed or rejected read.
     */
    private Transferable clipboardContents;
    /**
     * Cell last passed to changeSelection, or -1 before any selection; anchorRow also picks the
     * active-row band in paintComponent.
     */
    int anchorRow = -1;
    int anchorColumn = -1;
    /**
     * True only while moveToLastRow runs, so changeSelection leaves starting the edit to
     * moveToLastRow.
     */
    private boolean updating = false;
    private int hoverRow = -1;
    /**
     * Snapshot cloned at each changeSelection; stays null until then, and is not refreshed if the
     * live model is not a DefaultListSelectionModel.
     */
    private ListSelectionModel selectionModel;
    final ComponentBinder owner;

    public GridTable(ComponentBinder owner) {
        super(owner.tableModel);
        this.owner = owner;
        this.addFocusListener(this);

        // Separate instances receive enter/exit and motion events, but both write the same hover
        // row on this table.
        this.addMouseListener(new GridRowHoverListener(this));
        this.addMouseMotionListener(new GridRowHoverListener(this));
    }

    @Override
    protected TableColumnModel createDefaultColumnModel() {
        // Lets columns be hidden and restored by model index.
        return new HideableColumnModel();
    }

    public void configure() {
        getTableHeader().setReorderingAllowed(false);
        setBorder(BorderFactory.createEmptyBorder());
        // Swing client property that ends an active cell edit when the table loses focus.
        putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);

        setColumnSelectionAllowed(false);
        setRowSelectionAllowed(true);

        applyColumnWidths();
        applyHeaderRenderers();
        applyCellRenderers();
        registerColumnListener();

        // A plain grid draws only horizontal lines between rows.
        if (owner.plainGrid) {
            setShowGrid(false);
            setShowVerticalLines(false);
            setShowHorizontalLines(true);
        }

        // The focus manager sees key events before the focused component and keeps this dispatcher
        // until removeListeners removes it.
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(this);
        this.addMouseListener(owner.mouseHandler);
    }

    /**
     * Uninitialized config or the Kanton version adds 4 to the inherited height; otherwise 1.7
     * times the base font size with a floor of 22, e.g. 12 gives 20 and so 22, while 16 gives 27.
     */
    public int getRowHeight() {
        return AppConfig.isUninitialized() || AppConfig.getInstance().isKantonVersion()
                ? super.getRowHeight() + 4
                : Math.max(22, (int) (FontSizes.baseFontSize * 1.7));
    }

    public void removeListeners() {
        this.removeFocusListener(this);
        KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(this);
    }

    private void applyColumnWidths() {
        for (int i = 0; i < getColumnCount(); i++) {
            getColumnModel().getColumn(i).setPreferredWidth(owner.tableModel.getColumnWidth(i));
        }
    }

    private void applyHeaderRenderers() {
        int cc = getColumnCount();
        for (int i = 0; i < cc; i++) {
            // Each header renderer from the model is wrapped before it is installed.
            MultiLineTableCellRenderer mltcr = new MultiLineTableCellRenderer(owner.tableModel.getHeaderRenderer(i));
            getColumnModel().getColumn(i).setHeaderRenderer(mltcr);
        }
    }

    private void applyCellRenderers() {
        for (int i = 0; i < getColumnCount(); i++) {
            // The same editor object serves as both renderer and editor for its column.
            BaseCellEditor re = owner.tableModel.getCellEditor(i);
            getColumnModel().getColumn(i).setCellRenderer(re);
            getColumnModel().getColumn(i).setCellEditor(re);
        }
    }

    /**
     * Runs on focus gain. With no anchor yet, it selects the first editable cell in the first row
     * the handler does not report locked, disabled or hidden, and returns without updating the
     * buttons. Otherwise, or when no such cell exists, it turns each -1 anchor part into 0,
     * updates the insert and delete buttons for that row, and reselects it.
     */
    public void selectInitialCell() {
        if ((anchorRow == -1) && (anchorColumn == -1)) {
            for (int r = 0; r < getRowCount(); r++) {
                if (owner.rowHandler != null
                        && (owner.rowHandler.isRowLocked(r)
                        || owner.rowHandler.isRowDisabled(r)
                        || owner.rowHandler.isRowHidden(r)))
                    continue;
                for (int c = 0; c < getColumnCount(); c++) {
                    if (getModel().isCellEditable(r, c)) {
                        changeSelection(r, c, false, false);
                        return;
                    }
                }
            }
        }
        if (anchorRow == -1) {
            anchorRow = 0;
        }

        if (anchorColumn == -1) {
            anchorColumn = 0;
        }
        updateButtons(anchorRow);
        changeSelection(anchorRow, anchorColumn, false, false);
    }

    private void updateButtons(int row) {
        boolean enabled = ComponentBinder.isRowEnabled(owner, row);
        owner.deleteButton.setEnabled(enabled);
        owner.insertButton.setEnabled(enabled);
    }

    /**
     * Marks every snapshot-selected index first, then calls deleteRow for each marked index in
     * ascending order and fires a full data-changed event.
     */
    public void deleteSelectedRows() {
        if (selectionModel != null) {
            boolean[] rowsToDelete = new boolean[getRowCount()];
            for (int row = 0; row < getRowCount(); row++) {
                if (selectionModel.isSelectedIndex(row)) {
                    rowsToDelete[row] = true;
                }
            }
            for (int i = 0; i < rowsToDelete.length; i++) {
                if (rowsToDelete[i]) {
                    owner.rowHandler.deleteRow(i);
                }
            }
            owner.tableModel.fireTableDataChanged();
        }
    }

    /**
     * A one-row table goes through deleteSelectedRows. Otherwise the handler deletes the snapshot
     * selection and the anchor row is clamped to the new last row, e.g. anchor 5 with 4 rows left
     * selects row 3; with no rows left nothing is selected.
     */
    public void deleteSelection() {
        if (getRowCount() == 1) {
            deleteSelectedRows();
        } else {
            if (selectionModel != null) {
                owner.rowHandler.deleteRows(selectionModel);
                revalidate();
                int row = Math.min(anchorRow, getRowCount() - 1);
                if (row >= 0) {
                    changeSelection(row, anchorColumn, false, false);
                }
            }
        }
    }

    /**
     * Beyond the normal selection, it stores the anchor, clones the selection model as the
     * snapshot used by the row commands, and starts editing the cell and focuses its editor.
     */
    public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend) {
        super.changeSelection(rowIndex, columnIndex, toggle, extend);
        this.anchorRow = rowIndex;
        this.anchorColumn = columnIndex;

        if (getSelectionModel() instanceof DefaultListSelectionModel) {
            try {
                selectionModel = (ListSelectionModel) ((DefaultListSelectionModel) getSelectionModel()).clone();
            } catch (CloneNotSupportedException e) {
                ComponentBinder.logger.log(Level.WARNING, "unexpected", e);
            }
        }
        if (!isUpdating() && editCellAt(rowIndex, columnIndex)) {
            getEditorComponent().requestFocusInWindow();

        }

    }

    /**
     * Inserts before the active row as adjusted by the handler, using a one-row selection model at
     * that index. An index equal to the row count appends instead, e.g. 3 rows with nothing
     * selected gives active row 3. It then reselects that row in the anchor column.
     */
    public void insertRow() {
        int rowSelected = getActiveRow();

        int selectedIndex = owner.rowHandler.adjustRowIndex(rowSelected);
        if (selectedIndex != rowSelected) {
            rowSelected = selectedIndex;
        }

        if (rowSelected == getRowCount()) {
            owner.rowHandler.appendRow();
        } else {
            DefaultListSelectionModel sm = new DefaultListSelectionModel();
            sm.setSelectionInterval(rowSelected, rowSelected);
            owner.rowHandler.insertRowAt(sm);
        }
        revalidate();
        requestFocusInWindow();
        changeSelection(rowSelected, anchorColumn, false, false);
    }

    public void copySelection() {
        if (selectionModel != null) {
            Transferable transferable = owner.rowHandler.copyRows(selectionModel);
            // The handler-built Transferable goes to the system clipboard with no owner to notify.
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(transferable, null);
            revalidate();
        }
    }

    public void cutSelection() {
        if (selectionModel != null) {
            Transferable transferable = owner.rowHandler.cutRows(selectionModel);
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(transferable, null);
        }
    }

    /**
     * Pastes whatever readClipboard last stored. When adjustRowIndex moves the active row, a
     * one-row selection at the new index replaces the snapshot, and that row is selected
     * afterwards.
     */
    public void pasteRows() {
        int row = getActiveRow();

        int newRow = owner.rowHandler.adjustRowIndex(row);
        if (newRow != row) {
            DefaultListSelectionModel sm = new DefaultListSelectionModel();
            sm.setSelectionInterval(newRow, newRow);
            owner.rowHandler.pasteRows(clipboardContents, sm);
            row = newRow;
        } else {
            owner.rowHandler.pasteRows(clipboardContents, selectionModel);
        }

        revalidate();
        changeSelection(row, anchorColumn, false, false);
    }

    public boolean readClipboard() {
        try {
            // A clipboard that cannot be read clears clipboardContents and is rejected.
            try {
                clipboardContents = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);
            } catch (Exception e) {
                clipboardContents = null;
                return false;
            }
            // Rejected contents, or an IllegalStateException from this check, fall through to
            // clear the stored contents and return false.
            if (owner.rowHandler.acceptClipboard(clipboardContents)) {
                return true;
            }
        } catch (IllegalStateException e) {
        }
        clipboardContents = null;
        return false;
    }

    private void registerColumnListener() {
        // One listener instance is shared by all columns and gets property changes from each of
        // them.
        ColumnWidthListener clw = new ColumnWidthListener(owner);
        for (int i = 0; i < getColumnCount(); i++) {
            getColumnModel().getColumn(i).addPropertyChangeListener(clw);
        }
    }

    public boolean isUpdating() {
        return updating;
    }

    /**
     * Does nothing while AppConfig.isUsingU() is true or the handler is read-only. With updating
     * set, changeSelection only selects. After the reload the last row is picked, e.g. 6 rows
     * gives row 5, in the anchor column when atLastColumn is true and column 0 otherwise, and then
     * editing starts here.
     */
    public void moveToLastRow(boolean atLastColumn) {
        if (!(AppConfig.isUsingU()) && !owner.rowHandler.isReadOnly()) {
            updating = true;
            owner.tableModel.reload();
            int lastRow = getRowCount() - 1;
            int col = atLastColumn ? anchorColumn : 0;
            changeSelection(lastRow, col, false, false);
            if (editCellAt(lastRow, col)) {
                getEditorComponent().requestFocusInWindow();
            }
            updating = false;
        }
    }

    public boolean dispatchKeyEvent(KeyEvent e) {
        // Down on the last row, or Tab or Enter on the last cell without Shift, moves to the new
        // last row. Only keys aimed at this table or its editor are handled; returning true
        // consumes the key.
        if (!SwingUtilities.isDescendingFrom(e.getComponent(), this)) {
            return false;
        }
        // getActiveRow is the lowest selected index, so a multi-row selection counts as on the
        // last row only when its top row is the last one.
        if ((e.getID() == KeyEvent.KEY_PRESSED) && (e.getKeyCode() == KeyEvent.VK_DOWN)
                && (getActiveRow() == getRowCount() - 1)) {
            moveToLastRow(true);
            return true;
        } else if (e.getID() == KeyEvent.KEY_PRESSED &&
                (e.getKeyCode() == KeyEvent.VK_TAB || e.getKeyCode() == KeyEvent.VK_ENTER)) {
            boolean shift = e.isShiftDown();
            if ((getActiveRow() == getRowCount() - 1) && (anchorColumn == getColumnCount() - 1) && !shift) {
                moveToLastRow(false);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the snapshot's lowest selected index, or -1 when it is empty. Without a snapshot it
     * returns the table's selected row, or the row count when none is selected, which makes
     * insertRow append.
     */
    public int getActiveRow() {
        if (selectionModel != null) {
            return selectionModel.getMinSelectionIndex();
        } else {
            int selectedRow = super.getSelectedRow();
            if (selectedRow == -1) {
                selectedRow = getRowCount();
            }
            return selectedRow;
        }
    }

    @Override
    public int getFocusOrder() {
        return owner.rowCounter.getCount();
    }

    public void focusGained(FocusEvent e) {
        selectInitialCell();
    }

    public void focusLost(FocusEvent e) {
    }

    /**
     * Stores the row, returns whether it differed from the previous one, and on a change queues an
     * invalidate and repaint on the event thread. The listener repaints as well when this returns
     * true.
     */
    final boolean updateHoverRow(int hoverRow) {
        final boolean changed = this.hoverRow != hoverRow;
        this.hoverRow = hoverRow;
        if (changed) {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    invalidate();
                    repaint();
                }
            });
        }
        return changed;
    }

    protected final void paintComponent(Graphics g) {
        // Bands are drawn on a copy so colour changes do not leak into the cell painting done with
        // g.
        Graphics gr = g.create();
        gr.setColor(getBackground());
        gr.fillRect(0, 0, getWidth(), getHeight());

        int activeRow = this.anchorRow;
        if (activeRow != -1) {
            // Only the y and height of the cell rect are used; the band spans the full table
            // width.
            Rectangle r = getCellRect(activeRow, 0, false);
            if (r != null) {
                gr.setColor(ComponentBinder.activeRowColor);
                gr.fillRect(0, r.y, getWidth(), r.height);
            }
        }
        if (hoverRow != -1 && hoverRow != activeRow) {
            Rectangle r = getCellRect(hoverRow, 0, false);
            if (r != null) {
                gr.setColor(ComponentBinder.hoverRowColor);
                gr.fillRect(0, r.y, getWidth(), r.height);
            }
        }
        gr.dispose();
        // JTable's UI fills the background only for opaque components, so clearing opacity keeps
        // the bands visible under the cells.
        setOpaque(false);
        super.paintComponent(g);
        setOpaque(false);
    }
}
