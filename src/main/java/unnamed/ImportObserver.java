package unnamed;

/**
 * Called once for a whole form, unlike ImportListener.
 */
public interface ImportObserver {
	
	/**
	 * Called when a form has just been imported.
	 * <p>
	 * @param form
	 * @param options
	 */
	public void observeImport(ImportForm form, ImportOptions options);
	
}
