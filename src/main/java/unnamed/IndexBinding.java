package unnamed;

/**
 * Binding that sets an index as a source for the UI.
 *
 */
public interface IndexBinding extends Binding {

    /**
     * Updates the UI with the given index.
     * 
     * @param index
     * the index to reference.
     */
    void setIndex(int index);

    /**
     * Notifies the binding that the underlying entry at the currently set index
     * has changed.
     */
    void refresh();

}
