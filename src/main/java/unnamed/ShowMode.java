package unnamed;

/**
 * 
 * Mögliche Anzeigemodi für den Taxchecker.
 *
 */
public enum ShowMode {
	/**
	 * Alle Taxchecker-Meldungen anzeigen
	 */
	SHOW_ALL,
	/**
	 * Nur Fehler anzeigen.
	 */
	SHOW_ERRORS,
	/**
	 * Nur Warnungen anzeigen.
	 */
	SHOW_WARNINGS
}
