/*
 * Shows attachments in a single-selection JTable whose column count, renderers, editable column
 * and painting depend on AppConfig.isKantonVersion(). configureTable must run before the columns
 * are sized, because sizeColumn measures the header renderers it installs. createScrollPanel and
 * createPreviewComponent each call configureTable, size the columns from sample text and wrap the
 * table. Outside the Kanton mode, HoverTracker reports the row under the mouse through setHoverRow
 * and repaintRow. paintComponent then draws full-width selection and hover bars behind non-opaque
 * cells, in colors that refresh() loads from the active theme. Header clicks go to
 * HeaderClickHandler, which sorts the FileTableModel and then calls refreshHeaderValues.
 */
package unnamed;

import com.jgoodies.swing.util.UIFactory;
import com.jgoodies.uif.component.UIFToolBar;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class FileTable extends JTable implements ThemeRefreshable {
	private static final Logger logger = Logger.getLogger(FileTable.class.getName());
	private HeaderClickHandler headerHandler;
	/**
	 * Model index of the editable column that changeSelection always selects; it stays -1 until
	 * configureTable sets it to 2 or 4.
	 */
	private int selectedColumn = -1;
	/**
	 * Row under the mouse as reported by HoverTracker, or -1; paintComponent draws the hover bar
	 * for this row.
	 */
	private int hoverRow = -1;
	/**
	 * Row that was selected after the previous selection event, kept so valueChanged can repaint
	 * it; -1 when no row was selected.
	 */
	private int lastSelectedRow = -1;

	/**
	 * Bar colors read by paintComponent, loaded by refresh().
	 */
	private Color hoverBackground;
	private Color hoverBorder;
	private Color selectionBackground;
	private Color selectionBorder;

	/**
	 * Non-null only while hover tracking is attached, which configureTable does outside the Kanton
	 * mode.
	 */
	private HoverTracker hoverTracker;

	/////////////////////////////////////////////////////////////////////////////////////
	public FileTable(AttachmentsManager am, FileTableModel model) {
		super(model);
		// Loads the theme colors before anything paints; the header handler then casts getModel()
		// to FileTableModel and registers itself on the table header.
		refresh();
		headerHandler = new HeaderClickHandler(this);
	}

	/////////////////////////////////////////////////////////////////////////////////////
	public void removeHoverTracker() {
		// The guard makes a second call, or a call in the Kanton mode where no tracker exists, do
		// nothing.
		if (hoverTracker != null) {
			removeMouseListener(hoverTracker);
			removeMouseMotionListener(hoverTracker);
			hoverTracker = null;
		}
	}

	
	/////////////////////////////////////////////////////////////////////////////////////
	public void configureTable() {
		// Commits a pending sub topic edit when focus leaves the table, instead of leaving the
		// editor open.
		putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);

		// The Kanton layout has 4 columns with the sub topic editable at index 2; the other layout
		// has 7 columns with it at index 4, matching FileTableModel.isCellEditable.
		if (AppConfig.getInstance().isKantonVersion()) {
			selectedColumn = 2;
			setRowHeight(20);
			setShowHorizontalLines(true);
		}
		else {
			selectedColumn = 4;
			// Row height follows the base font, with 22 as the floor: a base size of 16 gives
			// (int) 27.2 = 27, while 12 gives (int) 20.4 = 20, so 22 is used.
			setRowHeight(Math.max(22, (int) (FontSizes.baseFontSize*1.7)));
			setShowHorizontalLines(false);
			hoverTracker = new HoverTracker(this);
			addMouseListener(hoverTracker);
			addMouseMotionListener(hoverTracker);
		}
		// With automatic column creation off, a structure change from the model does not rebuild
		// the columns and drop the renderers and editors set below; header names therefore change
		// only through refreshHeaderValues.
		setAutoCreateColumnsFromModel(false);
		setColumnSelectionAllowed(false);
		setRowSelectionAllowed(true);
		// HeaderClickHandler uses the clicked view column index directly as a model index, which
		// holds only while the columns stay in model order.
		getTableHeader().setReorderingAllowed(false);
		setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// Set renderers
		MultiLineTableCellRenderer mlRenderer = new MultiLineTableCellRenderer();
		getColumnModel().getColumn(0).setHeaderRenderer(mlRenderer);
		getColumnModel().getColumn(1).setHeaderRenderer(mlRenderer);
		getColumnModel().getColumn(2).setHeaderRenderer(mlRenderer);
		getColumnModel().getColumn(3).setHeaderRenderer(mlRenderer);
		// Columns 4 to 6 exist only in the 7-column layout; in the Kanton layout getColumn would
		// throw for them.
		if (AppConfig.getInstance().isNotKantonVersion()) {
			getColumnModel().getColumn(4).setHeaderRenderer(mlRenderer);
			getColumnModel().getColumn(5).setHeaderRenderer(mlRenderer);
			getColumnModel().getColumn(6).setHeaderRenderer(mlRenderer);
		}

		CenteredCellRenderer centered = new CenteredCellRenderer();
		PaddedCellRenderer padded = new PaddedCellRenderer();

		if (AppConfig.getInstance().isKantonVersion()) {
			getColumnModel().getColumn(0).setCellRenderer(centered);
			getColumnModel().getColumn(1).setCellRenderer(centered);
			getColumnModel().getColumn(2).setCellRenderer(padded);
			getColumnModel().getColumn(3).setCellRenderer(padded);
			// Editor for the sub topic column
			getColumnModel().getColumn(2).setCellEditor(new TextCellEditor());
		}
		else {
			StyledCellRenderer styled = new StyledCellRenderer();
			getColumnModel().getColumn(0).setCellRenderer(styled);
			getColumnModel().getColumn(1).setCellRenderer(styled);
			getColumnModel().getColumn(2).setCellRenderer(styled);
			getColumnModel().getColumn(3).setCellRenderer(styled);
			getColumnModel().getColumn(4).setCellRenderer(styled);
			getColumnModel().getColumn(5).setCellRenderer(styled);
			getColumnModel().getColumn(6).setCellRenderer(styled);
			// Only the editable column gets the text editor; the other columns keep the default
			// editor, but the model reports them as not editable.
			getColumnModel().getColumn(4).setCellEditor(new TextCellEditor());
		}
	}


	/////////////////////////////////////////////////////////////////////////////////////
	public JComponent createScrollPanel(AbstractButton editModeButton) {
		// Viewport height for 8 rows plus the 7 gaps between them: with a row height of 16 and a
		// margin of 1 that is 8*16 + 7*1 = 135. The row height used here is the one in effect
		// before configureTable runs.
		int rows = 8;
		Dimension d = new Dimension(1, rows*getRowHeight() +
				((rows - 1)*getRowMargin()));

		// Must come before setSampleData, because sizing measures the header renderers installed
		// here.
		configureTable();

		setSampleData(2);
		// The width of 1 leaves the horizontal size to the layout; only the height matters.
		setPreferredScrollableViewportSize(d);

		JScrollPane scrollPane = new JScrollPane(this);
		Color bkgColor = UIManager.getColor("window");
		scrollPane.getViewport().setOpaque(false);
		scrollPane.getViewport().setBackground(bkgColor);
		scrollPane.setOpaque(false);
		// Add toolbar for Edietmodus Button
		UIFToolBar toolbar = new UIFToolBar("tc");
		toolbar.setFloatable(false);
		toolbar.setBorderPainted(false);
		toolbar.add(editModeButton);
		// The edit mode button sits in the corner above the vertical scrollbar. The scrollbar is
		// forced to stay visible below, so this corner is shown even when all rows fit.
		scrollPane.setCorner(JScrollPane.UPPER_RIGHT_CORNER, toolbar);
		scrollPane.setCorner(JScrollPane.LOWER_RIGHT_CORNER, new JPanel());

		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

		// The single-cell grid lets the scroll pane fill the panel; updateUI reapplies the window
		// background after a look-and-feel change.
		JPanel panel = new JPanel(new GridLayout(0, 1)) {
			@Override
			public void updateUI() {
				super.updateUI();
				setBackground(UIManager.getColor("window"));
			}
		};
		panel.setPreferredSize(d);
		panel.add(scrollPane);

		return UIFactory.createStrippedScrollPane(panel);
	}


	/////////////////////////////////////////////////////////////////////////////////////
	public JComponent createPreviewComponent() {
		// Same height formula as createScrollPanel, but for 6 rows: 6*16 + 5*1 = 101 with a row
		// height of 16 and a margin of 1.
		int rows = 6;
		Dimension d = new Dimension(1, rows*getRowHeight() +
				((rows - 1)*getRowMargin()));

		configureTable();
		setWideSampleData(2);
		setPreferredScrollableViewportSize(d);

		JComponent scrollPane = OverlayScrolls.createOverlayScrollPane(this);
		// A 1-pixel gray line on the top edge only.
		scrollPane.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.GRAY));
		return scrollPane;
	}

	/////////////////////////////////////////////////////////////////////////////////////
	void setSampleData(int iconTextGap) {
		/// Smalles possible size for column
		sizeColumn(0, " VERMOEGEN ", iconTextGap, false);
		// Only the first three columns get a minimum width here; any further columns keep the
		// widths the table gives them.
		sizeColumn(1, "999", iconTextGap, false);
		sizeColumn(2, new String(new char[80]), iconTextGap, false);
	}


	/////////////////////////////////////////////////////////////////////////////////////
	void setWideSampleData(int iconTextGap) {
		// Needs the 7-column layout, since the 4-column one has no columns 4 to 6. Column 3 is
		// sized by its header alone, and its sample text is ignored.
		sizeColumn(0, " RELATIVELY LONG FILE NAME.PDF  ", iconTextGap, false);
		sizeColumn(1, " VERMOEGEN ", iconTextGap, false);
		sizeColumn(2, " RELATIVELY LONG FORM  ", iconTextGap, false);
		sizeColumn(3, "999", iconTextGap, true);
		sizeColumn(4, new String(new char[42]), iconTextGap, false);
		sizeColumn(5, "99.99.9999 99:99:99", iconTextGap, false);
		sizeColumn(6, "1024 KB", iconTextGap, false);
	}


	/////////////////////////////////////////////////////////////////////////////////////
	private void sizeColumn(int columnId, String sampleDataText, int iconTextGap, boolean useHeaderOnly) {
		// The cast requires the table's column model to be a DefaultTableColumnModel, which is
		// what JTable creates by default.
		DefaultTableColumnModel cm = (DefaultTableColumnModel) getColumnModel();
		TableColumn col = cm.getColumn(columnId);
		int width = 0;
		// Headers
		TableCellRenderer renderer = col.getHeaderRenderer();
		if (renderer == null) {
			renderer = getTableHeader().getDefaultRenderer();
		}
		// Use the sortArrow width here
		String headerText = col.getHeaderValue() + " " + '↓';
		Object headerObj = renderer.getTableCellRendererComponent(this,  headerText, false, false, 0, 0);
		width = ((Component)headerObj).getPreferredSize().width;
		// Sample Data
		JLabel dataLabel = new JLabel(sampleDataText);
		// A fresh JLabel measures the text in the label's default font, not in the font of the
		// cell renderers.
		int datawidth = dataLabel.getPreferredSize().width;
		// Find the biggest of them all
		width = useHeaderOnly ? width : Math.max(width, datawidth);
		// Add gap
		width += 2*iconTextGap;
		// Example: a 70 px header, a 50 px sample and a gap of 2 give max(70, 50) + 4 = 74. That
		// value becomes both the preferred and the minimum width, so the column cannot shrink
		// below its content.
		col.setPreferredWidth(width);
		col.setMinWidth(width);
	}

	/////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void doLayout() {
		JTableHeader header = getTableHeader();
		boolean trickAutoResize = false;
		// When no user drag is under way and last-column mode is on, a zero difference between the
		// table width and the total column width leaves nothing to distribute, so layout is
		// skipped.
		if (header.getResizingColumn() == null &&
				getAutoResizeMode() == AUTO_RESIZE_LAST_COLUMN) {
			if ((getWidth() - getColumnModel().getTotalColumnWidth()) == 0) {
				return;
			}

			// Pretend the last column is being resized so only it absorbs the width change
			TableColumnModel cm = getColumnModel();
			header.setResizingColumn(cm.getColumn(cm.getColumnCount() - 1));
			trickAutoResize = true;
		}

		// JTable hands the width change to the column being resized, so with the last column
		// marked as resizing, widening the table by 30 px widens only that column.
		super.doLayout();
		if (trickAutoResize) {
			// Cleared again so the header does not keep reporting a user resize that never
			// happened.
			header.setResizingColumn(null);
		}
	}

	/////////////////////////////////////////////////////////////////////////////////////
	void refreshHeaderValues() {
		// Copies the model's names, which carry the sort arrow for the sorted column, into the
		// columns, because the columns are not recreated from the model.
		for (int i = 0, cnt = getColumnCount(); i < cnt; i++) {
			getColumnModel().getColumn(i).setHeaderValue(getModel().getColumnName(i));
		}
	}

	/////////////////////////////////////////////////////////////////////////////////////
	public void sortSelectedColumn() {
		// Forces a descending sort on the category column instead of toggling the direction.
		headerHandler.toggleSort(FileTableModel.getDefaultSortColumn(), true);
	}

	/////////////////////////////////////////////////////////////////////////////////////
	// Always select the column where the table cell editor is, no matter what the clicked column.
	@Override
	public void changeSelection(int row, int col, boolean toggle, boolean extend) {
		// The clicked column is replaced by selectedColumn, so the lead selection always lands on
		// the editable column; before configureTable runs, that column is -1.
		super.changeSelection(row, selectedColumn, toggle, extend);
	}


	//////////////////////////////////////////////////////////////////////////////////////
	public void selectRowByName(String guidName) {
		// Compares the name, case-insensitively, with the value in the default sort column and
		// selects the first matching row; null or non-String values are skipped, and
		// changeSelection ignores the column passed to it.
		int guidColumn = FileTableModel.getDefaultSortColumn();
		for (int i = 0, cnt = getRowCount(); i < cnt; i++) {
			Object value = getValueAt(i, guidColumn);
			if (value instanceof String && guidName.equalsIgnoreCase((String) value)) {
				changeSelection(i, i, false, false);
				break;
			}
		}
	}


	/////////////////////////////////////////////////////////////////////////////////////
	// Get the rectangle around the row, ignoring the grid
	public Rectangle getRowRectangle(int rowIndex) {
		// With column -1, getCellRect still gives the row's y and height; x and width are then
		// replaced so the rectangle spans the table's inner width.
		Rectangle rr = getCellRect(rowIndex, -1, true);
		Insets i = getInsets();
		rr.x = i.left;
		rr.width = this.getWidth() - i.left - i.right;
		return rr;
	}


	/////////////////////////////////////////////////////////////////////////////////////
	void repaintRow(int rowIndex) {
		Rectangle rr = this.getRowRectangle(rowIndex);
		if (rr != null) {
			// Growing the rectangle by 4 pixels on each side brings the border lines drawn at the
			// row edges into the repainted area.
			rr.grow(4, 4);
			repaint(rr);
		}
	}


	/////////////////////////////////////////////////////////////////////////////////////
	void setHoverRow(int hoverRow) {
		// Only records the row; the caller repaints the rows involved.
		this.hoverRow = hoverRow;
	}


	@Override
	protected void paintComponent(Graphics g) {
		// The Kanton mode keeps the standard JTable painting, without the custom bars.
		if (AppConfig.getInstance().isKantonVersion()) {
			// Don't paint selection and hooverboxes
			super.paintComponent(g);
		}
		else {
			// The bars are drawn on a copy of the graphics, so its color changes do not carry over
			// into the table's own painting.
			Graphics temp = g.create();

			// Paint the background background
			temp.setColor(getBackground());
			temp.fillRect(0, 0, this.getWidth(), this.getHeight());

			// Paint the selection box
			int sel = this.getSelectedRow();
			if (sel != -1) {
				Rectangle rr = this.getRowRectangle(sel);
				if (rr != null) {
					temp.setColor(selectionBackground);
					temp.fillRect(0, rr.y, this.getWidth(), rr.height);
					temp.setColor(selectionBorder);
					temp.drawLine(0, rr.y, this.getWidth(), rr.y);
					temp.drawLine(0, rr.y + rr.height - 1, this.getWidth(), rr.y + rr.height - 1);
				}
			}

			// Paint the hoover box
			if (hoverRow != -1 && hoverRow != sel) {
				Rectangle rr = this.getRowRectangle(hoverRow);
				if (rr != null) {
					temp.setColor(hoverBackground);
					temp.fillRect(0, rr.y, this.getWidth(), rr.height);
					temp.setColor(hoverBorder);
					temp.drawLine(0, rr.y, this.getWidth(), rr.y);
					temp.drawLine(0, rr.y + rr.height - 1, this.getWidth(), rr.y + rr.height - 1);
				}
			}

			// Now let the table paint over its background
			temp.dispose();
			// With opaque off, the UI delegate does not fill the background again, so the bars
			// painted above stay visible beneath the cells and grid lines.
			setOpaque(false);
			super.paintComponent(g);
			setOpaque(false);
		}
	}


	@Override
	public void refresh() {
		// Rereads all five colors from the active theme on each call; the constructor calls it so
		// the bar colors are set before the first paint.
		setBackground(ThemeManager.getActiveTheme().getColor(ThemeResource.GENERAL_TABLE, ColorResource.BACKGROUND));
		hoverBackground = ThemeManager.getActiveTheme().getColor(ThemeResource.GENERAL_TABLE, ColorResource.HOOVER);
		hoverBorder = ThemeManager.getActiveTheme().getColor(ThemeResource.GENERAL_TABLE, ColorResource.HOOVER_BORDER);
		selectionBackground = ThemeManager.getActiveTheme().getColor(ThemeResource.GENERAL_TABLE, ColorResource.SELECTION);
		selectionBorder = ThemeManager.getActiveTheme().getColor(ThemeResource.GENERAL_TABLE, ColorResource.SELECTION_BORDER);
	}


	@Override
	public void valueChanged(ListSelectionEvent e) {
		// Need to repaint last selected row to avoid a leftover
		if (lastSelectedRow != -1) {
			this.repaintRow(lastSelectedRow);
		}
		super.valueChanged(e);
		// Read after super, so it holds the new selection; for example, it becomes -1 once the
		// selection is cleared, which skips the repaint next time.
		lastSelectedRow = getSelectedRow();
	}
}
