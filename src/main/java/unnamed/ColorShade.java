package unnamed;

/**
 * A shade of a palette colour: Base is the colour itself, PlusNN mixes NN percent of black into it
 * (darker) and MinusNN mixes NN percent of white into it (lighter).
 */
public enum ColorShade {

	Plus80(-80),
	Plus60(-60),
	Plus40(-40),
	Plus20(-20),
	Base(0),
	Minus20(20),
	Minus40(40),
	Minus60(60),
	Minus70(70),
	Minus80(80),
	Minus90(90);

	/** Percent of white (positive) or black (negative) mixed into the base colour. */
	private final int percent;

	private ColorShade(int percent) {
		this.percent = percent;
	}

	public int getPercent() {
		return percent;
	}
}
