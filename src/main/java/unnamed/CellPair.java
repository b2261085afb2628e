/*
 * Pairs the numerator and denominator values of a fraction, fixed at construction; the constructor
 * stores both as given, with no checks.
 */
package unnamed;

/**
 * The numerator and denominator values of a fraction.
 */
public class CellPair {

	private final AbstractValue numerator;
	private final AbstractValue denominator;

	public CellPair(AbstractValue numerator, AbstractValue denominator) {
		this.numerator = numerator;
		this.denominator = denominator;
	}

	public AbstractValue getNumerator() {
		return numerator;
	}

	public AbstractValue getDenominator() {
		return denominator;
	}
}
