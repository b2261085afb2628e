/*
 * Provides a panel whose border follows a cell position. Any position other than the no-border
 * value selects a table cell border. Otherwise the border of a fresh indicator label is used.
 * After the normal Swing painting, the border painter draws over the panel.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.util.logging.Logger;

import javax.swing.JPanel;
import javax.swing.plaf.basic.BasicPanelUI;

public class TableBorderPanel extends JPanel {

	private static final Logger logger = Logger.getLogger(TableBorderPanel.class.getName());

	private CellPosition tableBorder = CellPosition.NO_TABLE_BORDER;

	private TableBackground tableBackground = TableBackground.NO_TABLE_BACKGROUND;

	public TableBorderPanel() {

		super(new BorderLayout());
		this.setUI(new BasicPanelUI());
	}

	/**
	 * Default ui refuses to do anything.
	 */
	@Override
	public void updateUI() {
	}

	@Override
	public void paint(Graphics g) {

		super.paint(g);

		BorderPainter.paint(g, this);
	}

	private boolean hasTableBorder() {

		// A null position counts as having no border, the same as the explicit no-border value.
		return getTableBorder() != null && getTableBorder() != CellPosition.NO_TABLE_BORDER;
	}

	public CellPosition getTableBorder() {

		return tableBorder;
	}

	public void setTableBorder(CellPosition tableBorder) {

		this.tableBorder = tableBorder;

		if (hasTableBorder()) {
			setBorder(TableBorders.getCellBorder(getTableBorder()));
		} else {
			setBorder(new IndicatorLabel().getBorder());
		}
	}
}
