/*
 * Collects column definitions for a named Table, then creates or reuses the table, binds column
 * models from the FormModule and attaches an item-list memento to it. The constructor takes an
 * existing table from the module when restoring is asked for and the module has one; otherwise it
 * creates a new table and clears the restored flag. Callers fill every column index through the
 * add methods, then call build, which checks that each column is set and installs them on a table
 * that wasn't restored. upgrade can rebuild a restored table whose columns differ, and bind or
 * attach wires the fraction models and sets the memento, creating a TableItemList when none is
 * given.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class TableBuilder
{
	private static final Logger LOGGER = Logger.getLogger(TableBuilder.class.getName());

	private FormModule	module;
	/**
	 * True only when the table came from the module; the constructor resets it when it has to
	 * create a new table.
	 */
	private boolean   restored;

	private Table	table;
	private String	tableName;
	private String	title;

	private String	groupBy;
	private String	totalLabel;

	private int columnCount;
	private ColumnDefinition[] columns;

	private int index = 0;
	private int rowLimit = 0;
	private boolean readOnly = false;
	private boolean forceSort = false;
	private boolean showHiddenTotals = false;
	private int visibleRows = -1;
	private String titleFormat = "";

	/**
	 * bind passes this to attach, where null means a local TableItemList is built; hasSource
	 * reports whether it is set.
	 */
	private TableMemento view = null;

    private boolean showTotals;

    public TableBuilder(FormModule module, boolean restored, int index, String name,
                 boolean showHiddenTotals, int visibleRows) {
		// Passes index as the column count and uses name as both the table name and the title.
		this(module, restored, name, index, name, showHiddenTotals, visibleRows);
	}

	public TableBuilder(FormModule module, boolean restored, String tableName, int columnCount,
                 String title, boolean showHiddenTotals, int visibleRows)
	{
		this.module = module;
		this.tableName = tableName;
		this.title = title;
		this.columnCount = columnCount;
		this.restored = restored;
		this.showHiddenTotals = showHiddenTotals;
		this.visibleRows = visibleRows;

		columns = new ColumnDefinition[columnCount];

        // Each slot is filled in advance so addColumnDefinition can configure it in place; build
        // rejects any slot whose name is still null.
        for (int i = 0; i < columnCount; i++) {
			columns[i] = new ColumnDefinition();
		}

		groupBy = null;

		if (this.restored)
		{
			if (this.module.isTable(tableName)) {
			    table = this.module.getTable(tableName);
            }

			// Catches both a name the module doesn't know and a null result from getTable.
			if (table == null) {
                LOGGER.warning("TableBuilder: Module '" + this.module.getTag() + "'. Unable to restore table '" + tableName + "'.");
            }
		}

		if (table == null)
		{
			table = new Table(tableName);
			// A newly created table isn't restored, so build will install the columns on it.
			this.restored = false;
		}
	}

	public Table getTable()
	{
		return table;
	}

	public String getTitle() {
		return title;
	}

	public String getName()
	{
		return tableName;
	}

	public boolean isRestored() {
		return restored;
	}

	/**
	 * Returns each column's formula (its lookup key) in index order; it is null for columns added
	 * without a label.
	 */
	public String[] getColumnIds()
	{
		List<String> ids = new ArrayList<String>();

		for (ColumnDefinition c : columns) {
			ids.add(c.getFormula());
		}
		return ids.toArray(new String[0]);
	}

	/**
	 * Link keys are only set when hidden totals are shown.
	 */
	public String[] getColumnLabels()
	{
		List<String> ids = new ArrayList<String>();

		for (ColumnDefinition c : columns) {
			ids.add(c.getLinkKey());
		}

		return ids.toArray(new String[0]);
	}

	public String[] getColumnTooltips()
	{
		List<String> ids = new ArrayList<String>();

		for (ColumnDefinition c : columns) {
			ids.add(c.getFooterKey());
		}

		return ids.toArray(new String[0]);
	}

	public boolean hasHiddenRowTotals()
	{
		return showHiddenTotals;
	}

    /**
     * Index stored together with the item list.
     */
	public void setIndex(int index)
	{
		this.index = index;
	}

	public void setRowLimit(final int limit)
	{
		this.rowLimit = limit;
	}

	/**
	 * Adds a column using its name as alias, without a lookup key.
	 */
	public void addSimpleColumn(int colIndex, byte type, String name)
	{
		addColumnWithLookup(colIndex, type, name, false);
	}

	/**
	 * Similar as {@link #addSimpleColumn(int, byte, String)} but
	 * optionally asks the module for the column's lookup key.
	 */
	public void addColumnWithLookup(int colIndex, byte type, String name, boolean useLabel)
	{
		String labelKey = null;
		// Without a label the formula stays null, and attach later skips the column.
		if (useLabel) {
			labelKey = module.buildColumnKey(tableName, name);
		}

		addColumnDefinition(colIndex, type, name, name, "", 0, labelKey);
	}

	/**
	 * Configures the column at the given index and returns its {@link ColumnDefinition}.
	 */
	public ColumnDefinition addColumnDefinition(int colIndex, byte type, String name, String alias,
            String title, double width, String	lookupName)
	{
		// Valid indexes are 0 to columnCount - 1; with columnCount 3, index 3 throws.
		if ((colIndex < 0) || (colIndex >= columnCount)) {
			throw new IllegalArgumentException("TableBuilder.addColumn(). "
                + "Table: " + table.getName() + ". "
                + "Make sure column index is >= 0 and < than " + columnCount + ".");
        }

		ColumnDefinition colDef = columns[colIndex];
		colDef.setName(name);
		colDef.setType(type);
		// A blank alias becomes "column_" plus the index, e.g. "column_2".
		colDef.setAlias(StringUtils.isBlank(alias) ? ("column_" + String.valueOf(colIndex)) : alias);
		colDef.setTitle(columnHeader(colIndex, name, title, width));
		colDef.setWidth(width);
		colDef.setFormula(lookupName);

        if (showHiddenTotals) {
			// Both keys are built from the lookup name: "sales" gives "sales._hiddenRowsTotal_"
			// and "sales._pageTotal_".
			colDef.setLinkKey(lookupName + "._hiddenRowsTotal_");
			colDef.setFooterKey(lookupName + "._pageTotal_");
		}
		return colDef;
	}

	/**
	 * Precedence: a width of zero or less gives an empty header; then the title, unless it is the
	 * "%EMPTY_HEADER%" marker in any case; then the name; then the index as text, so (4, "", "",
	 * 50.0) gives "4". Never returns null.
	 */
	public static String columnHeader(int colIndex, String name, String title, double columnWidth)
	{
		if (columnWidth <= 0) {
            return "";
        }

		if (StringUtils.isNotBlank(title))
		{
			if ("%EMPTY_HEADER%".equalsIgnoreCase(title)) {
                return "";
            }

			return title;
		}

		if (StringUtils.isNotBlank(name)) {
            return name;
        }

		return String.valueOf(colIndex);
	}

	public void setReadOnly(boolean readOnly)
	{
		this.readOnly = readOnly;
	}

	public void setGroupBy(String value)
	{
		this.groupBy = value;
	}

	public void setTotalLabel(String value) {
		this.totalLabel = value;
	}

	public void build()
	{
		for (int i = 0; i < columns.length; i++) {
			if (columns[i].getName() == null) {
                throw new IllegalArgumentException("TableBuilder.build(). "
                    + "Table: " + table.getName() + ". "
                    + "Column " + i + " has not been initialized!");
            }
        }

		// A restored table keeps its current columns; upgrade is what compares them with the
		// definitions.
		if (!restored) {
			table.setColumns(columns, true);
		}
	}

	public boolean upgrade()
	{
		// On a mismatch a new table gets the definitions and the old rows, and the old table is
		// disposed; a reference obtained earlier from getTable then points at the disposed table.
		if (table.matchesColumns(columns)) {
			return false;
		}

		Table newTable = new Table(tableName);
		newTable.setColumns(columns, true);
		newTable.copyRowsFrom(table);

		table.dispose();
		table = newTable;

		LOGGER.info("Table '" + tableName + "' has been upgraded.");
		return true;
	}

	public void applyColumnWidths(TableControl tableControl)
	{
		boolean hasWidth = false;

        for (int i = 0; i < columns.length; i++) {
			if (columns[i].getWidth() > 0.0) {
				hasWidth = true;
				break;
			}
		}

		// Theme widths are used only when no column has a positive width, and the theme list needs
		// at least as many entries as there are columns.
		if (!hasWidth)
		{
            List<ThemeColumn> infos = tableControl.getSortedColumnInfos();
			for (int i = 0; i < columns.length; i++) {
				columns[i].setWidth(infos.get(i).getWidth());
			}
		}
	}

	public void setTitleFormat(final String format) {
		titleFormat = format;
	}

	public void bind()
	{
		attach(view);
	}

	public void attach(TableMemento itemList)
	{
		String colKey;
		String columnSqnKey;

		FractionValue colModel;
		FractionValue sqnModel;

		ValueAdjuster adjuster;

		for (ColumnDefinition col : columns)
		{
			// Columns without a formula get no models, bindings or renderer.
			if (!StringUtils.isNotBlank(col.getFormula())) {
				continue;
			}

			colKey = col.getName();
			columnSqnKey = col.getFormula();

			// The count model is looked up by the formula key, the value model by the module's
			// calcKey of that key.
			colModel = module.findFraction(columnSqnKey);
			sqnModel = module.findFraction(module.calcKey(columnSqnKey));

			col.setCountModel(colModel);
			col.setValueModel(sqnModel);

			table.addDisposable(new ColumnTotalBinding(table, colKey, sqnModel));
			// The second argument is true under forceSort and otherwise is whether the count model
			// is not detached.
			colModel.connect(sqnModel, forceSort ? true : !colModel.isDetached());

			adjuster = col.getRenderer();
			if (adjuster != null)
			{
				adjuster.bind(sqnModel);
				table.putColumnModel(colKey, adjuster);
			}

			if (hasHiddenRowTotals())
			{
				// The same condition that set the link and footer keys in addColumnDefinition.
				col.setSumModel (module.getIntValue(col.getLinkKey()));
				col.setFooterModel(module.getIntValue(col.getFooterKey()));
			}
		}

        boolean localView = (itemList == null);
		if (localView)
		{
            // setHidden must come before createCopy, because createRowHandlers reads isHidden to
            // shorten the hidden-row range; createCopy also drops the list's reference to the
            // table.
            itemList = new TableItemList(this.table, index, this.visibleRows, columns);
            itemList.setHidden(this.isShowTotals());
            itemList.createCopy();
            itemList.setSpacing(rowLimit);
            itemList.setCompact(readOnly);
            itemList.setName(groupBy);
            itemList.setSubtitle(totalLabel);

            if (StringUtils.isNotBlank(this.titleFormat)) {
                itemList.setCaption(titleFormat);
            }
		}

		// Runs for a given memento and for a locally built one alike.
		table.setMemento(itemList);
	}

	public boolean hasSource() {
		return view != null;
	}

    public boolean isShowTotals() {
        return showTotals;
    }

    public void setShowTotals(boolean showTotals) {
        this.showTotals = showTotals;
    }
}
