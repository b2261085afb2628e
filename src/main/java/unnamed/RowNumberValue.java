/*
 * Holds a row index that getIndex reports; it starts at zero and is either set directly or copied
 * from an indexed owner.
 */
package unnamed;

/**
 * The row (selected index) component of a value.
 */
public class RowNumberValue implements IndexedExtension {

    private int rowNumber;

    public RowNumberValue() {
    }

    public int getIndex() {
        return rowNumber;
    }

    public void setRowNumber(int rowNumber) {
        this.rowNumber = rowNumber;
    }

    public void attach(Extension owner) {
        // Owners of any other kind leave the index unchanged.
        if (owner instanceof IndexedExtension) {
            rowNumber = ((IndexedExtension) owner).getIndex();
        }
    }

    public void dispose() {
    }
}
