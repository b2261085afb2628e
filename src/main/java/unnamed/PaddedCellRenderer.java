/*
 * Left-aligns table cell text and adds two pixels of horizontal padding inside whatever border the
 * superclass chooses for the cell.
 */
package unnamed;

import java.awt.Component;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

public class PaddedCellRenderer extends DefaultTableCellRenderer {
	private static final Logger logger = Logger.getLogger(PaddedCellRenderer.class.getName());

	private static final Border padding = BorderFactory.createEmptyBorder(0, 2, 0, 2);

	public PaddedCellRenderer() {
		setHorizontalAlignment(LEFT);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table,
			Object value,
			boolean isSelected,
			boolean hasFocus,
			int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row,
				column);
		// The superclass sets its focus or no-focus border on each call, so the padding is wrapped
		// around that border each time instead of being stacked once.
		setBorder(BorderFactory.createCompoundBorder(getBorder(), padding));

		return this;
	}

}
