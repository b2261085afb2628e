package unnamed;

/**
 * Platzhalter für ein {@link NullValueRecord}, der in allen Text- oder Zahlenfeldern einen Null-Wert, also {@code null} oder
 * {@link Double#NaN}, liefert.
 */
class NullValueRow extends ReportRowBase implements NumericField {

	/**
	 * Duplicates the base class's source field with the same reference.
	 */
	final NullValueRecord source2;

	
	// Konstruktion *******************************************************************************************************************
	
	/**
	 * Einziger Konstruktor.
	 * 
	 * @param pSource Quelle des Proxies.
	 */
	NullValueRow(NullValueRecord pSource) {
		super(pSource);
		source2 = pSource;	
	}
	
	
	// Implementierung von Extendable *************************************************************************************************

	/**
	 * Tut nichts.
	 */
	@Override
	public void attach(Extension pExtension) {
	}


	// Implementierung von NumericField ***********************************************************************************************

	/**
	 * Getter returns always 0.
	 * @return Null value
	 */
	@Override
	public int getLength() {
		// Length 0, with NaN min and max, so every range check against NaN is false.
		return 0;
	}


	/**
	 * Getter returns always NaN.
	 * @return Null value
	 */
	@Override
	public double getMin() {
		return Double.NaN;
	}


	/**
	 * Getter returns always NaN.
	 * @return Null value
	 */
	@Override
	public double getMax() {
		return Double.NaN;
	}


	/**
	 * Getter returns always null.
	 * @return Null value
	 */
	@Override
	public String getFormat() {
		// Null format; setFormat is a no-op, so a format set here is never kept.
		return null;
	}

	
	/**
	 * Setter is ignored.
	 * @param pFormat ignored format string
	 */
	@Override
	public void setFormat(String pFormat) {
	}


	/**
	 * Getter returns always false.
	 * @return Null value
	 */
	@Override
	public boolean isNullable() {
		// Reports not nullable even though every value is null or NaN.
		return false;
	}
}
