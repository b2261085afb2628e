package unnamed;

/**
 * A printout of a form item, as the forms list gives it: the id of the printout's table, its
 * position in the list of printouts and whether several forms share it. FormItem keeps its
 * entries by key.
 */
public class FormEntry {

    private final String key;
    private final int position;
    private final boolean shared;

    public FormEntry(String key, int position, boolean shared) {
        this.key = key;
        this.position = position;
        this.shared = shared;
    }

    /** The id of the printout's table. */
    public String getKey() {
        return key;
    }

    /** The position of the printout, by which the form list finds the printout's form. */
    public int getPosition() {
        return position;
    }

    /** Whether several forms share the printout, so that its position may repeat. */
    public boolean isShared() {
        return shared;
    }

    public String toString() {
        return key + "@" + position;
    }
}
