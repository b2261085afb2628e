package unnamed;

/**
 * Position of a cell in a table drawn from single components; {@link TableBorders} chooses the
 * lines around the cell from it.
 */
public enum CellPosition {

	LEFT_TOP_CELL,
	LEFT_MIDDLE_CELL,
	LEFT_BOTTOM_CELL,
	CENTER_TOP_CELL,
	CENTER_MIDDLE_CELL,
	CENTER_BOTTOM_CELL,
	RIGHT_TOP_CELL,
	RIGHT_MIDDLE_CELL,
	RIGHT_BOTTOM_CELL,
	COLUMN_CELL,
	COLUMN_BOTTOM_CELL,
	HEADLESS_CELL,
	STANDALONE_CELL,
	EMPTY_TABLE_BORDER,
	NO_TABLE_BORDER;
}
