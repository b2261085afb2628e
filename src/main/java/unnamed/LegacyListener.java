package unnamed;

/**
 * Handler of the rows of a table written in the old format.
 */
public interface LegacyListener {
}
