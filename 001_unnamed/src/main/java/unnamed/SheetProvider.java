package unnamed;

public interface SheetProvider {

	/**
	 * Returns the sheet value of this provider.
	 */
	public BooleanValue getSheet();
}
