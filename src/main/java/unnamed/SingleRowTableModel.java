package unnamed;

import java.util.Date;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * The table model of a {@link ComponentBinder}: the rows of its row handler and, with
 * {@code newRow}, one empty row after them in which typing adds a row. Holds the column widths
 * and a cell editor per column, chosen by the column class.
 */
class SingleRowTableModel extends AbstractTableModel {

    private final ComponentBinder binder;

    private final boolean newRow;

    private final int[] widths;

    private final BaseCellEditor[] editors;

    SingleRowTableModel(ComponentBinder binder, boolean newRow) {
        this.binder = binder;
        this.newRow = newRow;
        ComponentBinder.RowHandler handler = binder.rowHandler;
        widths = new int[handler.getColumnCount()];
        editors = new BaseCellEditor[handler.getColumnCount()];
        for (int i = 0; i < editors.length; i++) {
            widths[i] = 75;
            editors[i] = createEditor(handler.getColumnClass(i));
        }
        handler.addTableModelListener(new TableModelListener() {
            @Override
            public void tableChanged(TableModelEvent e) {
                fireTableChanged(new TableModelEvent(SingleRowTableModel.this, e.getFirstRow(), e.getLastRow(),
                        e.getColumn(), e.getType()));
            }
        });
    }

    private static BaseCellEditor createEditor(Class<?> type) {
        if (Integer.class.equals(type) || Long.class.equals(type)) {
            NumberCellEditor editor = new NumberCellEditor(RoundingType.ROUND_INTEGER.getId(), true, false);
            editor.alignRight();
            return editor;
        }
        if (Number.class.isAssignableFrom(type)) {
            return new NumberCellEditor(RoundingType.NOT_ROUND.getId(), true, false);
        }
        if (Boolean.class.equals(type)) {
            return new BooleanCellEditor(true);
        }
        if (Date.class.isAssignableFrom(type)) {
            return new DateCellEditor(null, true);
        }
        return new TableTextCellEditor(true, false);
    }

    /** Whether the empty row after the last one is shown: only when rows may be added. */
    private boolean hasNewRow() {
        return newRow && !binder.rowHandler.isReadOnly();
    }

    @Override
    public int getRowCount() {
        return binder.rowHandler.getRowCount() + (hasNewRow() ? 1 : 0);
    }

    @Override
    public int getColumnCount() {
        return binder.rowHandler.getColumnCount();
    }

    @Override
    public String getColumnName(int column) {
        return binder.rowHandler.getColumnName(column);
    }

    @Override
    public Class<?> getColumnClass(int column) {
        return binder.rowHandler.getColumnClass(column);
    }

    @Override
    public Object getValueAt(int row, int column) {
        return row < binder.rowHandler.getRowCount() ? binder.rowHandler.getValueAt(row, column) : null;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return row < binder.rowHandler.getRowCount() ? binder.rowHandler.isCellEditable(row, column) : hasNewRow();
    }

    /** A value typed into the empty row first adds the row. */
    @Override
    public void setValueAt(Object value, int row, int column) {
        if (row >= binder.rowHandler.getRowCount()) {
            binder.rowHandler.appendRow();
        }
        binder.rowHandler.setValueAt(value, row, column);
    }

    /** Shows the rows of the handler anew. */
    void reload() {
        fireTableDataChanged();
    }

    int getColumnWidth(int column) {
        return widths[column];
    }

    void setColumnWidth(int column, int width) {
        widths[column] = width;
    }

    /** The renderer whose look the header of the column takes: the table header's own. */
    TableCellRenderer getHeaderRenderer(int column) {
        return binder.table.getTableHeader().getDefaultRenderer();
    }

    BaseCellEditor getCellEditor(int column) {
        return editors[column];
    }
}
