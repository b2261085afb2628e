package unnamed;

import com.beltavia.app.tool.Disposable;
import com.beltavia.app.tool.StringUtils;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import com.beltavia.app.tool.CaseInsensitiveMap;
import java.util.logging.Logger;

public class Table
	extends AbstractValue
	implements TableViewModel {
	static final Logger LOGGER = Logger.getLogger(Table.class.getName());
	private static final byte FORMAT_VERSION = (byte) Integer.parseInt(
			"10000011", 2);

	private byte storedFormatVersion = 0;

	private List<ItemGroup> rows = new ArrayList<>();
	private Map<String, List<PropertyChangeListener>> rowListenersByColumn = new CaseInsensitiveMap<>();

	private List<PropertyChangeListener> rowListeners = new ArrayList<>();
	private List<PropertyChangeListener> cellListeners = new ArrayList<>();
	private List<PropertyChangeListener> scrollListeners = new ArrayList<>();
	private List<PropertyChangeListener> rowEditorListeners = new ArrayList<>();
	private Map<DataKey, Integer> columnIndexCache = new HashMap<>();

	private Map<String, ValueAdjuster> columnModels = new CaseInsensitiveMap<>();

	private ItemGroup templateRow = null;
	private boolean modified2 = false;

	private boolean flagC = false;
	private boolean visible6 = true;
	private int selectedIndex = 0;

	private TableMemento memento;
	private List<Integer> rowHeights = new ArrayList<>();

	private boolean inserting = false;
	private boolean flagI = false;

	private boolean flagJ = false;
	private String sourceName;
	private boolean readOnly = false;

	private boolean flagM = false;
	private List<String> columnNames = null;

	private boolean flagO = false;
	private boolean flagP = false;

	private String label6 = null;

	private boolean flagR = false;
	private boolean flagS = false;

	private String listType = KurslisteMode2.NO_KURSLISTE.name();

	private int[] hiddenColumns = null;
	private boolean flagV = false;

	private Table backup = null;
	private int rowCountOverride = -1;

	private boolean flagY = false;
	private boolean flagZ = false;
	@Deprecated
	private boolean flagAa = false;
	private boolean flagAb = false;
	private List<TagKey> tags = null;
	private boolean flagAd = false;
	private boolean flagAe = false;
	private boolean flagAf = false;
	private boolean updating = false;
	private boolean flagAh = false;
	private boolean flagAi = false;
	private boolean flagAj = false;
	private boolean flagAk = false;
	private LegacyListener rowHandler;
	private List<Disposable> disposables = new ArrayList<>();
	private boolean flagAn = false;
	private boolean flagAo;
	private boolean loaded = true;
	private byte layoutMode = 1;
	private boolean fitToWidth = false;
	private boolean expandable = false;
	/** The rows on each page of the listing, as layoutPage laid them out. */
	private int[] rowsOnPage = new int[0];
	private boolean listingPrinted = false;

	public Table() {
		this("");
	}

	public Table(String tableName) {
		super((byte) 6, tableName);
	}

	public Table(Table srcTable) {
		super(srcTable);
		modified2 = srcTable.isModified2();
		flagJ = srcTable.isCopyOnWrite();
		templateRow = copyTemplateRow(srcTable);
		setFlagP(srcTable.isExpanded());

		setColumnNameList(srcTable.getColumnNames());
		setHiddenColumns(srcTable.getHiddenColumns());
		setFlagV(srcTable.isFlagV());
		setFlagC(srcTable.isFlagC());
	}

	private ItemGroup copyTemplateRow(Table srcTable) {
		ItemGroup src = srcTable.templateRow;
		// Throws when the source has no template row; the copy is rebound to this table.
		ItemGroup copy = (ItemGroup) src.clone();
		copy.setOwner(this);
		return copy;
	}

	@Override
	public AbstractValue duplicate() {
		Table copy = new Table(getName());
		copy.templateRow = copyTemplateRow(this);
		return copy;
	}

	@Override
	public Object clone() {
		Table copy = new Table(this);
		copy.setContext(getContext());

		copy.copyRowsFrom(this);

		copy.copyValuesFrom(this);
		copy.setMemento(getMemento());

		return copy;
	}

	@Override
	public void copyFrom(AbstractValue srcValue) {
		super.copyFrom(srcValue);
		copyRowsFrom((Table) srcValue);
	}

	public void copyRowsFrom(Table srcTable) {
		// Existing rows are removed without events before the source rows are copied; rows are
		// only added while a template row exists.
		clearRowsInternal(true);
		for (int i = 0; i < srcTable.getMaxLength(); i++) {
			ItemGroup newRow = addRow();
			if (newRow != null)
				newRow.copyValues(srcTable.getRow(i), true);
		}
	}

	@Override
	public void dispose() {
		if (disposables != null) {
			for (Disposable d : disposables) {
				if (d != null)
					d.dispose();
			}

			disposables.clear();
		}

		if (scrollListeners != null) {
			scrollListeners.clear();
		}

		if (rowListeners != null) {
			rowListeners.clear();
		}

		if (cellListeners != null) {
			cellListeners.clear();
		}

		if (rowEditorListeners != null) {
			rowEditorListeners.clear();
		}

		rowHandler = null;

		removeAllListeners();

		if (templateRow != null) {
			templateRow.dispose();
			templateRow = null;
		}

		if (rows != null) {
			for (int i = 0; i < rows.size(); i++) {
				rows.get(i).dispose();
			}

			rows.clear();
		}

		if (memento != null) {
			memento.removeAllChangeListeners();
			memento = null;
		}

		if (rowHeights != null)
			rowHeights.clear();

		if (columnModels != null) {
			for (ValueAdjuster adj : columnModels.values()) {
				if (adj != null)
					adj.unbind();
			}
			columnModels.clear();
		}
	}

	public final ItemGroup getTemplateRow() {
		return templateRow;
	}

	@Override
	public int getMinLength() {
		return templateRow.size();
	}

	public byte[] getColumnTypes() {
		byte[] types = new byte[getMinLength()];

		for (int i = 0; i < getMinLength(); i++) {
			AbstractValue curColumn = templateRow.columnAt(i);
			types[i] = curColumn.getType();
		}

		return types;
	}

	public void setColumns(ColumnDefinition[] columnSpecs, boolean mustCreate) {
		if (templateRow == null || mustCreate) {
			templateRow = new ItemGroup(this);

			for (ColumnDefinition columnSpec : columnSpecs) {
				templateRow.addColumnOfType(columnSpec.getType(), columnSpec.getName());
			}
		}
	}

	public String normalizeName(String columnName) {
		return columnName;
	}

	@Override
	public String getText(int index) {
		return templateRow.getNameAt(index);
	}

	public byte getColumnFlag(int index) {
		return templateRow.getTypeAt(index);
	}

	// column indexes are cached per key once they have been found
	public int indexOfColumn(DataKey columnId) {
		// Cache entries are keyed by DataKey and are never cleared, so an index stays valid only
		// while the template columns keep their order.
		Integer cachedIndex = columnIndexCache.get(columnId);
		int index;

		if (cachedIndex != null) {
			index = cachedIndex;
		} else {
			index = indexOf(columnId.getName());
			// Misses are not cached, so an unknown column is looked up again and logged on every
			// call.
			if (index != -1) {
				columnIndexCache.put(columnId, new Integer(index));
			} else {
				LOGGER.log(Level.WARNING, "could not find column. table: "
						+ this + ", columnId: " + columnId);
			}
		}

		return index;
	}

	@Override
	public int indexOf(String valueName) {
		if (templateRow == null) {
			LOGGER.info("Table: " + this.getName()
					+ ". Dummy row is null!");
		}
		// A null template row is only logged above; the resulting exception is caught here and -1
		// is returned.
		try {
			return templateRow.indexOfColumn(valueName);
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "unexpected", e);
			return -1;
		}
	}

	/**
	 * Sets the patterns of the template row columns whose lower case names
	 * are contained in the map.
	 * 
	 * @param patterns
	 *            patterns by lower case column name.
	 */
	public void applyValues(Map<String, String> patterns) {
		for (AbstractValue value : templateRow.getColumns()) {
			String tagPattern = patterns.get(value.getName()
					.toLowerCase());
			if (tagPattern != null) {
				value.setPattern(tagPattern);
				// Each matching pattern overwrites the modified flag, so the last matching column
				// decides: set when its pattern has no '#'.
				setModified2(!hasHashMark(tagPattern));
			}
		}

		// Rows pick up the template row's ids again after the template patterns change.
		for (ItemGroup curRow : rows) {
			curRow.propagateIds(templateRow);
		}
	}

	private static boolean hasHashMark(String arg) {
		return arg.indexOf('#') != -1;
	}

	public void copyValuesFrom(Table srcTable) {
		if (srcTable == null) {
			LOGGER.warning("Source table cannot be null.");
			return;
		}

		// Copying happens only when both tables have the same number of columns and rows;
		// otherwise nothing is changed.
		if (getMinLength() != srcTable.getMinLength()
				|| getMaxLength() != srcTable.getMaxLength()) {
			LOGGER.warning("Source table has a different structure.");
			return;
		}

		for (int curRowIndex = 0; curRowIndex < getMaxLength(); curRowIndex++) {
			ItemGroup srcRow = srcTable.getRow(curRowIndex);
			ItemGroup curRow = getRow(curRowIndex);

			for (AbstractValue curValue : srcRow.getColumns()) {
				String pattern;
				pattern = curValue.getRawPattern();

				// the first row's patterns are also copied to the template row
				if (curRowIndex == 0) {
					AbstractValue targetValue = templateRow
							.findColumn(curValue.getName());
					targetValue.setPattern(pattern);
				}

				AbstractValue dataItem = curRow.findColumn(curValue.getName());
				dataItem.setPattern(pattern);
			}
		}
	}

	public List<ItemGroup> getRows() {
		return Collections.unmodifiableList(rows);
	}

	// number of added rows.
	@Override
	public int getMaxLength() {
		return this.rows.size();
	}

	public boolean isCopyOnWrite() {
		return flagJ;
	}

	public int getVisibleRowCount() {
		return countVisibleRows(flagJ, 1);
	}

	// index is 1-based.
	public int getVisibleRowCountFrom(int index) {
		return countVisibleRows(flagJ, index);
	}

	/**
	 * Counts the rows from startRow on, leaving out trailing empty rows and
	 * empty rows that are active or bound.
	 * 
	 * @param useCopy
	 *            passed to the rows' emptiness check.
	 * @param startRow
	 *            the row number(1-based) to be started with.
	 *
	 * @return visibleRowCount
	 */
	public int countVisibleRows(boolean useCopy, int startRow) {
		final int maxLength = rows.size();
		int visibleRowCount;
		int i;

		// From the end, trailing empty rows down to startRow are dropped. E.g. 5 rows with rows 4
		// and 5 empty and startRow 1 gives 3.
		for (i = maxLength - 1; i >= startRow - 1; i--) {
			if (!(getRow(i).hasAllRequired(useCopy))) {
				break;
			}
		}

		visibleRowCount = i + 1;

		int hiddenUnboundRowCount = 0;

		// Empty active rows among the remaining ones are then subtracted, and after that empty
		// bound rows that are not active; the second loop scans only up to the already reduced
		// count.
		for (i = startRow - 1; i < visibleRowCount; i++) {
			if (isActive(i) && getRow(i).hasAllRequired(useCopy))
				hiddenUnboundRowCount++;
		}

		visibleRowCount = visibleRowCount - hiddenUnboundRowCount;

		int removedRowCount = 0;

		for (i = startRow - 1; i < visibleRowCount; i++) {
			if (isBound(i) && !isActive(i) && getRow(i).hasAllRequired(useCopy))
				removedRowCount++;
		}

		visibleRowCount = visibleRowCount - removedRowCount;

		// The result is clamped at 0, e.g. when startRow lies past the last non-empty row.
		if (visibleRowCount < 0) {
			visibleRowCount = 0;
		}

		return visibleRowCount;
	}

	public int getLastVisibleIndex() {
		return findLastRowIndex(false);
	}

	// returns the 1-based index of the last non-empty row, 0 if there is none.
	public int findLastRowIndex(boolean visibleOnly) {
		for (int i = rows.size() - 1; i >= 0; i--) {
			ItemGroup curRow = getRow(i);
			if (!curRow.hasAllRequired(visibleOnly)) {
				return i + 1;
			}
		}

		return 0;
	}

	/**
	 * Checks if this table contains more than maxRowCount visible rows.
	 * 
	 * @param maxRowCount
	 *            row count
	 * @return TRUE - if table contains more than maxRowCount rows<br>
	 *         FALSE - if table has maxRowCount rows or less
	 */
	public boolean hasMoreRowsThan(int maxRowCount) {
		return getVisibleRowCount() > maxRowCount;
	}

	public int countPages(int maxRows, int extraRows, boolean blankLeg) {
		final int maxIndex = getVisibleRowCount();
		int result = 0;
		int rest = 0;

		rest = maxIndex;

		// With blankLeg one extra row is counted when there are rows. Rows beyond the first page
		// (maxRows) are split into pages of extraRows, rounding up. E.g. 25 visible rows, maxRows
		// 10, extraRows 10: rest 15 gives 2. The first page itself is not added, and extraRows 0
		// with rest above 0 divides by zero.
		if (blankLeg && maxIndex > 0) {
			rest += 1;

		}

		if (rest > maxRows) {
			rest -= maxRows;

		}

		if (rest <= extraRows) {
			result++;

		} else {
			result += rest / extraRows + (rest % extraRows > 0 ? 1 : 0);

		}

		return result;
	}

	/**
	 * @param rowIndex
	 *            the index, 0-based.
	 * @return the requested row, null if the index is out of range.
	 */
	public ItemGroup getRow(int rowIndex) {
		if (rowIndex >= 0 && rowIndex < rows.size())
			return rows.get(rowIndex);

		return null;
	}

	@Override
	public boolean hasValidPattern() {
		for (int columnIndex = 0; columnIndex < getMinLength(); columnIndex++) {
			AbstractValue column = templateRow.columnAt(columnIndex);
			if (column.hasValidPattern())
				return true;
		}

		if (getMaxLength() > 0) {
			for (int rowIndex = 0; rowIndex < getMaxLength(); rowIndex++) {
				for (int columnIndex = 0; columnIndex < getRow(0)
						.size(); columnIndex++) {
					AbstractValue column = getRow(rowIndex)
							.columnAt(columnIndex);
					if (column.hasValidPattern())
						return true;
				}
			}
		}

		return false;
	}

	public boolean isModified2() {
		return modified2;
	}

	/**
	 * Sets the flag specifying if the table value has been modified2.
	 * 
	 * @param modified2
	 *            TRUE if modified2, else FALSE
	 */
	public void setModified2(boolean modified2) {
		this.modified2 = modified2;
	}

	public boolean isFlagC() {
		return flagC;
	}

	public void setFlagC(boolean flagC) {
		this.flagC = flagC;
	}

	/**
	 * Creates a blank table row based on the template row.
	 */
	private ItemGroup createRow() {
		ItemGroup newRow;
		// Each new row is built from the template row and gets the table's visibility and the
		// column listeners registered so far.
		newRow = new ItemGroup(templateRow);
		newRow.setColumnsVisible(isVisible());

		registerRowListeners(newRow);

		return newRow;
	}

	/**
	 * Adds a new row at the end of the table.
	 * 
	 * @return the newly added row, null if there is no template row.
	 */
	public ItemGroup addRow() {
		return addRowInternal(false);
	}

	/**
	 * Adds a new row at the end of the table.
	 * 
	 * @param suppressChangeEvents
	 *            disable table changes events.
	 * @return the newly added row, null if there is no template row.
	 */
	public ItemGroup addRowInternal(boolean suppressChangeEvents) {
		ItemGroup row = null;

		if (templateRow != null) {
			row = createRow();
			rows.add(row);

			// Indexes of all rows are renumbered after each add, so adding n rows costs n full
			// passes.
			reindexRows();

			if (!suppressChangeEvents) {
				fireRowAdded();
			}
		}

		return row;
	}

	/**
	 * Ensures that the table contains at least the requested number of rows.
	 * 
	 * @param targetRowCount
	 *            the expected total number of rows.
	 */
	public void ensureRowCount(int targetRowCount) {
		final int maxRows = targetRowCount;

		for (int i = getMaxLength(); i < maxRows; i++) {
			addRow();
		}
	}

	/**
	 * Insert a new row before the row with the specified index. All the rows
	 * including the one with the index required are moved one position higher in
	 * the list.
	 * 
	 * @param rowIndex
	 *            the 0-based index of the requested position.
	 */
	public void insertRow(int rowIndex) {
		insertRowInternal(rowIndex, false);
	}

	/**
	 * Insert a new row before the row with the specified index. All the rows
	 * including the one with the index required are moved one position higher in
	 * the list.
	 * 
	 * @param rowIndex
	 *            the 0-based index of the requested position.
	 */
	public void insertRowInternal(int rowIndex, boolean suppressChangeEvents) {
		insertRowAt(rowIndex, suppressChangeEvents, false);
	}

	/**
	 * Insert a new row before the row with the specified index. All the rows
	 * including the one with the index required are moved one position higher
	 * in the list.
	 * 
	 * @param rowIndex
	 *            the 0-based index of the requested position.
	 * @param suppressChangeEvents
	 *            if the row inserted event should be suppressed.
	 * @param omitDefaultValues
	 *            passed on with the row inserted event.
	 */
	public void insertRowAt(int rowIndex, boolean suppressChangeEvents,
			boolean omitDefaultValues) {
		if (templateRow != null) {
			rows.add(rowIndex, createRow());
			reindexRows();

			if (!suppressChangeEvents)
				fireRowInsertedAt(rowIndex, omitDefaultValues);
		}
	}

	/**
	 * Remove the row with the given index from the list, so that the following
	 * rows move one position lower and the row is deleted eventually.
	 * 
	 * @param rowIndex
	 *            the 0-based index of the requested position.
	 */
	public void removeRow(int rowIndex) {
		removeRowInternal(rowIndex, false);
	}

	/**
	 * Removes the row with the specified 0-based index.
	 * 
	 * @param rowIndex
	 *            the 0-based index of the requested position.
	 * @param suppressChangeEvents
	 *            disable table changes events.
	 * 
	 */
	public void removeRowInternal(int rowIndex, boolean suppressChangeEvents) {
		if (rowIndex >= 0 && rowIndex < this.rows.size()) {
			final ItemGroup curRow = this.rows.get(rowIndex);

			final String rowId = curRow.getIdentifier();
			if (!suppressChangeEvents) {
				// The will-be-deleted event fires before the row is disposed so listeners can
				// still read it; the row id is kept so the deleted event can carry it afterwards.
				fireRowWillBeDeleted(rowIndex, rowId);
			}
			unregisterRowListeners(curRow);
			curRow.dispose();
			rows.remove(curRow);

			reindexRows();
			// Column listeners get a value update even when row events are suppressed.
			fireValueUpdated();

			if (!suppressChangeEvents) {
				fireRowDeleted(rowIndex, rowId);
			}
		}
	}

	/**
	 * The table's events name it by its id, the name without its form's namespace (TableEventBridge),
	 * as the page's table presenters know it (BasePresenter.matchesKey: the table control's id). For
	 * example "ZW/Table000" gives "Table000".
	 */
	@Override
	public String getKey() {
		return getName().substring(getName().lastIndexOf('/') + 1);
	}

	/**
	 * remove all rows.
	 */
	@Override
	public void refreshState() {
		clearRowsInternal(false);
	}

	public void clearRowsInternal(boolean suppressChangeEvents) {
		try {
			// Starting at rows.size() is one past the last index; removeRowInternal ignores that
			// index, so every existing row is removed, from the end.
			for (int i = rows.size(); i >= 0; i--) {
				removeRowInternal(i, true);
			}

			if (!suppressChangeEvents) {
				fireRowDeleted(-1, "");
				fireTableCleared();
			}
		} catch (Throwable e) {
			LOGGER.log(Level.WARNING, "failed to clear table rows, table: " + this, e);
		}
	}

	public void clearImportedRows() {
		if (!isReadOnly7()) {
			try {
				final int maxRows = rows.size();

				// Only rows that are neither active nor bound are removed; the loop runs backwards
				// so removals do not shift the indexes still to visit.
				for (int i = maxRows - 1; i >= 0; i--) {
					if (isValid(i)) {
						removeRowInternal(i, false);
					}
				}
			} catch (Throwable e) {
				LOGGER.log(Level.WARNING,
						"failed to clear table for import, table: " + this
								+ ". " + e);
			}
		}
	}

	public void removeUnmatchedRows() {
		final int maxRows = getMinRowCount();
		for (int i = rows.size() - 1; i >= maxRows; i--) {
			if (isValid(i)) {
				removeRow(i);
			}
		}
		for (int i = rows.size() - 1; i >= 0; i--) {
			getRow(i).refreshColumns();
		}
	}

	public AbstractValue getColumn(int columnIndex) {
		if (columnIndex >= 0 && columnIndex < getMinLength()) {
			return getTemplateRow().columnAt(columnIndex);
		} else {
			LOGGER.warning("invalid column: " + columnIndex + " (table '"
					+ getName() + "')");
			return null;
		}
	}

	public Counter getStringCell(int rowIndex, IntegerDataKey column) {
		return (Counter) getCell(rowIndex, column);
	}

	public FractionValue getIntCell(int rowIndex, DoubleDataKey column) {
		return (FractionValue) getCell(rowIndex, column);
	}

	public ComboValue getTypedCell(int rowIndex, OptionField item) {
		return (ComboValue) getCell(rowIndex, item);
	}

	public BooleanValue getBooleanCell(int rowIndex, CheckboxField column) {
		return (BooleanValue) getCell(rowIndex, column);
	}

	public DateValue getDoubleCell(int rowIndex, DateDataKey column) {
		return (DateValue) getCell(rowIndex,
				column);
	}

	public AbstractValue getCell(int rowIndex, DataKey columnId) {
		AbstractValue result = null;

		try {
			ItemGroup curRow = rows.get(rowIndex);
			result = curRow.getColumn(columnId);

			// check target type
			if (!columnId.getValueType()
					.isInstance(result)) {
				throw new Exception("incompatible value types: requested: "
						+ columnId.getValueType()
						+ ", received: " + result.getClass());
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING,
					"getting table cell value failed. table=" + getName()
							+ ", rowCount=" + getMaxLength() + ", columnCount="
							+ getMinLength() + ", row=" + rowIndex
							+ ", columnId=" + columnId
							+ ". Exception: " + e);
			result = null;
		}

		return result;
	}

	public AbstractValue getCellAt(int rowIndex, int columnIndex) {
		if (isValidCell(rowIndex, columnIndex)) {
			final ItemGroup curRow = rows.get(rowIndex);
			return curRow.columnAt(columnIndex);
		} else {
			return null;
		}
	}

	public void setIntCell(int rowIndex, int columnIndex, int value) {
		if (isValidCell(rowIndex, columnIndex)) {
			ItemGroup curRow = rows.get(rowIndex);
			curRow.setIntAt(columnIndex, value);
		}
	}

	public void setDoubleCell(int rowIndex, int columnIndex, double value) {
		if (isValidCell(rowIndex, columnIndex)) {
			ItemGroup curRow = rows.get(rowIndex);
			curRow.setDoubleAt(columnIndex, value);
		}
	}

	public void setBooleanCell(int rowIndex, int columnIndex, boolean value) {
		if (isValidCell(rowIndex, columnIndex)) {
			ItemGroup curRow = rows.get(rowIndex);
			curRow.setBooleanAt(columnIndex, value);
		}
	}

	public void setStringCell(int rowIndex, int columnIndex, String value) {
		if (isValidCell(rowIndex, columnIndex)) {
			ItemGroup curRow = rows.get(rowIndex);
			curRow.setStringAt(columnIndex, value);
		}
	}

	private boolean isValidCell(int rowIndex, int columnIndex) {
		// Dereferences templateRow, so this throws when there is no template row.
		if (columnIndex >= 0 && columnIndex < templateRow.size()) {
			if (rowIndex >= 0 && rowIndex < rows.size()) {
				return true;
			} else {
				// Row index 0 on an empty table is a frequent case and is rejected without a
				// warning.
				if (rowIndex != 0) {
					LOGGER.warning("invalid row: " + rowIndex + " (table '"
							+ getName() + "')");
				}
				return false;
			}
		} else {
			LOGGER.warning("invalid column: " + columnIndex + " (table '"
					+ getName() + "')");
			return false;
		}
	}

	public void setCellValue(int rowIndex, DataKey columnId, Object value) {
		try {
			ItemGroup curRow = rows.get(rowIndex);
			AbstractValue dataItem = curRow.getColumn(columnId);

			// check target type
			if (!columnId.getValueType()
					.isInstance(dataItem)) {
				throw new Exception("incompatible value types: requested: "
						+ columnId.getValueType()
						+ ", received: " + value.getClass());
			}

			dataItem.assignValue(value);
			// The column index comes from the per-key cache; a missing column gives -1 and
			// fireRowChanged only logs.
			fireRowChanged(rowIndex, indexOfColumn(columnId));

		} catch (Exception e) {
			LOGGER.log(Level.WARNING,
					"setting table cell value failed. table=" + getName()
							+ ", rowCount=" + getMaxLength() + ", columnCount="
							+ getMinLength() + ", row=" + rowIndex
							+ ", columnId=" + columnId,
					e);
		}
	}

	@Override
	public boolean isEnabled() {

		return allRowsMatch(false);
	}

	public boolean allRowsMatch(boolean visibleOnly) {
		for (int i = 0; i < getMaxLength(); i++) {
			if (!rowMatches(i, visibleOnly)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean isAllowed(int rowIndex) {
		return rowMatches(rowIndex, false);
	}

	public boolean rowMatches(int rowIndex, boolean visibleOnly) {
		boolean yearMatches = true;
		// Rows past the end count as matching; an exception while checking also falls through to
		// true.
		if (rowIndex < rows.size()) {
			try {
				ItemGroup row = getRow(rowIndex);
				return row.hasAllRequired(visibleOnly);
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "Unexpected.", e);
			}
		}

		return yearMatches;
	}

	public boolean hasSelectedRow() {
		return anyRowMatches(false);
	}

	public boolean anyRowMatches(boolean visibleOnly) {
		for (int i = 0; i < getMaxLength(); i++) {
			if (getRow(i).hasEditable(visibleOnly)) {
				return true;
			}
		}
		return false;
	}

	public IndexedValue findSelectedCell() {
		return findCell(false);
	}

	public IndexedValue findCell(boolean visibleOnly) {
		for (int i = 0; i < getMaxLength(); i++) {
			if (getRow(i).hasEditable(visibleOnly)) {
				return new IndexedValue(i,
						getRow(i).findFirstEditable(visibleOnly));
			}
		}
		return null;

	}

	public boolean hasEditedRow() {

		for (int i = 0; i < getMaxLength(); i++) {
			if (getRow(i).isReadOnly() || getRow(i).isClosed()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isEnabledAt(int rowIndex) {
		// Indexes past the end count as enabled.
		if (rowIndex < rows.size()) {
			return !isFocusable(rowIndex) && isFlagSet(rowIndex);
		}
		return true;
	}

	public void reindexRows() {
		for (int i = 0; i < rows.size(); i++) {
			ItemGroup row = rows.get(i);
			row.setRowIndex(i);
		}
	}

	@Override
	public boolean isValidated() {
		return visible6;
	}

	public void setEnabled(boolean enabled) {
		this.visible6 = enabled;
	}

	public void fillRows() {
		final int maxRows = getMinRowCount();
		for (int i = getMaxLength(); i < maxRows; i++) {
			addRow();
		}
	}

	public int getMinRowCount() {
		// When isReady is set the minimum row count is 1, otherwise the row count limit, which is
		// -1 when neither a memento nor an override gives one.
		if (isReady()) {
			return 1;
		}
		return getRowCountLimit();
	}

	public boolean isFlagM() {
		return flagM;
	}

	public void setFlagM(final boolean flagM) {
		this.flagM = flagM;
	}

	@Override
	public void writeTo(DataOutputStream os) throws IOException {
		// write headerSection + headerSize
		ByteArrayOutputStream headerBaos = new ByteArrayOutputStream();
		DataOutputStream dataOs = new DataOutputStream(headerBaos);
		// FORMAT_VERSION is nonzero, which is what lets readFrom tell this layout from the legacy
		// one whose first byte is 0.
		dataOs.writeByte(FORMAT_VERSION);
		dataOs.writeUTF(getName());
		dataOs.writeBoolean(isEnabled());

		dataOs.writeBoolean(isModified2());
		dataOs.writeInt(getRowCountLimit());
		dataOs.writeInt(selectedIndex);
		dataOs.writeBoolean(isReadOnly7());
		dataOs.writeBoolean(isLocked());

		writeRows(dataOs);

		// The backup table is written recursively as a nested, length-prefixed writeTo block; a
		// missing backup gives a block of length 0.
		writeBackup(dataOs);
		dataOs.writeBoolean(isReady());

		dataOs.flush();
		dataOs.close();
		dataOs = null;
		byte[] ba = headerBaos.toByteArray();
		os.writeInt(ba.length);
		os.write(ba);
		os.flush();

		// write bodySection + bodySize
		ByteArrayOutputStream bodyBaos = new ByteArrayOutputStream();
		dataOs = new DataOutputStream(bodyBaos);

		// The body is written only when the table is not enabled or is read-only; for other tables
		// an empty body of length 0 is written, and readFrom then rebuilds rows via fillRows.
		if (!isEnabled() || isReadOnly7()) {
			writeBody(dataOs);
		}
		dataOs.flush();
		dataOs.close();
		dataOs = null;
		ba = bodyBaos.toByteArray();
		os.writeInt(ba.length);
		os.write(ba);
		os.flush();
	}

	private void writeRows(DataOutputStream dataOs) throws IOException {
		ByteArrayOutputStream headerBaos = new ByteArrayOutputStream();
		DataOutputStream oos = new DataOutputStream(headerBaos);
		templateRow.writeTo(oos);
		oos.flush();
		oos.close();
		oos = null;
		byte[] ba = headerBaos.toByteArray();
		dataOs.writeInt(ba.length);
		dataOs.write(ba);
		dataOs.flush();
	}

	private void writeBackup(DataOutputStream dataOs) throws IOException {
		ByteArrayOutputStream headerBaos = new ByteArrayOutputStream();
		DataOutputStream oos = new DataOutputStream(headerBaos);

		if (backup != null)
			backup.writeTo(oos);

		oos.flush();
		oos.close();
		oos = null;
		byte[] ba = headerBaos.toByteArray();
		dataOs.writeInt(ba.length);
		dataOs.write(ba);
		dataOs.flush();
	}

	/**
	 * Writes the rows of the current table including their flags. Unless the
	 * table is read-only, trailing empty rows are left out.
	 */
	@Override
	protected void writeBody(DataOutputStream os) throws IOException {
		final int minColumn = getMinLength();
		final int maxRows;

		// write the number of columns in row.
		os.writeInt(minColumn);

		// Unless read-only, trailing rows that are empty and not active are left out; scanning
		// stops at the first active or non-empty row from the end. E.g. rows [data, empty, empty]
		// give maxRows 1.
		if (!isReadOnly7()) {
			int curRow = getMaxLength();

			while (curRow > 0) {
				final ItemGroup row = getRow(curRow - 1);

				if (row.isReadOnly())
					break;

				if (!row.hasAllRequired(false))
					break;

				curRow--;
			}

			maxRows = curRow;
		} else {
			maxRows = getMaxLength();
		}

		os.writeInt(maxRows);

		// The per-row data is followed by three separate boolean arrays, in this order; readBody
		// reads them back in the same order, so they must stay in step.
		for (int i = 0; i < maxRows; i++) {
			getRow(i).writeTo(os);
		}

		for (int i = 0; i < maxRows; i++) {
			boolean bool = getRow(i).isReadOnly();
			os.writeBoolean(bool);
		}
		for (int i = 0; i < maxRows; i++) {
			boolean bool = getRow(i).isHidden();
			os.writeBoolean(bool);
		}
		for (int i = 0; i < maxRows; i++) {
			boolean bool = getRow(i).isClosed();
			os.writeBoolean(bool);
		}
	}

	private void readLegacy(DataInputStream is) {
		try {
			name = is.readUTF();
			int tagCount = is.readInt();
			for (int i = 0; i < tagCount; i++) {
				is.readByte();
			}
			int numValues = is.readInt();
			for (int i = 0; i < numValues; i++) {
				is.readUTF();
			}

			int numDescrs = is.readInt();

			for (int i = 0; i < numDescrs; i++) {
				is.readUTF();
				is.readUTF();
			}

			is.readInt();
			this.enabled = is.readBoolean();
			modified2 = is.readBoolean();
			rowCountOverride = is.readInt();
			selectedIndex = is.readInt();
			readOnly = is.readBoolean();
			locked = is.readBoolean();
			readRows(is);

			readBackup(is);

		} catch (IOException e) {

		}
	}

	private void readCurrent(DataInputStream is) {

		try {
			is.readByte(); // read version

			name = is.readUTF();
			this.enabled = is.readBoolean();
			modified2 = is.readBoolean();
			rowCountOverride = is.readInt();
			selectedIndex = is.readInt();
			readOnly = is.readBoolean();
			locked = is.readBoolean();
			readRows(is);
			readBackup(is);
			flagAi = is.readBoolean();
		} catch (IOException e) {

		}
	}

	@Override
	public void readFrom(DataInputStream is) throws IOException {
		setLoaded(false);
		byte[] ba;
		// read headerSize + headerSection
		ba = new byte[is.readInt()];
		// The header is read whole. The version byte is taken from the first header byte: 0 selects
		// the legacy layout, anything else the current one.
		is.readFully(ba);

		// the first header byte is the format version, 0 for the legacy format
		try {
			ByteArrayInputStream headerBais = new ByteArrayInputStream(ba);
			storedFormatVersion = (byte) headerBais.read();

			headerBais.close();
			headerBais = null;
		} catch (Exception e) {
		}

		DataInputStream dataIs;
		dataIs = new DataInputStream(new ByteArrayInputStream(ba));
		// The legacy layout has no leading version byte, so readLegacy starts with the name, while
		// readCurrent first skips the version byte it shares with the peek above.
		if (storedFormatVersion == 0) {
			readLegacy(dataIs);
		} else {
			readCurrent(dataIs);
		}
		dataIs.close();
		dataIs = null;

		// read bodySize + bodySection
		ba = new byte[is.readInt()];
		is.readFully(ba);
		dataIs = new DataInputStream(new ByteArrayInputStream(ba));

		// The body is only parsed when the header says the table is not enabled or is read-only,
		// matching the condition writeTo uses; otherwise the body bytes are read past and ignored.
		if (!this.enabled || isReadOnly7()) {
			readBody(dataIs);
		}
		dataIs.close();
		dataIs = null;

		// After loading, rows are added until the minimum row count is reached, so a table stored
		// with an empty body still gets its placeholder rows.
		fillRows();
	}

	private void readRows(DataInputStream dataIs) throws IOException {
		byte[] ba = new byte[dataIs.readInt()];
		dataIs.read(ba);
		DataInputStream ois = new DataInputStream(new ByteArrayInputStream(ba));

		templateRow = new ItemGroup(this);

		// Templates and rows from any stored version below FORMAT_VERSION, including 0, are parsed
		// with the legacy row reader.
		if (storedFormatVersion == 0 || storedFormatVersion < FORMAT_VERSION)
			templateRow.readFrom(ois, false);
		else {
			templateRow.readFromBuffered(ois, false);
		}

		ois.close();
		ois = null;
	}

	private void readBackup(DataInputStream dataIs) throws IOException {
		byte[] ba = new byte[dataIs.readInt()];
		dataIs.read(ba);
		DataInputStream ois = new DataInputStream(new ByteArrayInputStream(ba));

		try {
			// A zero-length or unreadable backup block makes the nested readFrom throw, which
			// leaves backup null instead of half read.
			backup = new Table();
			backup.readFrom(ois);

		} catch (IOException error) {
			backup = null;
		}
		ois.close();
		ois = null;
	}

	@Override
	protected void readBody(DataInputStream is) {
		try {

			is.readInt();
			final int maxRows = is.readInt();

			// The stored rows take the place of the rows the table has (a form's table is made,
			// with its rows, before the stored declaration is read into it).
			for (ItemGroup old : rows) {
				unregisterRowListeners(old);
				old.dispose();
			}
			rows.clear();
			for (int i = 0; i < maxRows; i++) {
				final ItemGroup row = new ItemGroup(this);
				if (storedFormatVersion == 0
						|| storedFormatVersion < FORMAT_VERSION)
					row.readFrom(is, true);
				else {
					row.readFromBuffered(is, true);
				}
				rows.add(row);
				// the column listeners registered so far (as createRow gives a new row)
				registerRowListeners(row);
			}

			// Indexes must be set before the flag arrays are applied, as getRow relies only on
			// list position but rows carry their own index.
			reindexRows();

			for (int i = 0; i < maxRows; i++) {
				boolean flag = is.readBoolean();
				getRow(i).setReadOnly(flag);
			}

			for (int i = 0; i < maxRows; i++) {
				boolean flag = is.readBoolean();
				getRow(i).setHidden(flag);
			}

			for (int i = 0; i < maxRows; i++) {
				boolean flag = is.readBoolean();
				getRow(i).setClosed(flag);
			}
			// the table's listeners (counts and totals that follow its rows) learn the rows read
			fireStructureChanged();
		} catch (IOException error) {
		}
	}

	public void addRowListener(PropertyChangeListener listener) {
		if (!rowListeners.contains(listener)) {
			rowListeners.add(listener);
		}
	}

	public void removeRowListener(PropertyChangeListener listener) {
		rowListeners.remove(listener);
	}

	public PropertyChangeListener[] getRowListeners() {
		return toListenerArray(rowListeners);
	}

	public void addCellListener(PropertyChangeListener listener) {
		if (!cellListeners.contains(listener)) {
			cellListeners.add(listener);
		}
	}

	public void removeCellListener(PropertyChangeListener listener) {
		cellListeners.remove(listener);
	}

	public PropertyChangeListener[] getCellListeners() {
		return toListenerArray(cellListeners);
	}

	public synchronized void addScrollListener(PropertyChangeListener listener) {
		if (!scrollListeners.contains(listener)) {
			scrollListeners.add(listener);
		}
	}

	public synchronized void removeScrollListener(
			PropertyChangeListener listener) {
		scrollListeners.remove(listener);
	}

	public void addRowEditorListener(PropertyChangeListener listener) {
		if (!rowEditorListeners.contains(listener)) {
			rowEditorListeners.add(listener);
		}
	}

	public void removeRowEditorListener(PropertyChangeListener listener) {
		rowEditorListeners.remove(listener);
	}

	/**
	 * Listeners are copied into an array so a listener may add or remove listeners while events
	 * are delivered; null entries are dropped.
	 */
	private PropertyChangeListener[] toListenerArray(
			List<PropertyChangeListener> listenerList) {
		List<PropertyChangeListener> result = new ArrayList<>();

		try {
			for (PropertyChangeListener curListener : listenerList) {
				if (curListener != null)
					result.add(curListener);
			}
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "unexpected", e);
		}

		return result
				.toArray(new PropertyChangeListener[0]);
	}

	/**
	 * Sets the current memento. If the table is marked as modified2, the
	 * patterns of the memento's item values are cleared.
	 * 
	 * @param memento
	 *            the memento
	 */
	public void setMemento(TableMemento memento) {
		this.memento = memento;

		// Patterns are cleared only when a memento is set while the table is marked modified.
		if ((memento != null) && isModified2()) {
			for (int i = 0; i < memento.getItemCount(); i++) {
				final Item curItem = memento.getItem(i);

				final AbstractValue targetValue = curItem.getTargetValue();

				if (targetValue != null)
					targetValue.clearPattern();
			}
		}
	}

	/**
	 * @return the memento
	 */
	public TableMemento getMemento() {
		return memento;
	}

	public TableMemento getItemList() {
		return getMemento();
	}

	public String getTableName() {
		return getName();
	}

	public int getRowCount() {
		return getMaxLength();
	}

	/**
	 * Whether the row holds no value (an index outside the table counts as empty).
	 */
	public boolean isRowEmpty(int rowIndex) {
		return rowIndex < 0 || rowIndex >= getMaxLength() || getRow(rowIndex).hasAllRequired(false);
	}

	/**
	 * The number of rows that hold a value.
	 */
	public int getDataRowCount() {
		int count = 0;
		for (int i = 0; i < getMaxLength(); i++) {
			if (!isRowEmpty(i)) {
				count++;
			}
		}
		return count;
	}

	public boolean hasData() {
		return getDataRowCount() > 0;
	}

	/** Whether a row holds a value (as hasData). */
	public boolean hasContent() {
		return hasData();
	}

	public boolean hasRows() {
		return getMaxLength() > 0;
	}

	/** The number of columns. */
	public int getColumnCount() {
		return getMinLength();
	}

	public boolean isFlagH() {
		return inserting;
	}

	private void fireValueUpdated() {
		for (Map.Entry<String, List<PropertyChangeListener>> entry : rowListenersByColumn
				.entrySet()) {
			PropertyChangeListener[] listeners = toListenerArray(
					entry.getValue());

			for (PropertyChangeListener l : listeners)
				l.propertyChange(new PropertyChangeEvent(this, "value_updated",
						null, null));
		}
	}

	public void fireRowAdded() {
		PropertyChangeListener[] listeners = toListenerArray(rowListeners);

		for (PropertyChangeListener l : listeners) {
			l.propertyChange(new PropertyChangeEvent(this, "row_added", null,
					new Integer(rows.size() - 1)));
		}

		fireValueUpdated();
	}

	public void fireRowInserted(int rowIndex) {
		fireRowInsertedAt(rowIndex, false);
	}

	public void fireRowInsertedAt(int rowIndex, boolean isDefaultAssignment) {
		// The flag stays set after the event until the next insert event changes it.
		inserting = isDefaultAssignment;

		PropertyChangeListener[] listeners = toListenerArray(rowListeners);

		for (PropertyChangeListener l : listeners) {
			l.propertyChange(new PropertyChangeEvent(this, "row_inserted",
					new Boolean(isDefaultAssignment), new Integer(rowIndex)));
		}

		fireValueUpdated();
	}

	private void fireRowWillBeDeleted(int rowIndex, String rowId) {
		PropertyChangeListener[] listeners = toListenerArray(rowListeners);

		for (PropertyChangeListener l : listeners) {
			l.propertyChange(new PropertyChangeEvent(this,
					"row_will_be_deleted", new Integer(rowIndex), rowId));
		}

		fireValueUpdated();
	}

	private void fireRowDeleted(int rowIndex, String rowId) {
		PropertyChangeListener[] listeners = toListenerArray(rowListeners);

		for (PropertyChangeListener l : listeners) {
			l.propertyChange(new PropertyChangeEvent(this, "row_deleted",
					new Integer(rowIndex), rowId));
		}

		fireValueUpdated();
	}

	private void fireTableCleared() {
		PropertyChangeListener[] listeners = toListenerArray(rowListeners);
		for (PropertyChangeListener l : listeners) {
			l.propertyChange(new PropertyChangeEvent(this, "table_cleared",
					null, null));
		}
		fireValueUpdated();
	}

	/**
	 * Fires changed event.
	 */
	public void fireChanged() {
		fireValueUpdated();
	}

	public void fireValueChanged() {
		fireValueUpdated();
	}

	/**
	 * Fires that the columns (their visibility or layout) changed.
	 */
	public void fireStructureChanged() {
		PropertyChangeListener[] listeners = toListenerArray(rowListeners);
		for (PropertyChangeListener l : listeners) {
			l.propertyChange(new PropertyChangeEvent(this, "structure_changed", null, null));
		}
		fireValueUpdated();
	}

	/**
	 * Marks whether the table's content was read completely.
	 */
	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	/**
	 * Fires table changed event indicating that the given row might be used in
	 * clipboard.
	 */
	public void fireRowPrepareToClipboard(int rowIndex) {
		PropertyChangeListener[] listeners = toListenerArray(rowListeners);
		for (PropertyChangeListener l : listeners) {
			l.propertyChange(new PropertyChangeEvent(this,
					"row_prepare_to_clipboard", new Integer(rowIndex), null));
		}
		fireValueUpdated();
	}

	/**
	 * Fires row changed event to the cell listeners.
	 * 
	 * @param rowIndex
	 *            the row in changed table (0-based).
	 * @param columnIndex
	 *            the column of the changed cell (0-based).
	 */
	public void fireRowChanged(int rowIndex, int columnIndex) {
		if (rowIndex >= 0 && columnIndex >= 0) {
			PropertyChangeListener[] listeners = toListenerArray(cellListeners);
			for (PropertyChangeListener l : listeners) {
				l.propertyChange(new PropertyChangeEvent(this, "row_changed",
						new Integer(rowIndex), new Integer(columnIndex)));
			}
		} else {
			LOGGER.log(Level.WARNING,
					"Row or Column index cannot be negative.");
		}
	}

	public void fireTableScrolled(int visibleRowIndex) {
		PropertyChangeListener[] listeners = toListenerArray(scrollListeners);

		for (PropertyChangeListener l : listeners) {
			l.propertyChange(new PropertyChangeEvent(this, "table_scrolled",
					null, new Integer(visibleRowIndex)));
		}
	}

	public void fireRowEditorDialogIndexChanged(int visibleRowIndex) {
		PropertyChangeListener[] listeners = toListenerArray(rowEditorListeners);

		for (PropertyChangeListener l : listeners) {
			l.propertyChange(
					new PropertyChangeEvent(this, "row_editor_dialog_index_changed",
							new Integer(visibleRowIndex), null));
		}
	}

	public void addRowHeight(int rowIndex, int rowHeight) {
		// A height is added only for the next index in order; other indexes are ignored, and
		// setRowHeight throws for indexes not added yet.
		if (rowIndex == rowHeights.size()) {
			rowHeights.add(new Integer(rowHeight));
		}
	}

	public void setRowHeight(int rowIndex, int rowHeight) {
		rowHeights.set(rowIndex, new Integer(rowHeight));
	}

	public int getRowHeight(int rowIndex) {
		if (rowIndex >= 0 && rowIndex < rowHeights.size()) {
			Integer rowHeight = rowHeights.get(rowIndex);
			return rowHeight.intValue();
		}

		return 0;
	}

	@Override
	public boolean isWritable(int columnIndex) {
		if (columnIndex >= 0 && columnIndex < getMinLength()) {
			return templateRow.columnAt(columnIndex).isHidden();
		}

		return false;
	}

	public void setColumnHiddenById(DataKey columnId, boolean value) {
		setColumnHidden(indexOfColumn(columnId), value);
	}

	public void setColumnHidden(int columnId, boolean hidden) {
		if (columnId >= 0 && columnId < getMinLength()) {
			AbstractValue templateColumn = templateRow.columnAt(columnId);
			// Nothing is done or fired when the template column already has the requested state.
			if (templateColumn.isHidden() == hidden)
				return;

			templateColumn.setHidden(hidden);

			// Every existing row cell is updated too, so new rows built from the template row
			// inherit the same state.
			for (int r = 0; r < getMaxLength(); r++) {
				getCellAt(r, columnId).setHidden(hidden);
			}

			fireStructureChanged();
		}
	}

	@Override
	public boolean isShown(int columnId) {
		if (columnId >= 0 && columnId < getMinLength()) {
			AbstractValue templateColumn = templateRow.columnAt(columnId);
			return templateColumn.isRequired();
		}

		return false;
	}

	public boolean isColumnVisibleByName(String columnName) {
		AbstractValue col = templateRow.findColumn(columnName);
		return col.isVisible();
	}

	public void setColumnVisibleById(DataKey id,
			boolean visible) {
		setColumnVisible(indexOfColumn(id), visible);
	}

	public void setColumnVisible(int columnId, boolean visible) {
		if (columnId >= 0 && columnId < getMinLength()) {
			AbstractValue templateColumn = templateRow.columnAt(columnId);
			// The guard reads the column's required mark (isRequired), not its shown state (isVisible): a column
			// whose flag is unset is not hidden by false (BA's Cb008, the bond table's minimum nominal).
			if (templateColumn.isRequired() == visible)
				return;

			templateColumn.setVisible(visible);

			for (int r = 0; r < getMaxLength(); r++) {
				AbstractValue cValue = getCellAt(r, columnId);
				cValue.updateVisible(visible, false);
			}

			fireStructureChanged();
		}
	}

	@Override
	public int getCount() {
		// An empty table reports -1 whatever index was selected.
		return getMaxLength() < 1 ? -1 : selectedIndex;
	}

	@Override
	public void select(int index) {
		selectedIndex = index;
	}

	public String getValueAt(int columnIndex) {
		if (templateRow != null)
			return templateRow.columnAt(columnIndex).getPattern();

		return "";
	}

	public void setValueAt(int columnIndex, String value) {
		if (templateRow != null) {
			if (columnIndex >= 0 && columnIndex < getMinLength()) {
				final AbstractValue targetColumn = templateRow.columnAt(columnIndex);
				targetColumn.setPattern(value);
			}
		}
	}

	@Override
	public boolean isOptional(int girbeVarIndex) {
		final ItemGroup row = this.getRow(girbeVarIndex);
		return row == null ? false : !row.isReadOnly();
	}

	@Override
	public boolean isValid(int rowIndex) {
		final ItemGroup row = this.getRow(rowIndex);
		return row == null ? false : !row.isReadOnly() && !row.isHidden();
	}

	public void setRowFlagA(int rowIndex, boolean visibility) {
		final ItemGroup row = this.getRow(rowIndex);

		if (row != null)
			row.setReadOnly(visibility);
	}

	@Override
	public boolean isActive(int rowIndex) {
		final ItemGroup row = this.getRow(rowIndex);

		return row == null ? false : row.isReadOnly();
	}

	@Override
	public boolean isFlagSet(int rowIndex) {
		final ItemGroup row = this.getRow(rowIndex);

		return row == null ? false : row.isEdited();
	}

	@Override
	public boolean isFocusable(int rowIndex) {
		ItemGroup row = getRow(rowIndex);

		return row == null ? false : row.isClosed();
	}

	public void setRowFlagE(int rowIndex, boolean visible) {
		final ItemGroup row = this.getRow(rowIndex);

		if (row != null) {
			row.setHidden(visible);
		}
	}

	@Override
	public boolean isBound(int rowIndex) {
		final ItemGroup row = this.getRow(rowIndex);

		return row == null ? false : row.isHidden();
	}

	@Override
	public boolean isReadable(int columnIndex) {

		// check if given columnName is in current columnlist
		return containsColumnName(templateRow.getNameAt(columnIndex));
	}

	public boolean containsColumnName(String columnId) {
		if (columnNames != null) {
			for (String columnName : columnNames) {
				if (columnName.equalsIgnoreCase(columnId))
					return true;
			}
		}

		return false;
	}

	public List<String> getColumnNames() {
		if (columnNames != null)
			return new ArrayList<>(columnNames);

		return null;
	}

	/**
	 * Explicitely sets the column names.
	 * 
	 * @param columnNames
	 *            the names to be set.
	 */
	public void setColumnNames(String... columnNames) {
		this.columnNames = new ArrayList<>();

		if (columnNames != null) {
			for (String columnName : columnNames) {
				this.columnNames.add(columnName);
			}
		}
	}

	/**
	 * Explicitely sets the column names.
	 * 
	 * @param columnNames
	 *            the names to be set.
	 */
	public void setColumnIds(DataKey... columnNames) {
		this.columnNames = new ArrayList<>();

		if (columnNames != null) {
			for (DataKey columnName : columnNames) {
				this.columnNames.add(columnName.getName());
			}
		}

		fireStructureChanged();
	}

	/**
	 * Sets the column names from given list.
	 * 
	 * @param colids
	 *            the column ids.
	 */
	private void setColumnNameList(List<String> colids) {
		this.columnNames = new ArrayList<>();

		if (colids != null) {
			columnNames.addAll(colids);
		}

		fireStructureChanged();
	}

	@Override
	public void setVisible(boolean visible) {
		updating = true;
		try {
			for (int i = 0; i < getMaxLength(); i++) {
				ItemGroup row = getRow(i);
				row.setColumnsVisible(visible);
			}

			super.setVisible(visible);
		} finally {
			updating = false;
		}
	}

	@Override
	public boolean isExpanded() {
		return flagP;
	}

	/**
	 * The layout mode of the table's page control (1 = one layout).
	 */
	public byte getLayoutMode() {
		return layoutMode;
	}

	public void setLayoutMode(byte layoutMode) {
		this.layoutMode = layoutMode;
	}

	public boolean isFitToWidth() {
		return fitToWidth;
	}

	public void setFitToWidth(boolean fitToWidth) {
		this.fitToWidth = fitToWidth;
	}

	/**
	 * Whether rows may be added to the table beyond its row count limit.
	 */
	public boolean isExpandable() {
		return expandable;
	}

	public void setExpandable(boolean expandable) {
		this.expandable = expandable;
	}

	public void setFlagP(boolean flagP) {
		this.flagP = flagP;
	}

	@Override
	public String getDisplayText() {
		return sourceName;
	}

	public String getSourceName() {
		return sourceName;
	}

	/**
	 * @param sourceName
	 *            the sourceName to set
	 */
	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	@Override
	public boolean isRoot() {
		return StringUtils.isNotBlank(sourceName);
	}

	public ValueAdjuster getColumnModelByIndex(int columnIndex) {
		// The column name is upper-cased before lookup; the map is case-insensitive, so this
		// matches names stored in any case.
		return columnModels.get(getText(columnIndex).toUpperCase());
	}

	public ValueAdjuster getColumnModel(DataKey columnId) {
		return getColumnModelByName(columnId.getName());
	}

	public ValueAdjuster getColumnModelByName(String columnName) {
		return columnModels.get(columnName);
	}

	public void setColumnModel(DataKey columnId,
			ValueAdjuster constraint) {
		putColumnModel(columnId.getName(), constraint);
	}

	public void putColumnModel(String columnName,
			ValueAdjuster colModel) {
		columnModels.put(columnName, colModel);

		// When a LimitRange is stored, column listeners that are ColumnLinks registered for that
		// column get the new range.
		if (colModel instanceof LimitRange) {
			final List<PropertyChangeListener> listenerList = rowListenersByColumn
					.get(columnName);

			if (listenerList != null) {
				for (PropertyChangeListener l : listenerList) {
					if (l instanceof ColumnLink) {
						((ColumnLink) l)
								.setLimitRange((LimitRange) colModel);
					}
				}
			}
		}
	}

	public boolean isReadOnly7() {
		return readOnly;
	}

	public void setReadOnly(boolean flag) {
		this.readOnly = flag;
	}

	@Override
	public boolean validate(int levelOfDetail, Map<String, Boolean> validationCache) {
		// Only the first levelOfDetail rows are validated, and the first row that returns true
		// ends the check.
		for (int i = 0; i < Math.min(levelOfDetail, getMaxLength()); i++) {
			if (getRow(i).hasHiddenInformation(validationCache)) {
				return true;
			}
		}

		return false;
	}

	public boolean isFlagO() {
		return flagO;
	}

	@Override
	public void setLocked(boolean locked) {
		super.setLocked(locked);

		templateRow.setFrozen(locked);

		for (int i = 0; i < getMaxLength(); i++) {
			getRow(i).setFrozen(locked);
		}
	}

	public boolean matchesColumns(ColumnDefinition[] columnSpecs) {
		if (columnSpecs.length != getMinLength())
			return false;

		for (int i = 0; i < columnSpecs.length; i++) {
			ColumnDefinition spec = columnSpecs[i];
			AbstractValue col = templateRow.columnAt(i);

			if (col == null)
				return false;

			if (!col.hasType(spec.getType()))
				return false;

			if (!col.getName().equalsIgnoreCase(spec.getName())) {
				return false;
			}
		}

		return true;
	}

	/**
	 * @param label
	 *            the label to set
	 */
	public void setLabel(String label) {
		label6 = label;
	}

	@Override
	public boolean isFlagR() {
		return flagR;
	}

	public void setFlagR(boolean flagR) {
		this.flagR = flagR;
	}

	@Override
	public boolean isDirty() {
		return flagS;
	}

	/**
	 * @return the listType
	 */
	@Override
	public String getTitle() {
		return listType;
	}

	/**
	 * @param listType
	 *            the listType to set
	 */
	public void setListType(String listType) {
		this.listType = listType;
	}

	@Override
	public boolean isChecked(int columnIndex) {
		if (hiddenColumns != null) {
			for (int i = 0; i < hiddenColumns.length; i++) {
				if (columnIndex == hiddenColumns[i])
					return true;
			}
		}

		return false;
	}

	public int[] getHiddenColumns() {
		return hiddenColumns;
	}

	/**
	 * Whether the table leaves columns out (hidden columns), so that a row is shown in full only
	 * by the listing.
	 */
	public boolean isFullRowShown() {
		return hiddenColumns != null && hiddenColumns.length > 0;
	}

	/**
	 * Whether the table has a total: a column of its layout carries a total value.
	 */
	public boolean hasTotalRow() {
		if (memento == null) {
			return false;
		}
		for (int i = 0; i < memento.getItemCount(); i++) {
			if (memento.getItem(i).getFooterCell() != null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Whether the row is a total row: no row is, the totals of a table are values of their own
	 * (its layout's footer cells).
	 */
	public boolean isTotalRow(int rowIndex) {
		return false;
	}

	/**
	 * Whether every value of the row follows another value (is calculated), none set by hand.
	 */
	public boolean isCalculatedRow(int rowIndex) {
		ItemGroup row = getRow(rowIndex);
		if (row == null || row.getColumns().isEmpty()) {
			return false;
		}
		for (AbstractValue value : row.getColumns()) {
			if (!value.isLinked()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Whether a row holds a value in the column.
	 */
	public boolean hasColumnData(int columnIndex) {
		for (int i = 0; i < getRowCount(); i++) {
			AbstractValue value = getCellAt(i, columnIndex);
			if (value != null && !value.isEmpty()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Whether a row past the first visibleRows holds a value in one of the columns of the
	 * controls.
	 */
	public boolean hasHiddenValues(int visibleRows, List<AbstractControl> columns) {
		for (AbstractControl column : columns) {
			int columnIndex = indexOf(normalizeName(column.getName()));
			if (columnIndex == -1) {
				continue;
			}
			for (int i = Math.max(0, visibleRows); i < getRowCount(); i++) {
				AbstractValue value = getCellAt(i, columnIndex);
				if (value != null && !value.isEmpty()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Lays out page of the listing: it takes rowsPerPage of the data rows left after the pages
	 * before it (all that are left for -1).
	 */
	public void layoutPage(int page, int rowsPerPage) {
		if (page < 0) {
			return;
		}
		if (rowsOnPage.length <= page) {
			rowsOnPage = java.util.Arrays.copyOf(rowsOnPage, page + 1);
		}
		int before = 0;
		for (int i = 0; i < page; i++) {
			before += rowsOnPage[i];
		}
		int rest = Math.max(0, getDataRowCount() - before);
		rowsOnPage[page] = rowsPerPage < 0 ? rest : Math.min(rest, rowsPerPage);
		listingPrinted = true;
	}

	/** The number of rows layoutPage gave the page of the listing; 0 for a page not laid out. */
	public int getRowsOnPage(int page) {
		return page >= 0 && page < rowsOnPage.length ? rowsOnPage[page] : 0;
	}

	/** Gives the page of the listing the number of rows again, and marks the listing unprinted. */
	public void resetPage(int page, int rowCount) {
		if (page >= 0 && page < rowsOnPage.length) {
			rowsOnPage[page] = rowCount;
		}
		listingPrinted = false;
	}

	/** Whether pages of the listing were laid out since the last resetPage. */
	public boolean isPrinted() {
		return listingPrinted;
	}

	/**
	 * @param hiddenColumns
	 *            the indexes of the columns to be hidden; a copy is kept.
	 *            Passing NULL clears them.
	 */
	public void setHiddenColumns(int[] hiddenColumns) {
		if (hiddenColumns == null) {
			this.hiddenColumns = null;
		} else {
			this.hiddenColumns = new int[hiddenColumns.length];
			System.arraycopy(hiddenColumns, 0, this.hiddenColumns, 0,
					hiddenColumns.length);
		}
	}

	public void clearRowAt(int rowIndex) {
		ItemGroup row = getRow(rowIndex);
		row.refreshColumns();
	}

	@Override
	public String toString() {
		return this.getName();
	}

	public boolean isFlagV() {
		return flagV;
	}

	public void setFlagV(boolean flag) {
		this.flagV = flag;
	}

	@Override
	public void onValueSet(Object sourceValue) {
		if (sourceValue == null) {
			backup = null;
			return;
		}

		if (!(sourceValue instanceof Table)) {
			LOGGER.log(Level.WARNING, "Unexpecetd.",
					new IllegalArgumentException(
							"Argument should be an instanceof TableOfValues."));
			return;
		}

		Table table = ((Table) sourceValue);
		for (int i = 0; i < table.getMaxLength(); i++) {
			for (int j = 0; j < table.getMinLength(); j++) {
				AbstractValue cell = table.getCellAt(i, j);
				// Every source cell is told its own value before the clone is taken as the backup.
				cell.onValueSet(cell.getValue());
			}
		}
		backup = (Table) table.clone();
	}

	@Override
	public Object getDefaultValue() {
		// Before being handed out, the backup takes over this table's memento, expansion flag,
		// column names and hidden columns.
		if (backup != null) {
			backup.setMemento(getMemento());
			backup.setFlagP(isExpanded());
			backup.setColumnNameList(getColumnNames());
			backup.setHiddenColumns(getHiddenColumns());
		}
		return backup;
	}

	public int getRowCountLimit() {
		// A memento's maximum row count takes precedence over the override.
		if (getMemento() != null) {
			return getMemento().getMaxRows();
		} else {
			return rowCountOverride;
		}
	}

	public void setRowCountOverride(int rowCountOverride) {
		this.rowCountOverride = rowCountOverride;
	}

	public void setFlagY(boolean flagY) {
		this.flagY = flagY;
	}

	/**
	 * Returns the value of field 'flagZ'.
	 * 
	 * @return the flagZ
	 */
	public boolean isFlagZ() {
		return flagZ;
	}

	/**
	 * Sets the flagZ field.
	 * 
	 * @param flagZ
	 *            the flagZ to set
	 */
	public void setFlagZ(boolean flagZ) {
		this.flagZ = flagZ;
	}

	public void clearModifiedRows() {
		for (int i = rows.size() - 1; i >= 0; i--) {
			ItemGroup curRow = getRow(i);
			curRow.refreshColumns();
		}
	}

	public void refreshRows() {
		for (ItemGroup curRow : rows) {
			curRow.propagateIds(templateRow);
		}
	}

	@Override
	public List<String> getNames() {
		List<String> tagStrings = new ArrayList<>();

		if (tags != null) {
			for (TagKey tag : tags) {
				tagStrings.add(tag.getName());
			}
		}

		return tagStrings;
	}

	public void addRowListenerAt(int columnIndex, PropertyChangeListener listener) {
		addRowListenerByName(templateRow.getNameAt(columnIndex), listener);
	}

	public void addRowListenerById(DataKey columnId, PropertyChangeListener listener) {
		addRowListenerByName(columnId.getName(), listener);
	}

	public void addRowListenerByName(String columnName, PropertyChangeListener listener) {
		List<PropertyChangeListener> listenersForColumn = rowListenersByColumn.get(columnName);

		if (listenersForColumn == null) {
			listenersForColumn = new ArrayList<>();
			rowListenersByColumn.put(columnName, listenersForColumn);
		}

		// A listener is attached to all existing rows once; rows created later get it through
		// registerRowListeners.
		if (!listenersForColumn.contains(listener)) {
			listenersForColumn.add(listener);
			for (ItemGroup curRow : rows) {
				curRow.addColumnListeners(columnName, listener);
			}
		}
	}

	public void removeRowListenerAt(int columnIndex, PropertyChangeListener listener) {
		removeRowListenerByName(templateRow.getNameAt(columnIndex), listener);
	}

	public void removeRowListenerById(DataKey columnId, PropertyChangeListener listener) {
		removeRowListenerByName(columnId.getName(), listener);
	}

	public void removeRowListenerByName(String columnName, PropertyChangeListener listener) {
		List<PropertyChangeListener> listenersForColumn = rowListenersByColumn.get(columnName);
		if (listenersForColumn != null && listenersForColumn.contains(listener)) {
			listenersForColumn.remove(listener);

			for (ItemGroup curRow : rows) {
				curRow.removeColumnListeners(columnName, listener);
			}
		}
	}

	/**
	 * Rows are detached first, since after the map is cleared unregisterRowListeners has nothing
	 * left to remove.
	 */
	private void removeAllListeners() {
		for (ItemGroup curRow : rows) {
			unregisterRowListeners(curRow);
		}

		// Remove listeners from rowListenersByColumn
		for (Map.Entry<String, List<PropertyChangeListener>> entry : rowListenersByColumn
				.entrySet()) {
			entry.getValue().clear();
		}

		rowListenersByColumn.clear();
	}

	private void registerRowListeners(ItemGroup curRow) {
		for (Map.Entry<String, List<PropertyChangeListener>> entry : rowListenersByColumn
				.entrySet()) {
			List<PropertyChangeListener> listenerList = entry.getValue();

			for (PropertyChangeListener listener : listenerList) {
				curRow.addColumnListeners(entry.getKey(), listener);
			}
		}
	}

	private void unregisterRowListeners(ItemGroup curRow) {
		for (Map.Entry<String, List<PropertyChangeListener>> entry : rowListenersByColumn
				.entrySet()) {
			List<PropertyChangeListener> listenerList = entry.getValue();

			for (PropertyChangeListener listener : listenerList) {
				curRow.removeColumnListeners(entry.getKey(), listener);
			}
		}
	}

	@Override
	public boolean isModified() {
		return flagAd;
	}

	/**
	 * @param flagAd
	 *            the flagAd to set
	 */
	public void setFlagAd(boolean flagAd) {
		this.flagAd = flagAd;
	}

	@Override
	public boolean isCollapsed() {
		return flagAe;
	}

	@Override
	public boolean isSelectable() {
		return flagAf;
	}

	@Override
	public boolean isPending() {
		return flagAh;
	}

	@Override
	public Object getValue() {
		// no single value.
		return null;
	}

	@Override
	public boolean setValue(Object value) {
		// No value is stored; only a change notification is fired.
		fireValueChanged();
		return true;
	}

	@Override
	public boolean assignValue(Object value) {
		fireValueChanged();
		return true;
	}

	public boolean isFlagAj() {
		return flagAj;
	}

	/**
	 * Removes trailing empty rows beyond the minimum row count.
	 */
	public void adjustRowCount() {
		int rowUpperBoundary = getMinRowCount();
		trimRows(rowUpperBoundary);
	}

	/**
	 * Removes empty, non-active rows from the end down to rowUpperBoundary.
	 * Read-only tables are left untouched.
	 */
	public void trimRows(int rowUpperBoundary) {
		if (isReadOnly7()) {
			return;
		}

		if (rowUpperBoundary == -1)
			rowUpperBoundary = 0;

		// The loop starts at getMaxLength(), which is past the last row; for that index isActive
		// is false and rowMatches returns true, so the removal call is a no-op and scanning goes
		// on.
		for (int i = getMaxLength(); i >= rowUpperBoundary; i--) {
			// Stops at the first row from the end that is active or not empty, so only a trailing
			// run of empty rows is removed, never going below rowUpperBoundary.
			if ((isActive(i) || !rowMatches(i, false))) {
				break;
			}
			removeRowInternal(i, true);
		}
	}

	@Override
	public boolean isReady() {
		return flagAi;
	}

	public void setFlagAi(boolean flagAi) {
		this.flagAi = flagAi;
	}

	/**
	 * To move rows inside the table.
	 * 
	 * @param source
	 *            the source index of row to be moved
	 * @param target
	 *            the target index(where the row should be moved to).
	 */
	public void moveRow(int source, int target) {
		ItemGroup sourceRow = rows.get(source);
		// moveToEnd is judged against the size before removal, so a target of size-1 makes the
		// moved row the last one again.
		boolean moveToEnd = (target == rows.size() - 1);

		fireRowWillBeDeleted(source, sourceRow.getIdentifier());

		// Row indexes are renumbered once the row is at its target position.
		rows.remove(source);
		fireRowDeleted(source, sourceRow.getIdentifier());
		rows.add(target, sourceRow);
		reindexRows();

		if (moveToEnd)
			fireRowAdded();
		else
			fireRowInserted(target);

	}

	@Override
	public boolean isClosed() {
		return flagAk;
	}

	@Override
	public int getEnd(int rowIndex) {
		return getRow(rowIndex).getOverrideIndex();
	}

	/**
	 * Returns the lowest row index from rowIndexStart on whose row is neither
	 * bound nor active.
	 * 
	 * @param rowIndexStart
	 *            the lower row index limit to be started with(0-based).
	 *            Negative values are treated as 0.
	 * @return the found row index(0-based), or the row count if there is none.
	 */
	@Override
	public int getStart(int rowIndexStart) {
		if (rowIndexStart < 0) {
			rowIndexStart = 0;
		}

		final int maxRows = getMaxLength();
		int firstVisibleRow = maxRows;

		// Scanning backwards and overwriting leaves the lowest qualifying index, not the highest.
		for (int i = getMaxLength() - 1; i >= rowIndexStart; i--) {
			if (!isBound(i) && !isActive(i)) {
				firstVisibleRow = i;
			}
		}

		return firstVisibleRow;
	}

	public void addChangeListener(PropertyChangeListener listener) {
		templateRow.addListener(listener);

		for (ItemGroup curRow : rows) {
			curRow.addListener(listener);
		}
	}

	public void removeChangeListener(PropertyChangeListener listener) {
		for (ItemGroup curRow : rows) {
			curRow.removeListener(listener);
		}

		templateRow.removeListener(listener);
	}

	public void addDisposable(Disposable e) {
		disposables.add(e);
	}

	@Override
	public void setContext(ColumnVisitor context) {
		super.setContext(context);

		templateRow.forEachColumn(context);

		for (ItemGroup curRow : rows) {
			curRow.forEachColumn(context);
		}
	}

	public boolean isFlagAn() {
		return flagAn;
	}

	public void setFlagAn(boolean flagAn) {
		this.flagAn = flagAn;
	}

	@Override
	public boolean isGrouped() {
		return flagAo;
	}

	public void removeEmptyRows() {
		for (int i = getMaxLength() - 1; i >= 0; i--) {
			// Removes rows that are empty, from the end so indexes stay valid.
			if (isAllowed(i)) {
				removeRow(i);
			}
		}
	}

	@Override
	public ItemListView getSchema() {
		return getMemento();
	}

	@Override
	public ItemGroupView getGroup(int i) {
		return getRow(i);
	}


	/**
	 * Whether this table is the value of the given key (the key it was created for).
	 */
	public boolean containsValue(TableField key) {
		return key != null && getOwner() != null && getOwner().getKey().equalsIgnoreCase(key.getKey());
	}

	public boolean hasColumn(TableField key) {
		return containsValue(key);
	}

	private final ComboValue referenceField = new ComboValue("Reference");

	/**
	 * The reference number of the sheet the table's rows are detailed on.
	 */
	public ComboValue getReferenceField() {
		return referenceField;
	}

	private DataKey[] keyColumns = new DataKey[0];

	/**
	 * The columns that tell the rows apart (for example a vehicle's model).
	 */
	public void setKeyColumns(DataKey[] columns) {
		this.keyColumns = columns != null ? columns.clone() : new DataKey[0];
	}

	public DataKey[] getKeyColumns() {
		return keyColumns.clone();
	}

	/**
	 * Whether the table is changing all its rows at once (setVisible), so that row listeners can
	 * ignore the single changes.
	 */
	public boolean isAdjusting() {
		return updating;
	}

	/**
	 * Whether the table is laid out compactly; the test data generator then fills one row more
	 * than the minimum.
	 */
	private boolean compact = false;

	public boolean isCompact() {
		return compact;
	}
}
