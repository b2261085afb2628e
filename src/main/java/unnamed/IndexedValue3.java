package unnamed;

/**
 * Extension exposing an index.
 */
public interface IndexedValue3 extends Extension {

    /**
     * Index supplied by the implementing extension.
     */
    int getIndex();

}
