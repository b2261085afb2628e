package unnamed;

/**
 * The numerator and denominator columns of a fraction in a table.
 */
public class KeyPair {

	private final DataKey numerator;
	private final DataKey denominator;

	public KeyPair(DataKey numerator, DataKey denominator) {
		this.numerator = numerator;
		this.denominator = denominator;
	}

	public DataKey getNumerator() {
		return numerator;
	}

	public DataKey getDenominator() {
		return denominator;
	}
}
