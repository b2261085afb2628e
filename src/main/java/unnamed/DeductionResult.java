/*
 * Immutable pair of a deduction amount and its kind; both may be null.
 */
package unnamed;

class DeductionResult {

	private final Double amount;
	private final DeductionType type;

	public DeductionResult(Double amount, DeductionType type) {
		super();
		this.amount = amount;
		this.type = type;
	}

	public Double getAmount() {
		return amount;
	}

	public DeductionType getType() {
		return type;
	}
	
	/**
	 * Null amount and null type, used when no deduction applies.
	 */
	public static final DeductionResult EMPTY = new DeductionResult(null, null);

}
