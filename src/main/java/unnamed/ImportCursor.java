/*
 * Holds the import mode, always CREATE here, and a zero-based destination row index that nextRow
 * increments and then returns.
 */
package unnamed;

public class ImportCursor {
	private ImportMode mode;
	private int rowIndex;

	public ImportCursor() {
		this.mode = ImportMode.CREATE;
		this.rowIndex = 0; // 0 based
	}

	public ImportMode getMode() {
		return mode;
	}

	public int getRowIndex() {
		return rowIndex;
	}

	public int nextRow() {
		return ++rowIndex;
	}
}
