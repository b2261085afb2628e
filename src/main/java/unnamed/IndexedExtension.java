package unnamed;

/**
 * Extension exposing an index.
 */
public interface IndexedExtension extends Extension {

    /**
     * Index supplied by the implementing extension.
     */
    int getIndex();

}
