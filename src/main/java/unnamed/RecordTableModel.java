package unnamed;

import javax.swing.table.AbstractTableModel;

/**
 * Swing table model over the rows a table builder maps: one row per value group of the extended
 * record, one column per column name of the record, headed by the key of the schema item at the
 * same index (the column's title) where there is one. A cell holds the value of the group's record
 * at the column index; it can be edited where that record is not read-only. The builder hands each
 * newly mapped record over through setRecord; until then the model is empty.
 */
public class RecordTableModel extends AbstractTableModel {

    private ExtendedValueRecord record;

    /** Shows the rows of the given record; the columns may change with it. */
    public void setRecord(ExtendedValueRecord record) {
        this.record = record;
        fireTableStructureChanged();
    }

    @Override
    public int getRowCount() {
        return record == null ? 0 : record.getMaxLength();
    }

    @Override
    public int getColumnCount() {
        return record == null || record.getNames() == null ? 0 : record.getNames().size();
    }

    @Override
    public String getColumnName(int column) {
        ItemSchema schema = record.getSchema();
        if (schema != null && column < schema.getCount() && schema.getItem(column).getKey() != null) {
            return schema.getItem(column).getKey();
        }
        return record.getNames().get(column);
    }

    /** The class all values of the column share, or Object when they differ or all are empty. */
    @Override
    public Class<?> getColumnClass(int column) {
        Class<?> common = null;
        for (int row = 0; row < getRowCount(); row++) {
            Object value = getValueAt(row, column);
            if (value == null) {
                continue;
            }
            if (common == null) {
                common = value.getClass();
            } else if (common != value.getClass()) {
                return Object.class;
            }
        }
        return common == null ? Object.class : common;
    }

    @Override
    public Object getValueAt(int row, int column) {
        ValueRecord cell = getCell(row, column);
        return cell == null ? null : cell.getValue();
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        ValueRecord cell = getCell(row, column);
        return cell != null && !cell.isVisible();
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        ValueRecord cell = getCell(row, column);
        if (cell != null && cell.setValue(value)) {
            fireTableCellUpdated(row, column);
        }
    }

    private ValueRecord getCell(int row, int column) {
        ValueGroup group = record == null ? null : record.getGroup(row);
        if (group == null || column >= group.size()) {
            return null;
        }
        return group.getValueAt(column);
    }
}
