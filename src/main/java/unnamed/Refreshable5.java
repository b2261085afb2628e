package unnamed;

/**
 * Called back to refresh itself when the state it shows changed.
 */
public interface Refreshable5 {

    void refresh();
}
