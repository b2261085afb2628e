/*
 * Renders cells transparently, in the table's normal text color and without a focus border, so the
 * selection and hover bars painted by FileTable show through.
 */
package unnamed;

import java.awt.Component;
import java.util.logging.Logger;

import javax.swing.JTable;

public class StyledCellRenderer extends PaddedCellRenderer {
	@SuppressWarnings("unused")
	private static final Logger logger = Logger.getLogger(StyledCellRenderer.class.getName());

	public StyledCellRenderer() {
		super();
	}

	@Override
	public Component getTableCellRendererComponent(JTable table,
			Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// Don't use selection highlight here
		super.getTableCellRendererComponent(table, value, isSelected, false, row, column);

		setOpaque(false);

		setForeground(table.getForeground());
		return this;
	}
}
