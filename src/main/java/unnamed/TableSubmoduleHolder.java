package unnamed;

/**
 * A table view of submodules.
 */
public interface TableSubmoduleHolder extends SubmoduleHolder {

	/**
	 * Gets the internal Table instance.
	 * <p>
	 * @return Table instance
	 */
	public Table getTable();
	
	/**
	 * Determines whether the Table instance is loaded.
	 * <p>
	 * @return boolean
	 */
	public boolean isTableLoaded();
	
	/**
	 * Refreshes the table.
	 */
	public void refresh();
	
}
