/*
 * A TableMemento that keeps a table's column definitions, builds one item per titled column, and
 * holds total bindings for footer totals and hidden-row sums. It is filled either through the
 * table constructor followed by createCopy, or empty and then through readFrom, which restores the
 * fields and calls createCopy when the module holds the named table. createCopy needs the table
 * reference and clears it when done. writeTo stores everything as a length-prefixed block so a
 * reader can skip it without parsing.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TableItemList extends TableMemento
{
	private static final Logger LOGGER = Logger.getLogger(TableItemList.class.getName());

    /**
     * Held only until createCopy finishes, and null after that.
     */
    private Table table;

    private int rowCount;
    /**
     * Stays -1 until set, and is what getColumns returns.
     */
    private int index = -1;

    private List<ColumnDefinition> rows;
    /**
     * Only columns that have a count model are listed; these are the option names.
     */
    private List<String> columnNames;
    private List<ColumnTotalBinding> totalRowHandlers;
    private List<ColumnTotalBinding> hiddenRowHandlers;

    private String tableName = "";

    private ColumnConfig filter;
    private RowSorter sorter;

    public TableItemList()
    {
        this.rows = new ArrayList<ColumnDefinition>();
        this.totalRowHandlers = new ArrayList<ColumnTotalBinding>();
        this.hiddenRowHandlers = new ArrayList<ColumnTotalBinding>();
        this.columnNames = new ArrayList<String>();
        this.filter = null;
        this.sorter = null;
    }

	public TableItemList(Table table, int index, int rowCount, ColumnDefinition[] columns)
    {
        this();
        this.table = table;
        this.rowCount = rowCount;
        this.index = index;

        for (ColumnDefinition c : columns)
        {
            rows.add(c);
            if (c.getCountModel() != null)
                columnNames.add(c.getName());
        }

        tableName = this.table.getName();
    }

    @Override
    public void clearItems()
    {
        super.clearItems();
    	// After this the lists are null, so createCopy, the total updates and writeTo would throw.
    	rows = null;
        totalRowHandlers = null;
        hiddenRowHandlers = null;
        columnNames = null;
    }

    /**
	 * Builds the items from the stored column definitions and releases the table.
	 */
    @Override
    public TableMemento createCopy()
	{
    	// Clearing first means repeated calls don't duplicate the items.
    	removeAllItems();

        String title;
    	double width;
    	String[] counters;
    	FractionValue valModel;
    	FractionValue colModel;
    	FractionValue totModel;
    	String helpKey;
    	for (ColumnDefinition c : rows)
    	{
    		// Only columns with a null title are skipped; an empty header from columnHeader still
    		// produces an item.
    		if (c.getTitle() != null)
    		{
    			title = c.getTitle();
    			width = c.getWidth();
    			counters = new String[] {c.getName()};
    			valModel = c.getCountModel();
    			colModel = c.getFooterModel();
    			totModel = c.getSumModel();
    			helpKey = c.getTooltip();

    			addItem(table, title, width, counters, valModel, colModel, totModel, helpKey);
    		}
    	}

		// Runs before the table is released because the bindings need it.
		createRowHandlers(table);

		// Release
	    table = null;
		return this;
	}

    // --------------------------------------------------------------------------
    // Bindings
    // --------------------------------------------------------------------------

	/**
	 * Creates total bindings for the columns that have a footer or sum model.
	 */
	private void createRowHandlers(Table table)
	{
    	for (ColumnDefinition c : rows)
    	{
            if (c.getFooterModel() != null)
    		{
    			totalRowHandlers.add(
    				new ColumnTotalBinding(table, c.getName(), c.getFooterModel()));
    		}

            if (c.getSumModel() != null)
    		{
                // rowCount 10 with the hidden flag set gives an end index of 9.
                int endRowIndex = this.rowCount;
                if (isHidden())
                    --endRowIndex;

    			hiddenRowHandlers.add(
    				new ColumnTotalBinding(this.table, c.getName(), c.getSumModel(), endRowIndex, -1));
    		}
    	}
	}

    /**
     * Updates the footer total bindings to the new range of rows.
     */
    @Override
    public void onResize(int startRowIndex, int endRowIndex)
    {
		// Footer bindings follow the new visible range before the superclass handles the resize.
		for (ColumnTotalBinding h : totalRowHandlers) {
            if (h != null)
                h.setRange(startRowIndex, endRowIndex);
		}

		super.onResize(startRowIndex, endRowIndex);
	}

	/**
	 * Updates bindings of model column total definitions.
	 */
    public void updateRowTotals(int endIndex)
	{
		// Hidden-row bindings start at endIndex and pass -1 as their end.
		for (ColumnTotalBinding h : hiddenRowHandlers) {
            if (h != null)
                h.setRange(endIndex, -1);
		}
	}

    public void refreshTotals()
    {
		// Uses the unadjusted rowCount, not the hidden-reduced end index used in
		// createRowHandlers.
		updateRowTotals(this.rowCount);
	}

    @Override
	public int getColumns()
	{
		return index;
	}

    /**
     * Array of counted members
     */
    @Override
	public String[] getOptionNames()
	{
		return columnNames.toArray(new String[0]);
	}

    @Override
    public int getSizeHint()
    {
        return rowCount;
    }

    public ColumnConfig getFilter()
    {
        return filter;
    }

    public void setFilter(ColumnConfig value)
    {
        filter = value;
    }

    public RowSorter getSorter()
    {
        return sorter;
    }

    public void setSorter(RowSorter value)
    {
        sorter = value;
    }

    // --------------------------------------------------------------------------
    // State
    // --------------------------------------------------------------------------

    @Override
    public void writeTo(DataOutputStream stream) throws IOException
    {
        // The payload is buffered first so its byte length can be written in front of it.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream oos = new DataOutputStream(baos);

        super.writeTo(oos);
        oos.writeUTF(tableName);
        // writeByte keeps only the low 8 bits and readByte sign-extends, so these values and
        // counts round-trip only within -128..127; a rowCount of 200 reads back as -56.
        oos.writeByte(index);
        oos.writeByte(rowCount);

        oos.writeByte(columnNames.size());
        for (String n : columnNames) {
            oos.writeUTF(n);
        }

        oos.writeByte(rows.size());
        for (ColumnDefinition c : rows) {
            c.writeTo(oos);
        }

        if (filter != null) {
            oos.writeBoolean(true);
            filter.writeTo(oos);
        } else {
            oos.writeBoolean(false);
        }

        if (sorter != null) {
            oos.writeBoolean(true);
            sorter.writeTo(oos);
        } else {
            oos.writeBoolean(false);
        }

        oos.flush();
        oos.close();
        oos = null;

        byte[] data = baos.toByteArray();
        stream.writeInt(data.length);
        stream.write(data);
        stream.flush();
    }

    @Override
    public void readFrom(DataInputStream stream, FormModule formModule,
            boolean onlyLookAhead)
            throws IOException
    {
        // The whole block is always consumed, so with onlyLookAhead the stream simply moves past
        // it.
        byte[] data = new byte[stream.readInt()];
        stream.readFully(data);

        if (onlyLookAhead)
            return;

        DataInputStream ois = new DataInputStream(new ByteArrayInputStream(data));

        // An IOException partway through keeps the fields read before it, and the remaining steps
        // still run.
        try {
            super.readFrom(ois, formModule, false);
            tableName = ois.readUTF();
            index = ois.readByte();
            rowCount = ois.readByte();

            int cnt = ois.readByte();
            for (int i = 0; i < cnt; i++) {
                columnNames.add(ois.readUTF());
            }

            ColumnDefinition c;
            cnt = ois.readByte();
            for (int i = 0; i < cnt; i++)
            {
                c = new ColumnDefinition();
                c.readFrom(ois);
                // Each definition resolves its models against the module that is reading it.
                c.resolveModels(formModule);
                rows.add(c);
            }

            if (ois.readBoolean()) {
                filter = new ColumnConfig();
                filter.readFrom(ois);
            }

            if (ois.readBoolean()) {
                sorter = new RowSorter();
                sorter.readFrom(ois);
            }
        }
        catch (IOException ioex) {
            // Keep what has been read so far
        }

        ois.close();
        ois = null;

        try {
            // Items are rebuilt only when the module has a value under this table name; otherwise
            // the list stays without items, and any exception here is only logged.
            if (formModule.hasValue(tableName))
            {
                table = formModule.getTable(tableName);
                createCopy();
            }
        }
        catch (Exception ex)
        {
            LOGGER.log(Level.WARNING, "Failed to build table descriptor", ex);
        }
    }
}
