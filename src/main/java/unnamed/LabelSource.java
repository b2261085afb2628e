/*
 * Package-private contract for title, name, summary and code texts, with reset and clear
 * operations.
 */
package unnamed;

interface LabelSource {

	public abstract String getTitle();

	public abstract String getName();

	public abstract String getSummary();

	public abstract String getCode();

	public abstract void reset();

	public abstract void clear();

}
