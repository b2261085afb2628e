package unnamed;

/**
 * Provides access to count of entities
 * 
 */

public interface Countable extends Evaluable {

	/**
	 * Boxed, so a count may be null.
	 */
	public abstract Integer getCount();

}
