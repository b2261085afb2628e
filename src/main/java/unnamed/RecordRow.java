package unnamed;

/**
 * A row of a table: its column values, by position or by name.
 */
public interface RecordRow {

	int size();

	boolean isEdited();

	void setEdited(boolean edited);

	void setOverrideIndex(int index);

	ColumnInfo getValueByName(String columnName);

	ColumnInfo getValueAt(int columnIndex);
}
