package unnamed;

/**
 * Something that holds listeners or resources and releases them on dispose.
 */
public interface Disposable2 {

    void dispose();
}
