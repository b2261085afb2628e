/*
 * Callback SnapshotDialog runs after it sets the current snapshot index.
 */
package unnamed;

public interface RefreshListener {
	
	
	void refresh();

}
