package unnamed;

public interface SheetProvider {

	/**
	 * Returns the flag telling whether the declaration is for a second tax domicile.
	 */
	public BooleanValue getSecondTaxDomicile();
}
