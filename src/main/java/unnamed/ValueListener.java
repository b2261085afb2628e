package unnamed;

/**
 * Hears that the value shown by a form item changed.
 */
public interface ValueListener {

    void onRowBound(Item item);
}
