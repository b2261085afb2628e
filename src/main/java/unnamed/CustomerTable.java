/*
 * Shows a CustomerTableModel as a single-selection table whose column widths, renderers and
 * selection colour depend on AppConfig. After construction, configureColumns must be called once.
 * It addresses columns by index, so its branches rely on the model's column count: 5 in JP type,
 * otherwise 5 or 6. Every settled row selection, whether by the user or by restoreSelection,
 * passes through a selection listener into model.setSelectedRow. A double-click also fires the
 * "openDocument" action from the model's context.
 */
package unnamed;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The derived JTable is necessary to interprete
 * the coordinates of the mouse cursor to customize the
 * tooltip text for special information
 */
class CustomerTable extends JTable {
	/**
	 * Kept next to the JTable's own model so the model-specific methods can be called without a
	 * cast.
	 */
	CustomerTableModel model;

	public CustomerTable(CustomerTableModel model) {
		super(model);
		this.model = model;
	}

	private static boolean isOldJava() {
		// Matches any version string containing "1.4.": "1.4.2" gives true and "1.8.0_202" gives
		// false.
		return System.getProperty("java.version").indexOf("1.4.") != -1;
	}

	/**
	 * Configures header and cell renderers, column widths, selection handling and listeners.
	 */
	public void configureColumns() {
		if (AppConfig.getInstance().getModuleInfo() == ModuleCode.FR) {
			setSelectionBackground(new Color(133, 93, 254));
		}

		MultiLineTableCellRenderer headerRenderer = new MultiLineTableCellRenderer();
		getColumnModel().getColumn(0).setHeaderRenderer(headerRenderer);
		
		// On Java 1.4 the index column gets a small preferred width.
		if (isOldJava()) {
			getColumnModel().getColumn(0).setPreferredWidth(2);
		}
		
		boolean hasExtra = model.hasExtraColumn();
		if (AppConfig.getInstance().isJpType()) {
			getColumnModel().getColumn(1).setHeaderRenderer(headerRenderer);
			getColumnModel().getColumn(2).setHeaderRenderer(headerRenderer);
			getColumnModel().getColumn(3).setHeaderRenderer(headerRenderer);
			getColumnModel().getColumn(1).setPreferredWidth(850);
			getColumnModel().getColumn(2).setPreferredWidth(120);
			getColumnModel().getColumn(3).setPreferredWidth(650);
			// In this layout column 2 holds the postcode, which is centred; the text columns get a
			// leading space from the model instead.
			getColumnModel().getColumn(2).setCellRenderer(new CenteredCellRenderer());
			if (hasExtra) {
				getColumnModel().getColumn(4).setHeaderRenderer(headerRenderer);
				getColumnModel().getColumn(4).setPreferredWidth(1000);
			}
		}
		else {
			getColumnModel().getColumn(1).setHeaderRenderer(headerRenderer);
			getColumnModel().getColumn(2).setHeaderRenderer(headerRenderer);
			getColumnModel().getColumn(3).setHeaderRenderer(headerRenderer);
			getColumnModel().getColumn(4).setHeaderRenderer(headerRenderer);
			getColumnModel().getColumn(1).setPreferredWidth(550);
			getColumnModel().getColumn(2).setPreferredWidth(550);
			getColumnModel().getColumn(3).setPreferredWidth(120);
			getColumnModel().getColumn(4).setPreferredWidth(650);
			// Here the postcode sits in column 3, because Name and Vorname take columns 1 and 2.
			getColumnModel().getColumn(3).setCellRenderer(new CenteredCellRenderer());
			if (hasExtra) {
				getColumnModel().getColumn(5).setHeaderRenderer(headerRenderer);
				getColumnModel().getColumn(5).setPreferredWidth(1000);
			}
		}
		getColumnModel().getColumn(0).setCellRenderer(new CenteredCellRenderer());
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Intermediate events during a mouse drag are skipped, so the model is told only
				// once the selection settles. With single selection, the minimum index is the one
				// selected row.
				if (e.getValueIsAdjusting())
					return;
				ListSelectionModel rowSM = (ListSelectionModel) e.getSource();
				if (!rowSM.isSelectionEmpty()) {
					int selectedRow = rowSM.getMinSelectionIndex();
					model.setSelectedRow(selectedRow);
				}
			}
		});

		// Add a mouse listener. We want to catch double click events
		MouseAdapter mouseListener = new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					// rowAtPoint returns -1 for a click below the last row, and such clicks are
					// ignored.
					int rowIndex = rowAtPoint(e.getPoint());
					if (rowIndex != -1) {
						// Selecting the row first makes the model point at the clicked document
						// before the open action runs. A missing action is silently skipped.
						model.setSelectedRow(rowIndex);
						Action action = model.getContext().getActionManager().getAction("openDocument");
						if (action != null) {
							action.actionPerformed(new ActionEvent(this, 0, ""));
						}
					}
				}
			}
		};
		addMouseListener(mouseListener);
		
		// Runs after the selection listener is added, so the restored selection also reaches
		// model.setSelectedRow.
		restoreSelection();
	}

	/**
	 * Selects the model's recorded index, or the last row when that index is -1; for example, with
	 * 10 rows and -1, row 9 is selected and scrolled into view. Nothing happens on an empty table
	 * or when that row is already selected. An exception, such as one from an out-of-range index,
	 * is swallowed and leaves the selection unchanged.
	 */
	public void restoreSelection() {
		if (model.getRowCount() > 0) {
			int rowIndex = model.getSelectedIndex();
			if (rowIndex == -1) {
				rowIndex = model.getRowCount() - 1;
			}
			if (rowIndex != getSelectedRow()) {
				try {
					setRowSelectionInterval(rowIndex, rowIndex);
					TableRows.scrollToRow(this, rowIndex);
				}
				catch (Exception ignore) {
				}
			}
		}
	}

	/**
	 * Returns a special tooltip for column 5 of rows whose period is partial-year.
	 */
	public String getToolTipText(MouseEvent e) {
		// The translated hint is returned only in special mode (AP without effective AQ), and only
		// over column 5 of a partial-year row; everywhere else the default tooltip applies.
		if (CustomerTableModel.isSpecialMode()) {
			Point p = e.getPoint();
			int rowIndex = rowAtPoint(p);
			int columnIndex = columnAtPoint(p);
			if ((columnIndex == 5) && model.isPartialYear(rowIndex)) {
				return DocumentListPanel.translate("UnterjahrigTooltip");
			}
		}
		return super.getToolTipText(e);
	}
}
