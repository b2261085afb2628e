/*
 * Sorts the file table when a header is clicked, keeping one direction flag per column so that
 * repeated clicks alternate the direction. Each sort first ends any running edit, then sorts the
 * model and refreshes the header captions.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;

class HeaderClickHandler extends MouseAdapter {
	private FileTable table;
	private FileTableModel model;
	/**
	 * Sized from the model's column count at construction, so a column index beyond that count is
	 * out of range.
	 */
	private boolean[] columnDescending;

	/////////////////////////////////////////////////////////////////////////////////////
	public HeaderClickHandler(FileTable table) {
		this.table = table;
		this.model = (FileTableModel) table.getModel();
		this.columnDescending = new boolean[model.getColumnCount()];
		table.getTableHeader().addMouseListener(this);
	}

	/////////////////////////////////////////////////////////////////////////////////////
	public void toggleSort(int columnIndex, boolean descending) {
		if (table.isEditing()) {
			// Ending the edit first keeps a typed value from being written to whichever row ends
			// up at the edited position after sorting.
			table.getCellEditor().stopCellEditing();
		}
		if (descending) {
			this.columnDescending[columnIndex] = true;
		}
		else {
			// Flags start false, so the first click on a column flips the flag to true and sorts
			// descending, and the next click sorts ascending.
			this.columnDescending[columnIndex] = ! this.columnDescending[columnIndex];
		}
		model.sortByColumn(columnIndex, this.columnDescending[columnIndex]);
		table.refreshHeaderValues();
	}

	/////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void mouseClicked(MouseEvent e) {
		int viewColumn = ((JTableHeader) e.getSource()).columnAtPoint(e.getPoint());
		// Sort?
		if (viewColumn != -1) {
			toggleSort(viewColumn, false);
		}
	}
}
