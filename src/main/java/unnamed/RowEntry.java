package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * One line of controls that shows a row of a table; the row number tells which table row it
 * shows.
 */
class RowEntry {

	private final List<JComponent> controls = new ArrayList<JComponent>();

	private int rowNumber;

	RowEntry(int rowNumber) {
		this.rowNumber = rowNumber;
	}

	/**
	 * Whether the control stands in a table row (its row count is set) rather than alone on the
	 * page.
	 */
	static boolean isRowEntry(FormControl control) {
		return control.getCount() >= 0;
	}

	int getRowNumber() {
		return rowNumber;
	}

	void setRowNumber(int rowNumber) {
		this.rowNumber = rowNumber;
		refresh();
	}

	void addControl(JComponent control) {
		controls.add(control);
	}

	JComponent getControl(int column) {
		return controls.get(column);
	}

	/**
	 * Tells the controls of the line which table row they show and repaints them.
	 */
	void refresh() {
		for (JComponent control : controls) {
			if (control instanceof FormControl) {
				((FormControl) control).setSelectedRow(rowNumber);
			}
			control.revalidate();
			control.repaint();
		}
	}
}
