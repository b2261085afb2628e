package unnamed;

/**
 * Keeps the source rows whose cell in the given column holds the given text (ignoring case and
 * surrounding blanks).
 */
public class StringFilter implements CellFilter {

	private final int column;
	private final String value;

	public StringFilter(int column, String value) {
		this.column = column;
		this.value = value;
	}

	@Override
	public boolean matches(TableFormField source, int row) {
		String cell = source.getCell(row, column);
		return cell != null && cell.trim().equalsIgnoreCase(value);
	}
}
