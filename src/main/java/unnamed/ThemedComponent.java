package unnamed;

/**
 * A component which has a {@link ThemedUi} and the ability to
 * refresh it's user interface.
 */
public interface ThemedComponent extends ThemeRefreshable {
	
	/**
	 * Get related {@code ThemedUi}
	 * @return Related user interface or {@code null}.
	 */
	ThemedUi getThemedUi();
}
