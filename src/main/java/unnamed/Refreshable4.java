/*
 * Interface with one method, updateTable, taking and returning nothing.
 */
package unnamed;

public interface Refreshable4 {

	public void updateTable();
}
