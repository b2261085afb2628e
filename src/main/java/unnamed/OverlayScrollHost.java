package unnamed;

/**
 * Interface to get OverlayScrollPane ONLY if this is that or has that as a component (0).
 */
public interface OverlayScrollHost {

    /**
     * Returns null when component 0 is not an OverlayScrollPane.
     */
    public OverlayScrollPane getOverlayScrollPane();

}
