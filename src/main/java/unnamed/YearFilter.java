package unnamed;

/**
 * Keeps the rows of a table whose year column is empty or holds a year not before the given one;
 * a row with an earlier year does not match.
 */
public class YearFilter implements RowPredicate {

	private final DataKey column;

	private final int minYear;

	public YearFilter(DataKey column, int minYear) {
		this.column = column;
		this.minYear = minYear;
	}

	@Override
	public boolean matches(Table table, int row) {
		AbstractValue cell = table.getCell(row, column);
		if (cell == null || cell.isEmpty()) {
			return true;
		}
		// A date counts by its year.
		int year = cell instanceof DateValue ? ((DateValue) cell).getYear() : (int) DataTools.getDoubleOf(cell);
		return year >= minYear;
	}
}
