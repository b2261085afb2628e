/*
 * Reports the table row under the mouse pointer to a GridTable on enter and move, and -1 on exit.
 * The listener invalidates and repaints the table only when updateHoverRow says the hover row
 * changed.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class GridRowHoverListener extends MouseAdapter {

    final GridTable table;

    GridRowHoverListener(GridTable table) {
        this.table = table;
    }

    public void mouseEntered(MouseEvent e) {
        if (table.updateHoverRow(rowAt(e))) {
            refreshTable();
        }
    }

    public void mouseExited(MouseEvent e) {
        if (table.updateHoverRow(-1)) {
            refreshTable();
        }
    }

    public void mouseMoved(MouseEvent e) {
        if (table.updateHoverRow(rowAt(e))) {
            refreshTable();
        }
    }

    private int rowAt(MouseEvent e) {
        // rowAtPoint returns -1 when the point is below the last row, which clears the hover band.
        return table.rowAtPoint(e.getPoint());
    }

    private void refreshTable() {
        table.invalidate();
        table.repaint();
    }
}
