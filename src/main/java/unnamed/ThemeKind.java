package unnamed;

/**
 * Hier sind alle Temen der Anwendung aufgelistet.
 */
public enum ThemeKind {
	
	DEFAULT,
	
	/**
	 * No theme is registered for TEST, so selecting it leaves the current theme null.
	 */
	TEST,
	
	NEGATIVE;
}
