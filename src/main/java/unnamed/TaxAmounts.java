package unnamed;

/**
 * Steuerbetraege auf Einkommen und Vermoegen
 *
 */
final class TaxAmounts {
	/**
	 * Amounts of tax on income and on wealth, as summed in calculateChurchTax.
	 */
	public final double income;
	public final double wealth;
	
	protected TaxAmounts(double income, double wealth) {
		this.income = income;
		this.wealth = wealth;
	}
}
