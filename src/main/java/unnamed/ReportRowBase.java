package unnamed;

/**
 * Hilfsklasse für das Handling von Null- und Null-ähnlichen Records.
 */
class ReportRowBase implements Disposable2 {

	/**
	 * Package-private and final; the same record is also kept by the subclasses in their own
	 * fields.
	 */
	final NullValueRecord source;

	
	// Konstruktion *******************************************************************************************************************

	/**
	 * Basis-Konstruktor, der die Quelle setzt.
	 * 
	 * @param pSource Quelle.
	 */
	ReportRowBase(NullValueRecord pSource) {
		// The source may be null; nothing here reads it.
		source = pSource;
	}


	// Implementierung von Disposable *************************************************************************************************

	/**
	 * Tut nichts.
	 */
	@Override
	public void dispose() {
	}
}
