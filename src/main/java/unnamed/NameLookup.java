package unnamed;

/**
 * Looks up print providers by string key.
 */
public interface NameLookup {

	/**
	 * Retrieve JasperPrintProvider object by key.
	 */
	public JasperPrintProvider lookup(String key);
}
