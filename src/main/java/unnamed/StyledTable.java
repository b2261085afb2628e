/*
 * A table that allows single-row selection only, never reports a hover row, and takes the cell
 * renderer and editor for each column from a RenderedTableModel.
 */
package unnamed;

import java.util.logging.Logger;

import javax.swing.ListSelectionModel;

public abstract class StyledTable extends HighlightTable {

	private static final Logger log = Logger.getLogger(StyledTable.class.getName());

	/**
	 * creates the table for the given model and sets up the selection and the column renderers
	 */
	public StyledTable(RenderedTableModel model) {
		super(model);
		configureSelection();
		configureColumns();
	}

	@Override
	protected int getHoverRow() {
		return -1;
	}

	@Override
	public int getRowHeight() {
		// For example, a base height of 16 becomes 20. Outside the uninitialized and Kanton cases
		// it is raised to at least baseFontSize times 1.7, truncated, so a base font size of 14
		// gives max(20, 23) = 23.
		int rowHeight = super.getRowHeight() + 4;
		if (AppConfig.isUninitialized() || AppConfig.getInstance().isKantonVersion()) {
			return rowHeight;
		} else {
			return Math.max(rowHeight, (int) (FontSizes.baseFontSize * 1.7));
		}
	}

	protected void configureSelection() {
		setColumnSelectionAllowed(false);
		setRowSelectionAllowed(true);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}

	/**
	 * Message to table to refresh data display
	 */
	public abstract void refresh();

	private void configureColumns() {
		MultiLineTableCellRenderer headerRenderer = new MultiLineTableCellRenderer();
		int nCols = getColumnCount();
		for (int iCol = 0; iCol < nCols; iCol++) {
			// The same BaseCellEditor object serves each column as both renderer and editor, and
			// one header renderer is shared by all columns. The model must be a
			// RenderedTableModel, or this cast fails.
			BaseCellEditor renderer = ((RenderedTableModel) getModel()).getRenderer(iCol);
			getColumnModel().getColumn(iCol).setCellRenderer(renderer);
			getColumnModel().getColumn(iCol).setCellEditor(renderer);
			getColumnModel().getColumn(iCol).setHeaderRenderer(headerRenderer);
		}
	}
}
