/*
 * Adapts the dialog's SteDataSource to a six-column table: column 0 is a checkbox bound to each
 * row's active flag, and columns 1 to 5 show text. The model holds no rows itself; every read and
 * write goes to owner.model, and each change fires fireTableDataChanged so the dialog's listener
 * refreshes its buttons.
 */
package unnamed;

/**
 * This <tt>SteTableModel</tt> extends
 * <tt>RenderedTableModel</tt> to display
 * a selectable list of tax
 * declarations in a JTable.
 */
class SteTableModel extends RenderedTableModel {

    /**
     * Holds the five localized headers of the text columns; the dialog also fills its search combo
     * from this array, so its order must match columns 1 to 5.
     */
    private String[] columnNames;

    final SelectSteDialog owner;

    SteTableModel(SelectSteDialog owner) {
        this.columnNames = new String[] {
            SelectSteDialog.localize("Name"),
            SelectSteDialog.localize("Vorname"),
            SelectSteDialog.localize("PLZ"),
            SelectSteDialog.localize("Ort"),
            SelectSteDialog.localize("Jahr")
        };
        this.owner = owner;
    }

    public String[] getColumnNames() {
        return columnNames;
    }

    @Override
    public int getColumnType(int col) {
        // the first column holds the selection checkbox
        if (col == 0) {
            return 5;
        }
        return 3;
    }

    @Override
    public String getColumnName(int col) {
        // Table column n uses columnNames[n - 1]; column 0 gets a blank header and any other index
        // an empty one.
        switch (col) {
            case 0:
                return " ";
            case 1:
                return columnNames[0];
            case 2:
                return columnNames[1];
            case 3:
                return columnNames[2];
            case 4:
                return columnNames[3];
            case 5:
                return columnNames[4];
        }
        return "";
    }

    @Override
    public int getColumnCount() {
        return 6;
    }

    @Override
    public int getRowCount() {
        // With no data source the table is empty, which also keeps the loops below from touching a
        // null source.
        if (owner.model != null) {
            return owner.model.count();
        } else {
            return 0;
        }
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        // Only the checkbox column is editable; text cells are toggled by SteTable's click handler
        // instead.
        return (col == 0);
    }

    @Override
    public Object getValueAt(int row, int col) {
        if (owner.model == null) {
            return null;
        }

        switch (col) {
            case 0:
                return new Boolean(owner.model.isActive(row));
            case 1:
                // The leading space pads the cell text; SteTable's search trims it off before
                // comparing.
                return " " + owner.model.getName(row);
            case 2:
                return " " + owner.model.getFirstName(row);
            case 3:
                return " " + owner.model.getNote(row);
            case 4:
                return " " + owner.model.getExtra(row);
            case 5:
                return " " + owner.model.getAhvNumber(row);
        }
        return null;
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
        if (col == 0) {
            // Fires a full data change rather than a single-cell update, so the dialog's button
            // check runs again.
            owner.model.setActive(row, (Boolean) value);
            fireTableDataChanged();
        }
    }

    public boolean hasSelection() {
        for (int i = 0; i < getRowCount(); i++) {
            if (owner.model.isActive(i)) {
                return true;
            }
        }
        return false;
    }

    public void setAllSelected(boolean flag) {
        for (int i = 0; i < getRowCount(); i++) {
            owner.model.setActive(i, flag);
        }
        fireTableDataChanged();
    }

    public int countSelected() {
        int retVal = 0;
        for (int i = 0; i < getRowCount(); i++) {
            if (owner.model.isActive(i)) {
                retVal++;
            }
        }
        return retVal;
    }

    public void toggleRow(int row, int col) {
        // Column 0 is excluded because edits there arrive through setValueAt; rows out of range,
        // such as -1 from a click outside the rows, are ignored.
        if (col > 0 && col < getColumnCount() && row >= 0 && row < getRowCount()) {
            owner.model.setActive(row, !owner.model.isActive(row));
            fireTableDataChanged();
        }
    }
}
