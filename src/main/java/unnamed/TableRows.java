/*
 * Static helpers that work out a JTable row's rectangle across the table's inner width and scroll
 * the table so that row is visible.
 */
package unnamed;

import java.awt.Insets;
import java.awt.Rectangle;
import java.util.logging.Logger;

import javax.swing.JTable;

public abstract class TableRows {

    private final static Logger logger = Logger.getLogger(TableRows.class.getName());

    private TableRows() {
        super();
    }

    public static Rectangle getCellBounds(JTable table, int row) {
        checkRow(table, row);
        // Column -1 is outside the column range, so only the row's y and height are used; x and
        // width are set below.
        Rectangle bounds = table.getCellRect(row, -1, true);
        Insets insets = table.getInsets();
        bounds.x = insets.left;
        // For example, a table 500 wide with left and right insets of 2 gives x=2 and width=496.
        bounds.width = table.getWidth() - insets.left - insets.right;
        return bounds;
    }

    public static void scrollToRow(JTable table, int row) {
        ComponentScroller.scrollIntoView(table, getCellBounds(table, row));
    }

    private static void checkRow(JTable table, int row) {
        // Row indices outside 0..getRowCount()-1 throw IndexOutOfBoundsException before any
        // geometry is computed.
        if (row < 0) {
            throw new IndexOutOfBoundsException(row + " < 0");
        }
        if (row >= table.getRowCount()) {
            throw new IndexOutOfBoundsException(row + " >= " + table.getRowCount());
        }
    }

}
