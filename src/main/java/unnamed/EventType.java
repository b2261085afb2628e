package unnamed;

/**
 * Listener for the changes of a table of cells: a cell value, a whole row, or everything.
 */
interface EventType {

	void onValueChanged(Extension sourceView);

	void onRefresh();

	void onRowChanged(int rowNum);
}
