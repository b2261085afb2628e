package unnamed;

public interface TableProvider {
	
	/**
	 * Returns the table value of this provider.
	 */
	public BooleanValue getTable();
}
