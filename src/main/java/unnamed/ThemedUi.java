package unnamed;

/**
 * A component UI that takes its colours from the active theme and can read them again after the
 * theme has changed.
 */
public interface ThemedUi {

	/**
	 * Reads the colours of the active theme again.
	 */
	void updateColors();
}
