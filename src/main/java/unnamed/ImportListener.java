package unnamed;

/**
 * Called for each module right after it has been imported.
 */
public interface ImportListener {

	/**
	 * Notifies a module having just been imported.
	 * <p>
	 * @param module FormModule that has just been imported
	 * @param importOptions ImportOptions
	 */
	public void onImport(FormModule module, ImportOptions importOptions);
	
}
