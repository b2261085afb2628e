/*
 * Presents the panel's items array as a two-column table, a selection flag and a title, reading
 * the rows from panel.items on every call. Each selection change fires tableDataChanged, which
 * reaches the panel's listener and refreshes its buttons.
 */
package unnamed;

/**
 * The data model that provides information on all available tax declarations
 * of the selected tax year.
 * 
 */
class DeclarationTableModel extends RenderedTableModel {

	final DataTransferPanel panel;

	DeclarationTableModel(DataTransferPanel owner) {
		super();
		this.panel = owner;
	}

	@Override
	public int getColumnType(int column) {
		if (column == 0) {
			return 5;
		} else {
			return 3;
		}
	}

	@Override
	public int getColumnCount() {
		return 2;
	}

	@Override
	public int getRowCount() {
		// A null items array, which occurs when no tax data model was created, gives an empty
		// table.
		if (panel.items != null) {
			return panel.items.length;
		}
		return 0;
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return (column == 0);
	}

	@Override
	public Object getValueAt(int row, int column) {
		if (row < 0 || row >= panel.items.length) {
			return null;
		}
		switch (column) {
		case 0:
			return new Boolean(panel.items[row].isSelected());
		case 1:
			return panel.items[row].getTitle();
		default:
			return null;
		}
	}

	@Override
	public void setValueAt(Object value, int row, int column) {
		if (row < 0 || row >= panel.items.length || column != 0) {
			return;
		}
		panel.items[row].setSelected(((Boolean) value).booleanValue());
		fireTableDataChanged();
	}

	public boolean hasSelection() {
		for (int i = 0; i < getRowCount(); i++) {
			if (panel.items[i].isSelected()) {
				return true;
			}
		}
		return false;
	}

	public void setAllSelected(boolean value) {
		for (int i = 0; i < getRowCount(); i++) {
			panel.items[i].setSelected(value);
		}
		fireTableDataChanged();
	}

	public void toggleSelection(int row, int column) {
		// do nothing if outside of scope
		if ((column <= 0) || (column >= getColumnCount())) {
			return;
		}
		if ((row < 0) || (row >= getRowCount())) {
			return;
		}
		panel.items[row].setSelected(!panel.items[row].isSelected());
		fireTableDataChanged();
	}
}
