package unnamed;

/**
 * Part of a dispose pattern.
 */
public interface Disposable {
    /**
     * Releases resources held by the implementation; call once when done.
     */
    public void dispose();
}
