package unnamed;

/**
 * The row (selected index) component of a value.
 */
public class RowNumberValue implements IndexedValue3 {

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
        if (owner instanceof IndexedValue3) {
            rowNumber = ((IndexedValue3) owner).getIndex();
        }
    }

    public void dispose() {
    }
}
