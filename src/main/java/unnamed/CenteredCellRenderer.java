/*
 * Renders table cells with centered text and a two-pixel empty gap on the left and right, added
 * inside whatever border the default renderer chooses for the cell.
 */
package unnamed;

import java.awt.Component;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

public class CenteredCellRenderer extends DefaultTableCellRenderer {
	private static final Logger logger = Logger
			.getLogger(CenteredCellRenderer.class.getName());
	private static final Border cellPadding = BorderFactory
			.createEmptyBorder(0, 2, 0, 2);

	public CenteredCellRenderer() {
		super();
		setHorizontalAlignment(SwingConstants.CENTER);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table,
			Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
				row, column);
		// The superclass sets a fresh border on each call, so the padding wraps that border and
		// does not pile up across repeated renders.
		setBorder(BorderFactory.createCompoundBorder(getBorder(), cellPadding));
		return this;
	}
}
