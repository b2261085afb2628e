package unnamed;

/**
 * Implementations import from the source entry under the given options.
 */
public interface ImportHandler {
	
	/**
	 * Imports from the source entry.
	 * <p>
	 * @param source TypeEntry holding source
	 * @param options ImportOptions
	 */
	public void handleImport(TypeEntry source, ImportOptions options);
	
}
