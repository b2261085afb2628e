package unnamed;

/**
 * A refreshable component is able to update itself to display up-to-date
 * information.
 */
public interface Refreshable {

	/**
	 * Refresh view on model change.
	 */
	void refresh();

}
