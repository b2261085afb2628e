package unnamed;

/**
 * Tells that data of the domain model changed: the value (or table) of the name, under the path,
 * in the node of the index and at the row (-1 where it is no table row).
 */
public class DomainDataChangedEvent {

    private final String name;
    private final String path;
    private final int index;
    private final int row;

    public DomainDataChangedEvent(String name, String path, int index, int row) {
        this.name = name;
        this.path = path;
        this.index = index;
        this.row = row;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getIndex() {
        return index;
    }

    public int getRow() {
        return row;
    }

    public String toString() {
        return getClass().getSimpleName() + "[" + path + name + ", index=" + index + ", row=" + row + "]";
    }
}
