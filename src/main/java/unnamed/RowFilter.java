/*
 * Per-row test on a table; TableImport copies only the source rows it accepts.
 */
package unnamed;

public interface RowFilter {
	public boolean accept(Table table, int row);
}
