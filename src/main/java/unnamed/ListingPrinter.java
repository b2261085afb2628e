/*
 * Lays out and draws the rows of a table-backed form control onto a Graphics2D, either in the
 * table's own row blocks or as a separate gridded listing page. An instance keeps one RowBlock per
 * printed row, copied from a template block whose column controls map to data columns. printRows,
 * printHeaderRow and printPages walk those blocks against the Table data and pass each cell to the
 * static printCell, which picks a renderer by the control's kind. The static printListingPage
 * hides unused columns, measures the row height, draws the title, grid and column headers, moves
 * the column controls into the grid, prints the rows through a fresh instance and then draws the
 * totals itself. computePageLayout predicts rows per page and page count for the same geometry,
 * and shouldPrintListing decides whether a listing is needed at all.
 */
package unnamed;

import com.jgoodies.util.Utilities;
import com.beltavia.app.tool.StringUtils;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Prints the values of a table as a listing.
 */
public final class ListingPrinter {
	/**
	 * logger
	 */
	private static final Logger logger =
		Logger.getLogger(ListingPrinter.class.getName());
	/**
	 * Target of all drawing by this instance; printCell draws each cell on a copy created from it.
	 */
	private Graphics2D graphics;
	/**
	 * Data model passed to PrintHelper.isPrintable; its context feeds PrintSettings and the list
	 * values applied to list controls.
	 */
	private AbstractTaxData context;
	/**
	 * Form definition of the table: supplies layout mode, footer and summary flags, labels and the
	 * ordered column controls.
	 */
	private TableControl table;
	/**
	 * table data
	 */
	private Table tableData;
	/**
	 * row layouts, one per printed row
	 */
	private RowBlock[] pages;
	/**
	 * column controls of the table
	 */
	private List<AbstractControl> columns;
	/**
	 * Set from the useAllColumns constructor argument and forwarded to printCell, where the number
	 * renderer receives its negation.
	 */
	private boolean drawBorders = false;
	/**
	 * vertical distance between rows
	 */
	private float rowHeight = 0;
	/**
	 * if true only the values are printed, without row labels and control decorations
	 */
	private boolean isContinuation = false;
	/**
	 * selected locale for taxonomy-data (or null)
	 */
	private Locale locale = null;
	/**
	 * container with sublayout-information
	 */
	private PrintSettings renderContext;
	/**
	 * new ListingPrinter that creates the pages in the given table-data.
	 */
	public ListingPrinter(
			Graphics2D graphics,
			AbstractTaxData dataListener,
			TableControl tableDef,
			Table table, 
			boolean useAllColumns, 
			boolean isContinuation,
			Locale locale) {
		// Delegates with the table definition's own row height as the distance between row blocks.
		this(graphics, dataListener, tableDef, table, useAllColumns, isContinuation, tableDef.getRowHeight(), locale);
	}
	/**
	 * new ListingPrinter that creates the pages in the given table-data.
	 */
	public ListingPrinter(
		Graphics2D graphics,
		AbstractTaxData dataListener,
		TableControl tableDef,
		Table table, 
		boolean useAllColumns, 
		boolean isContinuation,
		float rowHeight,
		Locale locale) {
		this.graphics = graphics;
		this.context = dataListener;
		this.table = tableDef;
		this.tableData = table;
		// This column order fixes the item order of the template block built in initPages.
		this.columns = tableDef.getOrderedControls();
		drawBorders = useAllColumns;
		this.isContinuation = isContinuation;
		this.rowHeight = rowHeight;
		this.locale=locale;
		renderContext=new PrintSettings(dataListener.getContext());
		
		// One block per data row (or, with a key field, per row up to that field's index), but at
		// least one, so pages[0] always exists as the template.
		int pageCount = getTotalRowCount(tableDef, table);
		if (pageCount == 0)
			pageCount = 1;
		// With a summary row and more rows than the layout shows, one more block is reserved,
		// which printRows can use for the totals row. Example: layoutMode 5 and 7 rows give 8
		// blocks.
		if (hasTotalRow()) 
		{
				if (pageCount>tableDef.getLayoutMode()) {
					pageCount++;
				}
		}

		pages = new RowBlock[pageCount];
		// Runs only after pages is allocated and columns is set, because it fills pages from index
		// 0 upward using both.
		initPages(pageCount);
	}
	/**
	 * extra row for subtotals?
	 */
	private boolean hasTotalRow() {
		// Summary rows are never drawn on continuation output.
		return table.isSummaryRow() ? !isContinuation : false;
	}
	public boolean isListingSuppressed() {
		// True when the table definition hides its listing; rowsOnPage and isSpecialLayout branch
		// on it.
		return !table.isListingVisible() ;
	}
	/**
	 * create one row layout for each printed row
	 */
	private void initPages(int pageCount) {
		// a listing's rows stand one under the other, as the lines of its grid (printListingPage)
		pages[0] = new RowBlock(0, 0, rowHeight, true, table.getLabel7());
		// Each column is added with its data column index; -1 for an unresolved id makes
		// getCellValue return null for that cell.
		for (int i=0;i<columns.size();i++) 
			pages[0].addItem(columns.get(i), getColumnIndex(columns.get(i)));
		// Summary tables get split labels (prefix and suffix) plus header and footer text;
		// numbered tables without a summary get only a header label, which printRows and
		// printPages renumber per row.
		if (hasTotalRow()) {
			pages[0].setSplitLabels(true);
			pages[0].setFirstLabel(table.getPrefix());
			pages[0].setSecondLabel(table.getSuffix2());
			pages[0].setHeaderText(table.getHint());
			pages[0].setFooterText(table.getFooter());
			pages[0].createHeaderAndFooter(table);
		}
		else if (table.isRowNumbered())
			pages[0].createHeaderLabel(table);
		int pageNumber=1;
		for (int i = 1; i < pageCount; i++) {
			int rowsOnPage = rowsOnPage(i);
			// pageNumber restarts at 0 when rowsOnPage differs from the page number stored in the
			// previous block, and otherwise grows by one per block.
			if (rowsOnPage!=pages[i-1].getPageNumber())
				pageNumber=0;
			pages[i] = pages[i - 1].copyForPage(pages[0], rowsOnPage, pageNumber);
			pageNumber++;
		}
	}
	/**
	 * Returns 0 whenever the listing is visible, and for a hidden listing while page is below the
	 * layout mode; beyond that the total row count is divided by page, e.g. 12 rows at page 6 give
	 * 2. initPages starts page at 1, so the division never sees zero.
	 */
	private int rowsOnPage(int page) {
		if (isListingSuppressed()) {
			if (page<table.getLayoutMode())
				return 0;
			else
				return getTotalRowCount(table, tableData)/page;
		}
		else
			return 0;
	}
	/**
	 * Makes printListing choose printHeaderRow: needs a visible, non-expanded listing in single or
	 * full-listing layout that either needs a listing or has a marked footer cell.
	 */
	private boolean isSpecialLayout() {
		return (!isListingSuppressed() && !table.isExpanded()) && (table.isSingleLayout() || table.isFullListing())
			&& (needsListing(table, tableData) || hasMarkedCells(tableData)); 
	}
	/**
	 * Null footer cells are ignored; the first marked one returns true.
	 */
	private static boolean hasMarkedCells(Table table) {
		TableMemento itemList=table.getItemList();
		for (int i = 0; i < itemList.getItemCount(); i++) {
			AbstractValue value = itemList.getItem(i).getFooterCell();
			if (value != null && value.isMarked())
				return true;
		}
		return false;
	}
	/**
	 * prints a row (e.g. data for one tabpage)
	 */
	public void printPage(int page) {
		printListing(false, page);

	}
	/**
	 * prints the given page of a listing.
	 * @param rowsPerPage maximum row-count per page or -1
	 */
	public void printPages(boolean skipEmptyRows, int page, int maxPage, int rowsPerPage) {
		// rowNumbers maps a printed position to a table row: total or calculated rows that are
		// empty are skipped, and collecting stops at one entry per block. Example: rows 0 to 4
		// with row 2 an empty total row give 0, 1, 3, 4.
		final int[] rowNumbers=new int[pages.length];
		int rowNumber=0;
		for (int i=0;i<tableData.getRowCount();i++) {
			if ((tableData.isTotalRow(i) && tableData.isRowEmpty(i)) ||
					(tableData.isCalculatedRow(i) && tableData.isRowEmpty(i)))
				continue;
			rowNumbers[rowNumber++]=i;
			if (rowNumber==pages.length)
				break;
		}
		// Per data column, the choice preset in the item list, or -1 when there is none; the print
		// loop reads it by item position in the block.
		final int[] listboxChoiceOfItem=new int[tableData.getColumnCount()];
		Arrays.fill(listboxChoiceOfItem, -1);
		TableMemento itemList = tableData.getItemList();
				for (int column=0;column<tableData.getColumnCount();column++)
					if (itemList.getItem(column)!=null) {
						if (itemList.getItem(column).hasChoice())
							listboxChoiceOfItem[column]=itemList.getItem(column).getChoice();
					}
		
		// i becomes the first rowNumbers position to print and lastRow its exclusive end.
		int i=0;
		int lastRow=pages.length;
			// For page above 1 the rows on pages before maxPage are summed (maxPage first gains
			// one unless in full-listing mode) and the end is capped rowsPerPage rows later.
			// Otherwise, outside full-listing mode, the start skips the rows the layout itself
			// shows: layoutMode 5 with a footer row starts at 4.
			if (page>1) {
				if (!table.isFullListing())
					maxPage++;
				tableData.layoutPage(maxPage, rowsPerPage);
				for (int idxPage=0; idxPage<maxPage;idxPage++) 
					i+=tableData.getRowsOnPage(idxPage);
				lastRow=Math.min(lastRow ,i+rowsPerPage);
			}
			else { 
				if (!table.isFullListing())
					i=table.getLayoutMode()-(table.hasFooterRow()?1:0);
		}
		// idx walks the blocks from 0 while j walks rowNumbers from i, so block idx draws table
		// row rowNumbers[j]; the loop ends when the larger of the two reaches lastRow. With i 4
		// and lastRow 10, six rows are drawn.
		for (int idx = 0, j=i; Math.max(idx, j) < lastRow ;idx++, j++) {
			RowBlock page2print = pages[idx];
			// Numbered tables relabel the block with the 1-based position j+1 before its header
			// label is drawn.
			if (table.isRowNumbered()) {
					page2print.updateLabels(j+1);
					printCell(graphics, page2print.getHeaderLabel(), null, renderContext, false, false, false);
			}
			for (int idxItem = 0; idxItem < page2print.getRowCount(); idxItem++) {
				AbstractControl columnDef = page2print.getItem(idxItem);
				// Controls of kind 11 are never drawn here, even when printable.
				if (PrintHelper.isPrintable(context, columnDef) 
					&& columnDef.getKind()!=11) {
					// A preset choice is pushed into Anchor controls as their target index before
					// drawing.
					if (listboxChoiceOfItem[idxItem]!=-1) {
						if (columnDef instanceof Anchor)
							((Anchor)columnDef).setTargetIndex(listboxChoiceOfItem[idxItem]);
					}
					// List controls get the cell's value applied before drawing; list cells must
					// hold a ComboValue, as the cast requires.
					if (columnDef instanceof ListControl) {
						PrintHelper.applyListValue(context.getContext(),
								(ListControl) columnDef, 
								(ComboValue) getCellValue(rowNumbers[j], page2print.getRowNumber(idxItem)));
					}
					printCell(graphics, columnDef, getCellValue(rowNumbers[j], page2print
						.getRowNumber(idxItem)), renderContext, skipEmptyRows, false, false);
				}
			}
		}
	}

	/**
	 * prints the rows of the given pages.
	 * @param page is usually the total-row-page or 0
	 */
	public void printListing(boolean skipEmptyCells, int page) {
		// useExtraSpaceForValues holds for single-layout tables in NO_LISTING mode; with more than
		// one data row such a table is drawn through printHeaderRow, like a special layout.
		boolean useExtraSpaceForValues=(table.getListingMode()
				== ListingMode.NO_LISTING) && table.isSingleLayout();
		boolean totalRow=useExtraSpaceForValues && (tableData.getDataRowCount()>1);  
		if (isSpecialLayout() || totalRow) {
			printHeaderRow();
		}
		else {
			printRows(page);
		}

	}
	/**
	 * Draws the summary line into the template block: the title text (or the localized see-listing
	 * text when there is none) in the item list's title column, then each item's footer cell in
	 * the column given by its first column index.
	 */
	private void printHeaderRow() {
		TableMemento itemList = tableData.getItemList();
		final int headerTitleField = itemList.getTitleColumn();
		if (headerTitleField!=-1) {
			final String headerText=getTitle(itemList,locale);
			final String subTotalText = headerText != null ? headerText
					: getSeeListingText();
			AbstractControl headerField = pages[0]
					.getItem(headerTitleField);
			// The title is drawn only when its target control is both visible and printable, using
			// the font of the table style.
			if (headerField.isVisible() && headerField.isPrintable()) {
				TextFormat sf = FormatterCache.getInstance().getOrCreate(table.getStyle());
				TextRenderer.drawText(graphics, headerField
						.getBounds(), subTotalText, sf.getFont(), 10);
			}
		}
		for (int itemIdx = 0; itemIdx < itemList.getItemCount(); itemIdx++) {
			AbstractValue cellValue = itemList.getItem(itemIdx).getFooterCell();
			if (cellValue != null) {
				// Only the first of an item's columns receives the footer value.
				int colIdx = itemList.getItem(itemIdx).getColumns()[0];
				// Footer cells whose column index is at or past the column count are skipped.
				if (colIdx < columns.size()) {
					AbstractControl columnDef = columns.get(colIdx);
					if (columnDef.isVisible() && columnDef.isPrintable() && PrintHelper.isPrintable(context, columnDef))
						printCell(graphics, columnDef, cellValue, renderContext, false, drawBorders,
								isContinuation);
				}
			}
		}
	}
	/**
	 * With a locale and a non-blank title key, the TaxData message replaces the stored title text;
	 * otherwise the stored text, possibly null, is returned.
	 */
	private static String getTitle(TableMemento itemList, Locale locale) {
		String headerText = itemList.getTitleText();
		if (locale!=null && StringUtils.isNotBlank(itemList.getTitleKey())) 
			headerText=Messages.getString("TaxData", itemList.getTitleKey());
		return headerText;
	}
	/**
	 * Prints the totals of hidden rows into the block at index layoutMode-1 and labels them;
	 * printRows calls it only when a footer row took one row of page 0. Example: layoutMode 5 puts
	 * the totals in block 4, the block printRows left free by printing only 4 rows.
	 */
	private void printFooter() {
		TableMemento itemList = tableData.getItemList();
		int lastPage=table.getLayoutMode()-1;
		boolean hasValues = false;
		for (int itemIdx = 0; itemIdx < itemList.getItemCount(); itemIdx++) {
			AbstractValue cellValue = itemList.getItem(itemIdx).getHiddenRowsTotal();
			if (cellValue != null) {
				AbstractControl columnDef = pages[lastPage].getItem(itemList
						.getItem(itemIdx).getColumns()[0]);
				if (columnDef.isVisible() &&
							columnDef.isPrintable() && PrintHelper.isPrintable(context, columnDef)) {
					printCell(graphics, columnDef, cellValue, renderContext, false, drawBorders,
							isContinuation);
					hasValues = true;
				}
			}
		}
		// Without a stored title, the label reads carry-over when at least one total was drawn,
		// else see-listing.
		String subTotalText = itemList.getTitleText();
		if (subTotalText==null)
			subTotalText=hasValues?getCarryOverText():getSeeListingText();
		final int subtotalTitleField = itemList.getTitleColumn();
		// The label goes to the title column if one is set; otherwise, and only when totals were
		// drawn, to the control named by a DayMemento's field mapping, looked up in the table's
		// owner. A blank or unresolved name draws no label.
		if (subtotalTitleField!=-1) {
			AbstractControl sub2 = pages[lastPage].getItem(subtotalTitleField);
			if (sub2.isVisible() && sub2.isPrintable()) {
				TextFormat sf = FormatterCache.getInstance().getOrCreate(table.getStyle());
				TextRenderer.drawText(graphics, sub2.getBounds(), subTotalText, sf.getFont(), 10);
			}
		}
		else if (hasValues){
			String mapTo = null;
			if (itemList instanceof DayMemento) {
				DayMemento dayMemento=(DayMemento)itemList;
				Anchor df = dayMemento.getFieldMapping();
				if (df != null)
					mapTo = df.getTargetName();
					
			}
			if (StringUtils.isNotBlank(mapTo)) {
				AbstractControl footer = table.getOwner()
						.findControl(mapTo);
				if (footer != null) {
					TextFormat sf = FormatterCache.getInstance().getOrCreate(table.getStyle());
					TextRenderer.drawText(graphics, footer.getBounds(),
							subTotalText, sf.getFont(), 10);
					
				}
			}
		}
	}
	/**
	 * prints the contained rows on each page received. 
	 * @param page is usually the total-row-page or 0
	 */
	public void printRows(int page) {
		// Continuation output is only partial on page 0; later pages draw labels and stripes as
		// well.
		boolean isPartialPage = isContinuation;
		if (page>0)
			isPartialPage=false;
		int rowCount = getTotalRowCount(table, tableData);
		boolean extraRowForFooter=false;
		// On page 0, with a footer row and more rows than the layout holds, one row is given up
		// for the footer totals: layoutMode 5 and 8 rows print rows 0 to 3, then printFooter fills
		// block 4.
		int rowsPerPage = table.getLayoutMode();
		if (table.hasFooterRow()) {
			if (page==0 && rowCount>rowsPerPage) {
				rowsPerPage--;
				extraRowForFooter=true;
			}
		}
		// A hidden listing whose data is already printed only resets page 0 and draws nothing;
		// other pages go on.
		if (!table.isListingVisible() && tableData.isPrinted()) {
			if (page==0) {
				tableData.resetPage(page, 0);
				return;
			}
		}
		// layoutPage runs before the rows of earlier pages are summed, and the sum gives rowIdx,
		// the first row of this page.
		tableData.layoutPage(page, rowsPerPage);
		int rowIdx = 0;
		for (int idxPage = 0; idxPage<page;idxPage++) 
			rowIdx+=tableData.getRowsOnPage(idxPage);
		// If earlier pages hold 4 rows, page 1 with 5 rows per page and 8 rows in all prints rows
		// 4 to 7.
		int lastRow = Math.min(rowCount, rowIdx+ rowsPerPage);
		// Single-layout tables print only the first non-empty row; if every row is empty, the one
		// row at the computed start is used.
		if (table.isSingleLayout()) {
			for (int idx=0;idx<tableData.getRowCount();idx++) {
				if (!tableData.isRowEmpty(idx)) {
					rowIdx = idx;
					break;
				}
			}
			lastRow=rowIdx+1;
		}
		final TableMemento itemList = tableData.getItemList();
		// The item list is told the printed row range before any cell is drawn.
		if (itemList != null)
			itemList.onResize(rowIdx, lastRow);
		// idx selects the block and j the table row; both advance together, so block 0 always
		// holds the first row of this page.
		int idx = 0, j=rowIdx;
		while (j<lastRow) {
			final RowBlock page2print = pages[idx];
			// Partial pages skip labels and stripes and draw only values.
			if (!isPartialPage)
			{
				// Split-label blocks draw both labels, others only a header label; either way the
				// number is j+1, the row's 1-based position in the whole table.
				if (page2print.isSplitLabels()) {
					page2print.updateLabels(j+1);
					printCell(graphics, page2print.getHeaderLabel(), null, renderContext, false, drawBorders, false);
					printCell(graphics, page2print.getFooterLabel(), null, renderContext, false, drawBorders, false);
				}
				else if (page2print.hasLabels()) {
					page2print.updateLabels(j+1);
					printCell(graphics, page2print.getHeaderLabel(), null, renderContext, false, drawBorders, false);
				}

				//a grey stripe on every second row
				if (table.getStyle() != null && table.getStyle().isOpaque() && idx%2 !=0) {
					try {
					Paint cur = graphics.getPaint();
					// On Mac OS the stripe is drawn as two half-transparent lines at the block's
					// top and bottom edges; elsewhere the block is XOR-filled and paint mode is
					// restored at once, so later drawing is not XORed. The previous paint is put
					// back either way, and any failure is only logged.
					if (Utilities.IS_OS_MAC) 
					{
						graphics.setPaint(new Color(230, 230, 230, 128));
						Rectangle2D r = page2print.getBounds(table.getRowHeight());
						graphics.draw(new Line2D.Double(r.getMinX(), r.getMinY(), r.getMaxX(), r.getMinY()));
						graphics.draw(new Line2D.Double(r.getMinX(), r.getMaxY(), r.getMaxX(), r.getMaxY()));
					}
					else 
					{
						graphics.setXORMode(Color.WHITE);
						graphics.setPaint(new Color(230, 230, 230));
						graphics.fill(page2print.getBounds(table.getRowHeight()));
						graphics.setPaintMode();
					}
					graphics.setPaint(cur);	
					} catch (Exception e) {
						logger.log(Level.WARNING, "unexpected", e);
					}
				}
			}
			AbstractValue selectedListitem=null;
			AbstractValue columnValue=null;
			// A cell is drawn when its control is printable and visible, PrintHelper allows it and
			// the value is null or has content; a null value still reaches printCell, which then
			// draws the control but no value.
			for (int idxItem = 0; idxItem < page2print.getRowCount(); idxItem++) {
				AbstractControl columnDef = page2print.getItem(idxItem);
				columnValue= getCellValue(j, page2print
							.getRowNumber(idxItem));
				
				if (isPrintableCell(columnDef) &&
							(columnValue == null || !isEmptyCell(columnDef, columnValue))
					&& PrintHelper.isPrintable(context, columnDef)) {
					if (columnDef instanceof ListControl)
					{
						PrintHelper.applyListValue(context.getContext(),
								(ListControl) columnDef, 
								(ComboValue) columnValue);
					}
					printCell(graphics, columnDef, columnValue, 
							renderContext, true, drawBorders, isPartialPage);
				}
			}
			selectedListitem=null;
			columnValue=null;
			j++;
			idx++;
		}
		// Runs after the rows so the totals land in the block freed for the footer.
		if (extraRowForFooter) {
						printFooter();
			
		}
		// The totals row is added only on a page that follows earlier rows (rowIdx above 0), ends
		// with the last row and still has a free block: once idx equals rowsPerPage the page is
		// full.
		boolean onlyPageForTable = rowIdx>0 && (rowCount==lastRow);
		if (onlyPageForTable && idx>0)
			if (idx==rowsPerPage)
				onlyPageForTable=false;
		if (hasTotalRow() && onlyPageForTable) 
		{
			// Uses block idx, directly below the last printed row; its labels are refreshed rather
			// than renumbered.
			RowBlock page2print = pages[idx];
			page2print.refreshLabels();
			printCell(graphics, page2print.getHeaderLabel(), null, renderContext, false, drawBorders, false);
			printCell(graphics, page2print.getFooterLabel(), null, renderContext, false, drawBorders, false);
			AbstractValue cellValue=null;
			AbstractControl columnDef=null;
			for (int idxItem = 0; idxItem < page2print.getRowCount(); idxItem++) {
				columnDef = page2print.getItem(idxItem);
				// The group column shows the total field text; other columns show their item's
				// hidden-rows total.
				cellValue = getValueFromTotal(page2print.getRowNumber(idxItem));
				if (cellValue!=null && isPrintableCell(columnDef) && !isEmptyCell(columnDef, cellValue)
						&& PrintHelper.isPrintable(context, columnDef))
					printCell(graphics, columnDef, cellValue, renderContext, false, drawBorders,
							isPartialPage);
			}
			columnDef=null;
			cellValue=null;
		}
	}
	/**
	 * Returns null when there is no item list or no item for the column.
	 */
	private AbstractValue getValueFromTotal(int col) {
		if (col==table.getGroupColumn())
			return new ComboValue("", table.getTotalField());
		else if (tableData.getItemList() != null 
				&& tableData.getItemList().getItem(col)!=null)
			return tableData.getItemList().getItem(col).getHiddenRowsTotal();
		else
			return null;
	}
	private boolean isPrintableCell(AbstractControl columnDef) {
		if (columnDef.isPrintable())
			return columnDef.isVisible();
		else
			return false;
	}
	/**
	 * A value counts as empty only when it has no content and its control is printable or visible;
	 * a control that is neither is never treated as empty. Example: a printable control with a
	 * value lacking content gives true.
	 */
	private static boolean isEmptyCell(AbstractControl control, AbstractValue value) {
		if (!control.isPrintable() && !control.isVisible() || value.hasContent())
			return false;
		return true;
	}
	/**
	 * column -1 marks a control with no data column and yields null.
	 */
	private AbstractValue getCellValue(int pageRow, int column) {
		if (column!=-1)
			return tableData.getCellAt(pageRow, column);
		else
			return null;
	}
	/**
	 * Looks up the control id after the table normalizes it; a null normalized name gives -1.
	 */
	private int getColumnIndex(AbstractControl columnDef) {
		String column = tableData.normalizeName(columnDef.getId());
		if (column!=null)
			return tableData.indexOf(column);
		else
			return -1;
	}
	/**
	 * Paints the given value, according to the given controlDef.
	 * @param value is {@link BooleanValue} for a checkbox, {@link NumberValue}
	 * for a list box or another {@link AbstractValue} otherwise.
	 */
	public static void printCell(
			Graphics2D graphics,
			AbstractControl controlDef,
			AbstractValue value,
			PrintSettings renderContext,
			boolean skipEmptyRows,
			boolean drawBorders,
			boolean isPartialPage) {
		// All drawing in this method uses this copy, disposed in finally, so colour and other
		// state changes do not reach the caller's graphics.
		Graphics2D localGraphics = (Graphics2D) graphics.create();
		try {
			// Zero-width or invisible controls draw nothing; the early return still passes through
			// finally.
			if (controlDef.getWidth() <= 0f || !controlDef.isVisible()) {
				return;
			}
			// Full pages first draw per-kind decorations: kinds 10 and 11 paint their static
			// content only when there is no value, and kinds 16 and 17 always paint.
			if (!isPartialPage) {
				switch (controlDef.getKind()) {
					case 10 : {
						if (value==null) 
							new TextPainter(localGraphics,(FormattedControl) controlDef).paint();
						break;
					}
					case 11 : {
						if (value==null)
							new ShapeRenderer(localGraphics,
								(ColorControl) controlDef)
								.paint();
						break;
					}
					case 16 : {
						new ContainerRenderer(localGraphics, (BorderElement)
							controlDef).paint();
						break;
					}
					case 17 : {
						final LineControl tabDef = (LineControl) controlDef;
						new TabRenderer(localGraphics, tabDef).paint();
						break;
					}
				}				
			}
			// The control itself is drawn for every visible control of nonzero width, with or
			// without a value.
			new ControlRenderer(localGraphics, controlDef).paint();
			// Null or empty values stop here, except for kind 6 controls when skipEmptyRows is
			// set; these fall through to the switch, which draws a check mark only for a
			// BooleanValue. Partial pages also drop linked values, and extra values unless the
			// settings are for listings.
			if (value==null || value.isEmpty()) {
				if (controlDef.getKind()!=6
						|| !skipEmptyRows)
					return;
			}
			else if (isEmptyCell(controlDef, value))
					return;
			else if (isPartialPage) {
				if (value.isLinked())
					return;
				else if (value.isExtra() && !renderContext.isListings())
					return;
			}
			// Each kind draws only when the value has the expected type, so any other type leaves
			// the cell blank; a control of a class other than the one cast to throws
			// ClassCastException, which the catch below logs with the control name.
			localGraphics.setColor(TextRenderer.getTextColor(controlDef));
			switch (controlDef.getKind()) {
				case 1 : {
					// Kind 1 shows the display value when set, else the plain text.
					if (value instanceof ComboValue) {
						final ComboValue comboValue=(ComboValue)value;
						final BoxGroup textField = (BoxGroup)controlDef;
						if (comboValue.getDisplayValue() != null) {
							final String valueText = comboValue.getDisplayValue();
							(new TextPainter(localGraphics, textField))
									.paintText(valueText);
						}
						else {
							(new TextPainter(localGraphics,
								(BoxGroup) controlDef)).paintText(((ComboValue) value).getText());
						}
					}
					break;
				}
				case 2 : {
					// Fractions and counters go to the number renderer, which gets the negated
					// drawBorders and the partial-page flag.
					if ((value instanceof FractionValue)||(value instanceof Counter))
					{
						(new NumberRenderer(localGraphics,
								(ShapeLayout) controlDef)).paint((AbstractColumn) value,
								!drawBorders, isPartialPage);
					}

					break;
					
				}
				case 3 : {
					if (value instanceof ComboValue) {
						(new MaskRenderer(localGraphics,
							(MaskControl) controlDef))
							.paintValue((ComboValue) value);
					}
					break;
				}
				case 4 : {
					if (value instanceof DateValue) {
						(new TextUtils(localGraphics,
							(TextControl) controlDef)).paintNumber((DateValue) value);
					}
					break;
				}
				case 5 : {
					if (value instanceof ComboValue) {
						(new RadioRenderer(localGraphics,
							(MemoControl) controlDef)).paintValue((ComboValue) value);
					}
					break;
				}
				// Kind 10 paints through a duplicate of the control; when the DisplayField has a
				// listener, the listener's label replaces the field text.
				case 10 : {
					if (value instanceof DisplayField) {
						final FormattedControl toRender =
							(FormattedControl) controlDef.duplicate();
						String text = ((DisplayField) value).getText();
						DisplayField vdf = (DisplayField) value;
						if (vdf.getListener()!=null)
							text=vdf.getListener().getLabel();
						(new TextPainter(localGraphics,
							 toRender)).paintText(text);
					}
					break;
				}
				case 6 : {
					if (value instanceof BooleanValue) {
						(new CheckMarkRenderer(localGraphics,
							(Anchor) controlDef))
							.paint((BooleanValue) value);
					}
					break;
				}
				case 11 : {
					// Kind 11 draws its shape only for a checked BooleanValue that has content.
					if (value instanceof BooleanValue) {
						if (((BooleanValue) value).isChecked()){
							if (value.hasContent()) {
								new ShapeRenderer(
										localGraphics,
										(ColorControl) controlDef)
										.paint();
							}
						}
					}
					break;
				}
				case 12 : {
					// Kinds 12 and 13 accept either a ComboValue or a BarcodeModel and pass the
					// value on unchanged.
					if ((value instanceof ComboValue) || value instanceof BarcodeModel) {
						new ComponentRenderer(localGraphics, (Pdf417Control) controlDef)
								.render(value);
					}
					break;
				}
				case 13 : {
					if ((value instanceof ComboValue) || (value instanceof BarcodeModel)) {
						new BarcodeRenderer(localGraphics, (BarcodeElement) controlDef).paint(value);
					}
					break;
				}
				case 14 : {
					if (value instanceof ComboValue) {
						(new TextBarcodeRenderer(localGraphics, (TextBarcodeControl) controlDef))
							.paint(value.getValue());
					}
					break;
				}
				case 8 : {
					if (value instanceof ComboValue) {
						(new TextBoxRenderer(localGraphics,
							(ListControl) controlDef)).paint((ComboValue) value);
					}
					break;
				}
				case 15 : {
					if (value instanceof ComboValue) {
						(new CodeRenderer(localGraphics, (CodeControl) controlDef)).paint(value);
					}
					break;
				}
			}
		} catch (Exception exc) {
			// A failure while drawing one cell is logged with the control name and does not stop
			// the caller's loop.
			logger.log(Level.WARNING, "PrintTable.printCell. Control: "+controlDef.getName(), exc);
		}
		finally {
			if (localGraphics!=null)
				localGraphics.dispose();
		}
	}
	/**
	 * Prints a page from a long table.
	 * @param rowsPerPage number of rows to print per page or -1 to print all rows at once.
	 * @param pageIndex current page, relative to <code>rowsPerPage</code>.
	 */
	static void printListingPage(AbstractTaxData dataModel, Graphics2D graphics,
			Rectangle2D pageBounds, TableControl listingTable, Table listing, boolean useAllColumns,
			boolean printHeaderFooter, int pageIndex, int rowsPerPage, Locale locale) {
		// All drawing goes to this copy, disposed at the end, so the translate and scale applied
		// to long listings stay local.
		final Graphics2D renderTarget = (Graphics2D) graphics.create();
		// Works on a clone of the table control, whose columns are then hidden, resized and moved
		// for the listing grid.
		listingTable 
				= (TableControl) listingTable.clone();
		
		final List columns = listingTable.getOrderedControls();
		for (final Iterator columnIt = columns.iterator(); columnIt.hasNext();) {
			final AbstractControl columnDef=(AbstractControl) columnIt.next();
			// Columns not currently visible, or whose condition is inactive, are disabled and
			// hidden for the rest of the page.
			if (!(columnDef.isVisibleNow()&&columnDef.isConditionActive())) {
				columnDef.setEnabled(false);
				columnDef.setVisible(false);
			}
		}
		final TableMemento itemList = listing.getItemList();
		// Outside full-listing mode the rows the layout already shows are subtracted: 12 rows,
		// layoutMode 5 and a footer row leave 8 for the listing.
		int rowCount = getTotalRowCount(listingTable, listing);
		if (!listingTable.isFullListing()) {
			rowCount -= listingTable.getLayoutMode()-(listingTable.hasFooterRow()?1:0);
		}
		int pageCount = 1;
		boolean printFooter=true;
		// With rowsPerPage set, pageCount is rowCount/rowsPerPage+1 and rowCount shrinks to this
		// page's share; the total footer goes only on the last page. Example: 23 rows at 10 per
		// page give 3 pages, pages 0 and 1 get 10 rows and page 2 gets 23-20=3.
		if (rowsPerPage != -1) {
			pageCount = rowCount / rowsPerPage + 1;
			if (rowsPerPage * (pageIndex + 1) > rowCount) {
				rowCount -= rowsPerPage * pageIndex;
			} else {
				rowCount = rowsPerPage;
			}
			printFooter = (pageIndex + 1) == pageCount;
		}
		// Column items are rebuilt: clearColumnItems empties them, items without a positive width
		// weight get their columns hidden, and removeEmptyRows adds back the weighted items that
		// have data.
		itemList.clearColumnItems();
		for (int idx = 0; idx < itemList.getItemCount(); idx++) {
			if (itemList.getItem(idx).getWidthWeight() > 0) {
				continue;
			}
			final int[] columnsInRow = itemList.getItem(idx).getColumns();
			for (int idx2 = 0; idx2 < columnsInRow.length; idx2++) {
				((AbstractControl) columns.get(columnsInRow[idx2])).setVisible(false);
			}
		}
		removeEmptyRows(dataModel, listingTable, listing);
		renderTarget.setColor(Color.BLACK);
		final float rowHeight;
		final float tableRowHeight = listingTable.getRowHeight();
		// Fixed row height: per column item, the tallest single field, or for stacked fields the
		// height of their united bounds plus one; the largest of these times 1.3 is the row
		// height, and kind 7 controls do not count. Example: 20-unit fields give 26.
		if (!listingTable.isAutoSize()) {
			float height = 0f;
			for (int idx = 0; idx < itemList.getColumnItemCount(); idx++) {
				int[] columnsInRow = itemList.getColumnItem(idx).getColumns();
				float fieldHeight = 0;
				Rectangle2D.Float fieldRect = null;
				for (int idx2 = 0; idx2 < columnsInRow.length; idx2++) {
					final AbstractControl columnDef = (AbstractControl) columns
							.get(columnsInRow[idx2]);
					if (columnDef.getKind() == 7)
						continue;
					if (columnsInRow.length == 1) {
						fieldHeight = Math.max(fieldHeight, columnDef.getHeight());
					} else {
						if (fieldRect == null) {
							fieldRect = columnDef.getBounds();
						} else {
							Rectangle2D.union(fieldRect, columnDef.getBounds(), fieldRect);
						}
						// The height of stacked fields is the height of their common bounds.
						fieldHeight = (float) fieldRect.getHeight();
					}
					if (idx2 > 0) { // gap between columns
						fieldHeight += 1;
					}
				}
				height = Math.max(height, fieldHeight);
			}
//			 full size of a total row:
			rowHeight = height*1.3f;
		} else {
			// Auto-size: single fields raise the height directly, stacked fields add up their
			// heights plus 1 per further field, and the largest result is the row height,
			// unscaled. Example: stacked fields of 10 and 12 give 23.
			float height = 0f;
			for (int idx = 0; idx < itemList.getColumnItemCount(); idx++) {
				int[] columnsInRow = itemList.getColumnItem(idx).getColumns();
				float fieldHeight = 0;
				for (int idx2 = 0; idx2 < columnsInRow.length; idx2++) {
					final AbstractControl columnDef = (AbstractControl) columns
							.get(columnsInRow[idx2]);
					if (columnDef.getKind() == 7)
						continue;
					if (columnsInRow.length == 1) {
						height = Math.max(height, columnDef.getHeight());
					} else {
						fieldHeight += columnDef.getHeight();
					}
					if (idx2 > 0)
						fieldHeight += 1;
				}
				height = Math.max(height, fieldHeight);
			}
			rowHeight = height;
			listingTable.setListingVisible(true);
		}
		// A 35-unit margin surrounds the page unless useAllColumns is set.
		final double pageBorder = useAllColumns ? 0 : 35;
		final Rectangle2D pageRect = new Rectangle2D.Double(pageBounds.getX() + pageBorder, pageBounds
				.getY()
				+ pageBorder, pageBounds.getWidth() - 2 * pageBorder, pageBounds.getHeight() - 2
				* pageBorder);
		Rectangle2D cellRect;
		int rowNo = 1;
		double titleHeight = 0;
		// The title line uses the table style's font made bold (style plus one when not bold) and
		// reads the localized Listing text (left out when useAllColumns is set), the listing title
		// and, on multi-page listings, the 1-based page number.
		if (printHeaderFooter) {
			Font localized = FormatterCache.getInstance().getOrCreate(listingTable.getStyle())
					.getFont();
			if (!localized.isBold())
				localized = localized.deriveFont(localized.getStyle() + 1);
			titleHeight = renderTarget.getFontMetrics(localized).getHeight();
			final StringBuffer footer = new StringBuffer();
			if (!useAllColumns) {
				footer.append(getLocalizedText("Listing"));
				footer.append(" ");
			}
			footer.append(getListingTitle(listingTable, listing, locale));
			if (pageCount > 1) {
				footer.append(" ("
						+ getLocalizedText("Page") + " " + (pageIndex + 1) + ")");
			}
			TextRenderer.drawText(renderTarget, getRowRect(pageRect,
					titleHeight, rowNo++), footer.toString(), localized, 10);
		}
		// Column headers are measured and drawn with the style found for the table's gap Y value,
		// the same style computePageLayout uses for its total font.
		final TextFormat listFont = FormatterCache.getInstance().getOrCreate(
				listingTable.findStyle(listingTable.getGapY()));
		final double headerHeight = renderTarget.getFontMetrics(listFont
				.getFont()).getHeight();
		// The listing area starts at text row 2 and runs to the page bottom.
		cellRect = getRowRect(pageRect, titleHeight, rowNo++);
		Rectangle2D listingRect = new Rectangle2D.Double(pageRect.getX(),
				cellRect.getY(), 
				pageRect.getWidth(), 
				pageRect.getMaxY()-cellRect.getY());
		// The header band is one line taller than the header with the most lines; a '|' in a
		// header text marks a line break.
		int maxHeaderLines=0;
		for (int i=0;i<itemList.getColumnItemCount();i++) 
			maxHeaderLines = Math.max(maxHeaderLines, 
					TableMemento.countLines(getCellText(itemList.getColumnItem(i), locale)));
		final double columnHeadersHeight = headerHeight*(maxHeaderLines+1); 
		// Widths are shared out by weight, then the first column takes whatever the others leave,
		// so the widths add up to the listing width exactly despite rounding.
		final double[] wd = computeColumnWidths(
				listingRect.getWidth(), itemList);
		double columnWidths=0;//correct width of the first column (e.g. rounding)
		for (int i=0;i<wd.length;i++) 
			if (i!=0) 
				columnWidths+=wd[i];
		wd[0]=listingRect.getWidth()-columnWidths;
		// When all rows plus one would not fit under the headers, the rows are squeezed
		// vertically: rowHeight 20, 30 rows, a 30-unit header and a 500-unit listing give a scale
		// of (500-30)/(20*31-30) = 470/590, about 0.8.
		double pageRowHeight = (rowHeight * (rowCount+1))-columnHeadersHeight; 
		double maxRowHeight = (listingRect.getHeight()-columnHeadersHeight);
		final double scaleListingRows = pageRowHeight>maxRowHeight?
				maxRowHeight/pageRowHeight:1;
		// On scaled pages the header band starts at y 0, because the graphics are translated to
		// the listing top below.
		Rectangle2D columnRect = new Rectangle2D.Double(
				listingRect.getX(),
				scaleListingRows==1?listingRect.getY():0,
				listingRect.getWidth(),
				columnHeadersHeight);
		cellRect = new Rectangle2D.Double(listingRect.getX(),
				columnRect.getMaxY(),
				listingRect.getWidth(), 
				rowHeight*(rowCount)+1);
		// Translating before scaling keeps the listing top in place while everything below it
		// shrinks.
		if (scaleListingRows!=1) {
			renderTarget.translate(0, listingRect.getY());
			renderTarget.scale(1, scaleListingRows);
		}
		// The grid is one path: header box, body box, a line under each row (doubled one unit
		// lower under the last row when the total footer follows) and a line after each column,
		// all stroked at width 0.2.
		final GeneralPath gp=new GeneralPath();
		gp.append(columnRect, false);
		gp.append(cellRect, false);
		for (int i=1;i<=rowCount;i++) {
			final float yPos=(float)(cellRect.getY()+rowHeight*i);
			gp.moveTo((float)cellRect.getX(), yPos);
			gp.lineTo((float)cellRect.getMaxX(), yPos);
			if (printFooter && (i==rowCount)) {
				gp.moveTo((float)cellRect.getX(), yPos+1);
				gp.lineTo((float)cellRect.getMaxX(), yPos+1);
			}
		}
		float lineX=(float)cellRect.getX();
		for (int i=0;i<wd.length;i++) {
			lineX+=wd[i];
			gp.moveTo(lineX, (float)columnRect.getY());
			gp.lineTo(lineX, (float)cellRect.getMaxY());			
		}
		renderTarget.setStroke(new BasicStroke(.2f));
		renderTarget.draw(gp);
		
		// Header texts start 2 units inside each column and are centred vertically; columns with
		// several fields use 90% of the text height.
		float column_x = (float) cellRect.getX() + 2;
		for (int i=0;i<itemList.getColumnItemCount();i++) {
			final String headerText = getCellText(itemList.getColumnItem(i), locale);
			double textHeight = headerHeight*TableMemento.countLines(headerText);
			if (itemList.getColumnItem(i).getColumns().length>1)
				textHeight*=.9;
			double y = columnRect.getY()+(columnRect.getHeight()-textHeight)/2f;
			Rectangle2D.Double headerRect = new Rectangle2D.Double(column_x, y,
					wd[i] - 4, textHeight);
			FormattedControl headerLabel = new FormattedControl(listingTable
					.getOwner());
			headerLabel.setBounds(headerRect);
			headerLabel.setText(headerText);
			headerLabel.setAlignment(0);
			new TextPainter(renderTarget, headerLabel, listFont).paint();
			column_x += wd[i];
		}
		// Column controls are moved into the grid: Anchor controls are narrowed to at most their
		// height and centred in their share of the column, others take the column width less 4;
		// single fields are centred in the first row, stacked ones keep their offset from the
		// table's top.
		float listingXpos = (float) cellRect.getX() + 2f;
		for (int itemIdx = 0; itemIdx < itemList.getColumnItemCount(); itemIdx++) {
			float fc_width = (float) wd[itemIdx] - 4;
			if (fc_width<0)
				fc_width=0;
			int[] columnsInRow = itemList.getColumnItem(itemIdx).getColumns();
			for (int idx = 0; idx < columnsInRow.length; idx++) {
				AbstractControl fieldControl = (AbstractControl) columns
						.get(columnsInRow[idx]);
				if (fieldControl instanceof Anchor) {
					Anchor goldie = (Anchor) fieldControl;
					if (goldie.getWidth() > goldie.getHeight()) //too big for cell, shrink
						goldie.setWidth(goldie.getHeight());
					if (columnsInRow.length>1) 
						fieldControl.setX(listingXpos
							+ (fc_width/columnsInRow.length*idx)
							+ ((float)fc_width/(float)columnsInRow.length-goldie.getWidth())/2f);
					else
						fieldControl.setX(listingXpos+(fc_width-goldie.getWidth())/2f);
				}
				else {
					fieldControl.setX(listingXpos);
					fieldControl.setWidth(fc_width);
					fieldControl.refresh();
				}
				if (columnsInRow.length == 1) {
					fieldControl.setY((float)(columnRect.getMaxY()+(rowHeight-fieldControl.getHeight())/2f));
				} else {
					fieldControl.setY((float)(columnRect.getMaxY()+(fieldControl.getY() - listingTable.getY())));
				}
			}
			listingXpos += wd[itemIdx];
		}
		
		// The rows are drawn by a fresh instance built on another clone, with borders and
		// continuation off and skipEmptyRows on; pageCount and pageIndex go in as the page and
		// maxPage arguments of printPages.
		new ListingPrinter(renderTarget, dataModel, 
				(TableControl)listingTable.clone(),
				listing, false, false, rowHeight, locale)
		.printPages(true, pageCount, pageIndex, rowsPerPage);
		final PrintSettings renderContext=new PrintSettings(dataModel.getContext());		
		// Totals sit one row height per row below the body top plus 3 units, at 95% of the row
		// height and in bold; a non-bold format from the shared FormatterCache is made bold for
		// the one call and restored right after.
		if (printFooter) {
			int lastCell = -1;
			for (int itemIdx = 0; itemIdx < itemList.getColumnItemCount(); itemIdx++) {
				final ListItem listItem = itemList.getColumnItem(itemIdx);
				AbstractValue cellValue=listItem.getFooterCell();
				// Outside full-listing mode the hidden-rows total replaces the footer cell.
				if (!listingTable.isFullListing())
					cellValue = listItem.getHiddenRowsTotal();
				if (cellValue != null) {
					AbstractControl tcd = (AbstractControl) columns.get(listItem
						.getColumns()[0]);
					tcd.setY((float)(cellRect.getY()+rowHeight*rowCount)+3);
					tcd.setHeight(rowHeight * .95f);
					if (PrintHelper.isPrintable(dataModel, tcd)) {
						// lastCell keeps the index of the first column item whose total was
						// printed.
						if (lastCell==-1)
							lastCell=itemIdx;
						final TextFormat sf = FormatterCache.getInstance().getOrCreate(tcd.getStyle());
						final boolean isBold = sf.getFont().isBold();
						if (!isBold)
							sf.makeBold();
						printCell(renderTarget, tcd, cellValue, renderContext, false, false, false);
						if (!isBold)
							sf.restoreStyle();
					}
				}
			}
			// The total label (the localized WordTotal text when the stored one is blank) is drawn
			// in bold over that item's control, stretched from the listing's left edge to the
			// control's right edge.
			if (lastCell!=-1) {
				String subtotal = getTotalText(itemList, locale);
				if (!StringUtils.isNotBlank(subtotal))
					subtotal = getLocalizedText("WordTotal");
				AbstractControl lastItem = (AbstractControl) columns.get(itemList.getColumnItem(lastCell)
					.getColumns()[0]);
				lastItem.setY((float)(cellRect.getY()+rowHeight*rowCount)+3);
				lastItem.setHeight(rowHeight *.95f);
				lastItem.setWidth((float)(lastItem.getBounds().getMaxX()-cellRect.getX()));
				lastItem.setX((float)cellRect.getX());
				final TextFormat sf = FormatterCache.getInstance().getOrCreate(lastItem.getStyle());
				final boolean isBold = sf.getFont().isBold();
				if (!isBold)
					sf.makeBold();
				TextRenderer.drawText(renderTarget, lastItem.getBounds(),
						subtotal, sf.getFont(), 10);
				if (!isBold)
					sf.restoreStyle();
			}				
		}
		renderTarget.dispose();
	}
	/**
	 * Uses the localized header text when a locale and key are set; every '|' becomes a line
	 * break, which TableMemento.countLines then counts.
	 */
	private static String getCellText(ListItem item, Locale locale) {
		String text = item
		.getText();
		if (locale!=null && StringUtils.isNotBlank(item.getTextKey()))
			text=Messages.getString("TaxData", item.getTextKey());
		return text.replace('|', '\n');
	}
	private static String getTotalText(TableMemento itemList, Locale locale) {
		String text = itemList.getTotalText();
		if (locale!=null && StringUtils.isNotBlank(itemList.getTotalKey()))
			text=Messages.getString("TaxData", itemList.getTotalKey());
		return text;
	}
	/**
	 * Falls back to the table caption when no title text is found.
	 */
	private static String getListingTitle(TableControl table, Table tableData, Locale locale) {
		String title = tableData.getItemList().getListingTitle();
		if (locale!=null && StringUtils.isNotBlank(tableData.getItemList().getListingTitleKey()))
			title=Messages.getString("TaxData", tableData.getItemList().getListingTitleKey());
		if (title != null) {
			return title;
		} else {
			return table.getCaption();
		}
	}
	/**
	 * Only items with a positive weight are handled: an item is appended as a column item when any
	 * of its visible, printable columns has data, otherwise all of its columns are hidden.
	 */
	private static void removeEmptyRows(AbstractTaxData context, TableControl listingTable,
			Table listing) {
		final List cols = listingTable.getOrderedControls();
		final TableMemento itemList = listing.getItemList();
		for (int idx = 0; idx < itemList.getItemCount(); idx++) {			
			final ListItem entry = itemList.getItem(idx);
			if (entry.getWidthWeight() > 0) {
				int[] columnsInRow = entry.getColumns();
				boolean hasData = false;
				for (int idx2 = 0; idx2 < columnsInRow.length; idx2++) {
					final AbstractControl cdef = (AbstractControl) cols.get(columnsInRow[idx2]);
					if (cdef.isVisible() && PrintHelper.isPrintable(context, cdef)) 
					{
						if (listing.hasColumnData(columnsInRow[idx2])) {
							hasData = true;
							break;
						}
					}
				}
				if (hasData)
					itemList.addColumnItem(entry);
				else // a column left out is not drawn at its place on the form either
					for (int idx2 = 0; idx2 < columnsInRow.length; idx2++)
						((AbstractControl) cols.get(columnsInRow[idx2])).setVisible(false);
			}
		}
	}
	/**
	 * determine how many rows a tablecontrol with given bounds (font=font of the total-row!)
	 * can fit (this routine should match {@link ListingPrinter#printListingPage} exactly.
	 */
	public static PageSize computePageLayout(
			AbstractTaxData dataModel,
			Rectangle2D pageBounds, TableControl tableControl, 
			Table table, Locale locale) {
		// Measures on a clone of the passed control.
		TableControl dummyTableControl 
			= (TableControl)tableControl.clone();
		TableMemento itemList = table.getItemList();
		// One extra row is counted, and outside full-listing mode the rows the layout shows are
		// subtracted, as printListingPage does.
		int dataRows=table.getDataRowCount();
		dataRows++;
		if (!dummyTableControl.isFullListing()) {
			dataRows -= dummyTableControl.getLayoutMode()-(dummyTableControl.hasFooterRow()?1:0);
		}
		Rectangle2D pageRect = pageBounds;
		// Cell and total styles come from gap X and gap Y, each falling back to findStyle(0) when
		// missing.
		Theme tableCellStyle = dummyTableControl
				.findStyle(dummyTableControl.getGapX());
		Theme totalStyle = dummyTableControl
				.findStyle(dummyTableControl.getGapY());
		if (tableCellStyle == null)
			tableCellStyle = dummyTableControl.findStyle(0);
		if (totalStyle == null)
			totalStyle = dummyTableControl.findStyle(0);
		TextFormat tableSF = FormatterCache.getInstance().getOrCreate(tableCellStyle);
		TextFormat totalSF = FormatterCache.getInstance().getOrCreate(totalStyle);
		Font tableFont = tableSF.getFont();
		Font totalFont = totalSF.getFont();		
		// Heights are measured on a fixed sample string with an identity transform, antialiasing
		// on and fractional metrics off, so the result does not depend on any output device.
		FontRenderContext frc=new FontRenderContext(new AffineTransform(), true, false);
		double tableFontHeight = tableFont.getStringBounds(
				"\u00dc\u00dc\u00d6\u00d6\u00c4\u00c41199qjg", frc).getHeight();
		double totalFontHeight = totalFont.getStringBounds(
				"\u00dc\u00dc\u00d6\u00d6\u00c4\u00c41199qjg", frc).getHeight();
		// The listing starts at text row 2, as on the printed page.
		Rectangle2D cellRect = getRowRect(pageRect, tableFontHeight, 1 + 1);
		Rectangle2D listingRect = new Rectangle2D.Double(pageRect.getX(),
				cellRect.getY(), 
				pageRect.getWidth(), 
				pageRect.getMaxY()-cellRect.getY());
		int maxHeaderLines=0;
		int rowsPerPage;
		removeEmptyRows(dataModel, dummyTableControl, table);
		for (int i=0;i<itemList.getColumnItemCount();i++) 
			maxHeaderLines = Math.max(maxHeaderLines, 
					TableMemento.countLines(getCellText(itemList.getColumnItem(i), locale)));
		// Rows per page: listing height less the header band (total font height times header lines
		// plus one), divided by the fixed row height or, for auto-size tables, the measured cell
		// height, rounded down. Example: height 500, font 15, one header line, row height 20 gives
		// floor(470/20) = 23.
		rowsPerPage = (int) Math.floor((listingRect
					.getHeight() - totalFontHeight
					* (maxHeaderLines+1))
					/ 
					(!dummyTableControl.isAutoSize()?
					dummyTableControl.getRowHeight():
					(float) cellRect.getHeight()));		
		// If the last page would carry 2 rows or fewer, two rows come off each page and the page
		// count is recomputed: 21 rows at 10 per page leave 1 on page 3, so 8 per page, still 3
		// pages.
		int totalPages = (int) Math.ceil((double)dataRows / rowsPerPage);
		if ((dataRows - rowsPerPage
				* (totalPages - 1)) <= 2) {
			rowsPerPage -= 2;
			totalPages = (int) Math.ceil((double)dataRows / rowsPerPage);
		}
		return new PageSize(totalPages, rowsPerPage);
	}
	/**
	 * Each width is totalWidth times the item's weight over the sum of all weights: width 300 with
	 * weights 1 and 2 gives 100 and 200.
	 */
	private static double[] computeColumnWidths(double totalWidth, TableMemento itemList) {
		final double[] wd = new double[itemList.getColumnItemCount()];
		double colTotal = 0;
		for (int i = 0; i < itemList.getColumnItemCount(); i++) {
			colTotal += itemList.getColumnItem(i)
					.getWidthWeight();
		}
		for (int i = 0; i < itemList.getColumnItemCount(); i++) {
			wd[i] = totalWidth * itemList.getColumnItem(i).getWidthWeight() / colTotal;
		}
		return wd;
	}
	/**
	 * Text row number row (1-based) sits row-1 times 1.1 font heights below the page top and is
	 * one font height tall: height 12 and row 2 put it 13.2 down.
	 */
	private static Rectangle2D getRowRect(Rectangle2D pageRect,
			double fontWidth, int row) {
		return new Rectangle2D.Double(pageRect.getX(), pageRect.getY()
				+ fontWidth * 1.1 * (row - 1), pageRect.getWidth(),
			fontWidth);
	}
	/**
	 * returns the number of rows in the data model.
	 */
	protected static int getTotalRowCount(TableControl tableControl,
			Table listing) {
		// With a key field set, the count is that field's index in the listing rather than the
		// data row count.
		if (StringUtils.isNotBlank(tableControl.getKeyField())) {
			return listing.indexOf(tableControl.getKeyField());
		} else {
			return listing.getDataRowCount();
		}
	}
	/**
	 * true if this table needs a listing
	 */
	public static boolean needsListing(TableControl table, Table tableData) {
		return shouldPrintListing(table, tableData, false);
	}
	/**
	 * true if this table needs a listing
	 */
	public static boolean shouldPrintListing(TableControl table, Table tableData,
			boolean showAllRows) {
		// Checks run in order: an invisible table or no data, a hidden listing or expanded table,
		// and NO_LISTING mode each rule a listing out; then hidden values past the layout rows
		// (HIDDEN_INFO_OR_EXTRA_ROWS mode only), a total row with more than one data row, more
		// rows than the layout holds, or a shown full row with rows each call for one.
		if (!table.isVisible() || !tableData.hasData())
			return false;
		if (!table.isListingVisible() || table.isExpanded())
			return false;
		if (table.getListingMode() == ListingMode.NO_LISTING)
			return false;
		if (hasHiddenInfo(table, showAllRows) 
				&& tableData.hasHiddenValues(table.getLayoutMode(), table.getOrderedControls()))
			return true;
		if (tableData.hasTotalRow()
				&& tableData.getDataRowCount() > 1)
			// total row?
			return true;
		int rows = tableData.getDataRowCount();
		if (rows > table.getLayoutMode())
			// more rows than visible
			return true;
		if (tableData.isFullRowShown() && (rows > 0))
			// full row is shown
			return true;
		return false;
	}
	/**
	 * True only in HIDDEN_INFO_OR_EXTRA_ROWS mode.
	 */
	private static boolean hasHiddenInfo(TableControl control, boolean printAllHidden) {
		if (control.getListingMode() == ListingMode.HIDDEN_INFO_OR_EXTRA_ROWS)
			return true;
		else
			return false;
	}
	/**
	 * Builds the Framework message key as Printing.<key>.text, e.g. Printing.Page.text.
	 */
	static String getLocalizedText(String key) {
		return Messages2.getMessage("Framework", "Printing."+key+".text");
	}
	/**
	 * returns the localized "see listing" text
	 */
	public static String getSeeListingText() {
		return getLocalizedText("SeeListing");
	}
	/**
	 * returns the localized carry-over text
	 */
	public static String getCarryOverText() {
		return getLocalizedText("Uebertrag");
	}
}
