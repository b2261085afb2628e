package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BoundedRangeModel;
import javax.swing.ButtonModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * A group of fields that shows the rows of a table in a fixed number of lines of controls, one
 * control per column; a scroll bar moves the lines over the rows. The keys move the focus between
 * the controls, scroll the lines, and copy, cut, paste and clear whole rows (the rows clicked
 * beside the controls, or else the row of the focused line).
 */
public class FieldGroupPanel extends JPanel {

    private static final Logger logger = Logger.getLogger(FieldGroupPanel.class.getName());

    /** Gap around each control; a click there marks the line's row. */
    private static final int GAP = 2;

    /** The lines of controls, first to last. */
    final List<RowEntry> rows = new ArrayList<RowEntry>();

    /** Controls per line, one per column of the table. */
    final int columns;

    /** Number of lines. */
    int visibleRows;

    /** Number of lines that show a row of the table; the last lines stay empty when the table is short. */
    int visibleCount;

    /**
     * Whether the lines stand one below the other, so the arrow keys keep their meaning; otherwise
     * the lines stand side by side and Up/Down change places with Left/Right.
     */
    final boolean vertical;

    /** Whether the table has a fixed number of rows; otherwise one more line past the last row is usable for a new row. */
    private final boolean fixedRows;

    final JScrollBar scrollBar;

    /** Its value is the table row shown in the first line. */
    final BoundedRangeModel scrollModel;

    /** The table shown; null while none is bound. */
    TableModel dataSource;

    /** Moves whole rows of the table through the clipboard. */
    final RowTransfer tableModel = new RowTransfer();

    /** Line and column of the focused control, -1 when none. */
    int focusRow = -1;
    int focusCol = -1;

    /** Whether the row of the focused line is highlighted. */
    final ButtonModel rowSelection = new JToggleButton.ToggleButtonModel();

    /** Table rows marked for copy, cut and clear. */
    final ListSelectionModel selection = new DefaultListSelectionModel();

    /** The table row of the focused line, -1 when none. */
    private int currentRow = -1;

    private boolean focused = false;

    private final JPanel linePanel = new JPanel(new GridBagLayout());

    private final RowListener rowListener = new RowListener(this);

    private final TableModelListener modelListener = new TableModelListener() {
        @Override
        public void tableChanged(TableModelEvent e) {
            if (e.getType() == TableModelEvent.UPDATE && e.getFirstRow() != TableModelEvent.HEADER_ROW
                    && e.getLastRow() != Integer.MAX_VALUE) {
                for (int r = e.getFirstRow(); r <= e.getLastRow(); r++) {
                    rowListener.onRowChanged(r);
                }
            } else {
                updateScrollRange();
                rowListener.onRefresh();
                showRows();
            }
        }
    };

    public FieldGroupPanel(int columns, boolean vertical, boolean fixedRows) {
        super(new BorderLayout());
        this.columns = columns;
        this.vertical = vertical;
        this.fixedRows = fixedRows;
        scrollBar = new JScrollBar(vertical ? JScrollBar.VERTICAL : JScrollBar.HORIZONTAL);
        scrollModel = scrollBar.getModel();
        scrollModel.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                showRows();
            }
        });
        rowSelection.setSelected(true);
        linePanel.setOpaque(false);
        add(linePanel, BorderLayout.CENTER);
        add(scrollBar, vertical ? BorderLayout.EAST : BorderLayout.SOUTH);
        scrollBar.setVisible(false);

        setFocusable(true);
        addKeyListener(new FieldGroupKeyAdapter(this));
        addMouseWheelListener(new WheelScrollListener(this));
        linePanel.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                markRow(lineAt(SwingUtilities.convertPoint(linePanel, e.getPoint(), FieldGroupPanel.this)),
                        e.isShiftDown(), e.isControlDown());
            }
        });
    }

    /**
     * Adds a line of controls, one per column. The controls show the table row given to them by
     * {@link RowEntry#refresh()}.
     */
    public void addRow(List<? extends JComponent> controls) {
        int line = rows.size();
        RowEntry entry = new RowEntry(line);
        for (int col = 0; col < columns; col++) {
            JComponent control = controls.get(col);
            entry.addControl(control);
            control.addKeyListener(new FocusNavigationKeyAdapter(this, control, line, col));
            control.addFocusListener(new CellFocusAdapter(this, line, col));
            GridBagConstraints gc = new GridBagConstraints();
            gc.gridx = vertical ? col : line;
            gc.gridy = vertical ? line : col;
            gc.fill = GridBagConstraints.BOTH;
            gc.weightx = 1.0;
            gc.insets = new Insets(GAP, GAP, GAP, GAP);
            linePanel.add(control, gc);
        }
        rows.add(entry);
        visibleRows = rows.size();
        updateScrollRange();
        showRows();
    }

    /** Shows the given table; null shows none. */
    public void setDataSource(TableModel model) {
        if (dataSource != null) {
            dataSource.removeTableModelListener(modelListener);
        }
        dataSource = model;
        if (dataSource != null) {
            dataSource.addTableModelListener(modelListener);
        }
        selection.clearSelection();
        currentRow = -1;
        updateScrollRange();
        scrollModel.setValue(0);
        showRows();
    }

    private int getTableRowCount() {
        return dataSource == null ? 0 : dataSource.getRowCount();
    }

    private void updateScrollRange() {
        int size = fixedRows ? getTableRowCount() : getTableRowCount() + 1;
        int max = Math.max(size, visibleRows);
        int value = Math.min(scrollModel.getValue(), max - visibleRows);
        scrollModel.setRangeProperties(Math.max(0, value), visibleRows, 0, max, false);
        scrollBar.setBlockIncrement(Math.max(1, visibleRows));
        scrollBar.setVisible(size > visibleRows);
    }

    /** Gives each line the table row it shows now. */
    private void showRows() {
        int first = getScrollValue();
        visibleCount = Math.max(0, Math.min(visibleRows, getTableRowCount() - first));
        for (int line = 0; line < rows.size(); line++) {
            rows.get(line).setRowNumber(first + line);
        }
        repaint();
    }

    int getScrollValue() {
        return scrollModel.getValue();
    }

    boolean isFixedRows() {
        return fixedRows;
    }

    /**
     * With the lines side by side, Up and Left change places, and Down and Right; any other key
     * stays.
     */
    int mapArrowKey(int keyCode) {
        if (vertical) {
            return keyCode;
        }
        switch (keyCode) {
            case KeyEvent.VK_UP:
                return KeyEvent.VK_LEFT;
            case KeyEvent.VK_LEFT:
                return KeyEvent.VK_UP;
            case KeyEvent.VK_DOWN:
                return KeyEvent.VK_RIGHT;
            case KeyEvent.VK_RIGHT:
                return KeyEvent.VK_DOWN;
            default:
                return keyCode;
        }
    }

    /**
     * Gives the key to the component when it uses it itself (an open combo box list moves its
     * selection with the keys); returns whether it took it.
     */
    static boolean dispatchKey(Component component, KeyEvent e) {
        if (component instanceof JComboBox && ((JComboBox<?>) component).isPopupVisible()) {
            return true;
        }
        return e.isConsumed();
    }

    /** Whether the control is the first of the first line. */
    boolean isFirstControl(int row, int column) {
        return row == 0 && column == 0;
    }

    /** Whether the control is the last of the focused line. */
    boolean isCurrentControl(int row, int column) {
        return row == focusRow && column == columns - 1;
    }

    RowEntry getRow(int line) {
        return rows.get(line);
    }

    RowEntry getFirstRow() {
        return rows.get(0);
    }

    RowEntry getFocusedRow() {
        return rows.get(Math.max(focusRow, 0));
    }

    JComponent getControl(int row, int column) {
        return rows.get(row).getControl(column);
    }

    /** Moves the focus to the component after the panel; returns false when there is none. */
    boolean focusNext() {
        return focusOutside(true);
    }

    /** Moves the focus to the component before the panel; returns false when there is none. */
    boolean focusPrevious() {
        return focusOutside(false);
    }

    private boolean focusOutside(boolean forward) {
        Container root = getFocusCycleRootAncestor();
        if (root == null || rows.isEmpty()) {
            return false;
        }
        FocusTraversalPolicy policy = root.getFocusTraversalPolicy();
        Component start = forward ? rows.get(rows.size() - 1).getControl(columns - 1) : getControl(0, 0);
        Component c = start;
        // Walks the focus cycle past the panel's own controls; a cycle that comes back to the start
        // holds nothing else.
        for (int i = 0; i < 1000; i++) {
            c = forward ? policy.getComponentAfter(root, c) : policy.getComponentBefore(root, c);
            if (c == null || c == start) {
                return false;
            }
            if (!isInside(c)) {
                return c.requestFocusInWindow();
            }
        }
        return false;
    }

    /**
     * Scrolls the lines by the given number of rows; with select, the row then shown in the
     * focused line becomes the current row. Returns whether the lines moved.
     */
    boolean scrollBy(int delta, boolean select) {
        int old = getScrollValue();
        scrollModel.setValue(old + delta);
        boolean moved = getScrollValue() != old;
        if (moved && select && focusRow >= 0) {
            selectRow(getRow(focusRow).getRowNumber());
        }
        return moved;
    }

    boolean pageUp(boolean select) {
        return scrollBy(-visibleRows, select);
    }

    boolean pageDown(boolean select) {
        return scrollBy(visibleRows, select);
    }

    boolean scrollToStart(boolean select) {
        return scrollBy(-getScrollValue(), select);
    }

    boolean scrollToEnd(boolean select) {
        return scrollBy(scrollModel.getMaximum() - getScrollValue(), select);
    }

    /** Makes the table row the current row. */
    void selectRow(int rowNumber) {
        currentRow = rowNumber;
        repaint();
    }

    void clearSelection() {
        selection.clearSelection();
    }

    /**
     * Sets whether the panel holds the focus. Focus lost to another window (no opposite component)
     * keeps the highlight, as the focus comes back to the same control.
     */
    void setFocusState(boolean hasFocus, Component opposite) {
        focused = hasFocus || opposite == null;
        repaint();
    }

    /** Whether the component is the panel or stands in it. */
    boolean isInside(Component c) {
        return c != null && SwingUtilities.isDescendingFrom(c, this);
    }

    /** Bounds of the focused line in the panel, or null. */
    Rectangle getCurrentRowBounds() {
        return getLineBounds(focusRow);
    }

    /** Bounds of the lines whose rows are marked. */
    List<Rectangle> getSelectedRowBounds() {
        List<Rectangle> bounds = new ArrayList<Rectangle>();
        for (int line = 0; line < rows.size(); line++) {
            if (selection.isSelectedIndex(rows.get(line).getRowNumber())) {
                bounds.add(getLineBounds(line));
            }
        }
        return bounds;
    }

    private Rectangle getLineBounds(int line) {
        if (line < 0 || line >= rows.size()) {
            return null;
        }
        Rectangle bounds = null;
        for (int col = 0; col < columns; col++) {
            JComponent control = getControl(line, col);
            Rectangle r = SwingUtilities.convertRectangle(control.getParent(), control.getBounds(), this);
            r.grow(GAP, GAP);
            bounds = bounds == null ? r : bounds.union(r);
        }
        return bounds;
    }

    private int lineAt(Point p) {
        for (int line = 0; line < rows.size(); line++) {
            Rectangle r = getLineBounds(line);
            if (r != null && r.contains(p)) {
                return line;
            }
        }
        return -1;
    }

    /** A click beside a line's controls marks its row: Shift extends the marks from the current row, Ctrl toggles the row. */
    private void markRow(int line, boolean extend, boolean toggle) {
        requestFocusInWindow();
        if (line < 0 || line >= visibleCount) {
            return;
        }
        int rowNumber = rows.get(line).getRowNumber();
        if (extend && currentRow >= 0) {
            selection.setSelectionInterval(currentRow, rowNumber);
        } else if (toggle && selection.isSelectedIndex(rowNumber)) {
            selection.removeSelectionInterval(rowNumber, rowNumber);
        } else if (toggle) {
            selection.addSelectionInterval(rowNumber, rowNumber);
        } else {
            selection.setSelectionInterval(rowNumber, rowNumber);
            currentRow = rowNumber;
        }
        repaint();
    }

    /** The marked rows, or else the current row, that are rows of the table. */
    private int[] getTargetRows() {
        int count = getTableRowCount();
        List<Integer> list = new ArrayList<Integer>();
        if (!selection.isSelectionEmpty()) {
            for (int r = selection.getMinSelectionIndex(); r <= selection.getMaxSelectionIndex() && r < count; r++) {
                if (selection.isSelectedIndex(r)) {
                    list.add(r);
                }
            }
        } else if (currentRow >= 0 && currentRow < count) {
            list.add(currentRow);
        }
        int[] result = new int[list.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = list.get(i);
        }
        return result;
    }

    /** Empties the editable cells of the target rows. */
    void clearRows() {
        if (dataSource == null) {
            return;
        }
        for (int r : getTargetRows()) {
            for (int c = 0; c < dataSource.getColumnCount(); c++) {
                if (dataSource.isCellEditable(r, c)) {
                    dataSource.setValueAt(null, r, c);
                }
            }
        }
    }

    void copyRows() {
        int[] targets = getTargetRows();
        if (targets.length > 0) {
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(tableModel.exportRows(targets), null);
        }
    }

    void cutRows() {
        copyRows();
        clearRows();
    }

    /** Pastes the rows into the table from the first target row on (or the first row). */
    void pasteRows(Transferable transferable) {
        int[] targets = getTargetRows();
        tableModel.importRows(transferable, targets.length > 0 ? targets[0] : 0);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Color marked = UIManager.getColor("Table.selectionBackground");
        if (marked != null) {
            g.setColor(marked);
            for (Rectangle r : getSelectedRowBounds()) {
                g.fillRect(r.x, r.y, r.width, r.height);
            }
        }
        if (focused && rowSelection.isSelected()) {
            Rectangle r = getCurrentRowBounds();
            if (r != null) {
                g.setColor(ComponentBinder.activeRowColor);
                g.fillRect(r.x, r.y, r.width, r.height);
            }
        }
    }

    /**
     * Moves rows of the table through the clipboard as text: a line per row, the cells separated
     * by tabs, as spreadsheets take and give them.
     */
    class RowTransfer {

        boolean canImport(Transferable transferable) {
            return transferable != null && dataSource != null
                    && transferable.isDataFlavorSupported(DataFlavor.stringFlavor);
        }

        Transferable exportRows(int[] rowNumbers) {
            StringBuilder sb = new StringBuilder();
            for (int r : rowNumbers) {
                for (int c = 0; c < dataSource.getColumnCount(); c++) {
                    if (c > 0) {
                        sb.append('\t');
                    }
                    Object value = dataSource.getValueAt(r, c);
                    sb.append(value == null ? "" : value.toString());
                }
                sb.append('\n');
            }
            return new StringSelection(sb.toString());
        }

        /** Writes the rows into the editable cells from the given row on; rows past the table's end are left out. */
        void importRows(Transferable transferable, int firstRow) {
            String text;
            try {
                text = (String) transferable.getTransferData(DataFlavor.stringFlavor);
            } catch (Exception e) {
                logger.log(Level.WARNING, "clipboard not readable", e);
                return;
            }
            String[] lines = text.split("\r?\n");
            for (int i = 0; i < lines.length; i++) {
                int r = firstRow + i;
                if (r >= dataSource.getRowCount()) {
                    break;
                }
                String[] cells = lines[i].split("\t", -1);
                for (int c = 0; c < cells.length && c < dataSource.getColumnCount(); c++) {
                    if (dataSource.isCellEditable(r, c)) {
                        dataSource.setValueAt(cells[c], r, c);
                    }
                }
            }
        }
    }
}
