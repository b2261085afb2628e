package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The columns of a value table that a price list (Kursliste) fills: the columns taken over, the
 * key columns that match a table row with a price list entry, the sort column and the columns
 * that are totalled.
 */
public class ListTableSetup {

	private final List<DataKey> columns = new ArrayList<DataKey>();

	private final List<DataKey> keyColumns = new ArrayList<DataKey>();

	private final List<DataKey> sortColumns = new ArrayList<DataKey>();

	private final List<DataKey> sumColumns = new ArrayList<DataKey>();

	public void addColumn(DataKey column) {
		columns.add(column);
	}

	public void addKeyColumn(DataKey column) {
		columns.add(column);
		keyColumns.add(column);
	}

	public void addSortColumn(DataKey column) {
		columns.add(column);
		sortColumns.add(column);
	}

	public void addSumColumn(DataKey column) {
		columns.add(column);
		sumColumns.add(column);
	}
}
