package unnamed;

/**
 * A boolean that is combined step by step, left to right: each and/or takes the value so far and
 * the operand, with no precedence between them.
 */
public class BooleanTerm {

	private final boolean value;

	public BooleanTerm(boolean value) {
		this.value = value;
	}

	public BooleanTerm(BooleanTerm value) {
		this.value = value.value;
	}

	public BooleanTerm and(boolean with) {
		return new BooleanTerm(value && with);
	}

	public BooleanTerm and(BooleanTerm with) {
		return and(with.value);
	}

	public BooleanTerm or(boolean with) {
		return new BooleanTerm(value || with);
	}

	public BooleanTerm or(BooleanTerm with) {
		return or(with.value);
	}

	public boolean isTrue() {
		return value;
	}

	public boolean booleanValue() {
		return value;
	}
}
