/*
 * Follows the mouse over the table, tells FileTable which row to draw as hovered, and repaints the
 * old and new rows so only one hover bar shows.
 */
package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputAdapter;

final class HoverTracker extends MouseInputAdapter {
	/**
	 * Last row marked as hovered; it is kept when the pointer leaves the rows, so it can still be
	 * repainted.
	 */
	private int hoverRow = -1;
	final FileTable table;

	HoverTracker(FileTable fileTable) {
		this.table = fileTable;
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		int newHoverRow = table.rowAtPoint(e.getPoint());
		if (hoverRow != newHoverRow && hoverRow != -1) {
			table.repaintRow(hoverRow);
		}
		if (newHoverRow != -1) {
			table.setHoverRow(newHoverRow);
			if (hoverRow != -1) {
				table.repaintRow(hoverRow);
			}
			table.repaintRow(newHoverRow);
			hoverRow = newHoverRow;
		}
		else {
			table.setHoverRow(-1);
			if (hoverRow != -1) {
				table.repaintRow(hoverRow);
			}
		}
	}

	@Override
	public void mouseExited(MouseEvent e) {
		if (hoverRow != -1) {
			table.repaintRow(hoverRow);
		}
		table.setHoverRow(-1);
		if (hoverRow != -1) {
			table.repaintRow(hoverRow);
		}
	}
}
