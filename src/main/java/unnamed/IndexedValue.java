package unnamed;

/**
 * A cell value with the index of the row it stands in.
 */
public class IndexedValue {

    private final int index;
    private final AbstractValue value;

    public IndexedValue(int index, AbstractValue value) {
        this.index = index;
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public AbstractValue getValue() {
        return value;
    }
}
