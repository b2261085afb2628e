package unnamed;

/**
 * Platzhalter für ein {@link NullValueRecord}, der immer die Priorität 0 liefert.
 */
class ZeroValueRow extends ReportRowBase implements Prioritized {

	/**
	 * Same reference as the base class's source.
	 */
	final NullValueRecord source3;

	
	// Konstruktion *******************************************************************************************************************

	/**
	 * Einziger Konstruktor.
	 * 
	 * @param pSource Quelle des Proxies.
	 */
	ZeroValueRow(NullValueRecord pSource) {
		super(pSource);
		source3 = pSource;	
	}

	
	// Implementierung von Prioritized ************************************************************************************************
	
	/**
	 * Liefert immer 0.
	 */
	@Override
	public int getPriority() {
		// Always 0, regardless of the source.
		return 0;
	}


	// Implementierung von Extendable *************************************************************************************************

	/**
	 * Tut nichts.
	 */
	@Override
	public void attach(Extension pExtension) {
	}
}
