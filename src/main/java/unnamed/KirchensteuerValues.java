package unnamed;

/**
 * Holder for an amount, a rate and the resulting tax.
 */
final class KirchensteuerValues {
	
	/**
	 * These are plain mutable fields with no checks; callers keep tax consistent with amount and
	 * rate.
	 */
	public double amount;
	public double rate;
	public double tax;

}
