package unnamed;

/**
 * value item in list, optionally enriched with arguments
 * 
 */

public interface ValueEntry {

	public Object getValue();

	/**
	 * Null when the entry has no arguments.
	 */
	public Object[] getArgs();

}
