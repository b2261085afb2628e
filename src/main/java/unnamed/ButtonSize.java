package unnamed;

/**
 * Width class of a {@link SizedButton}: the space left and right of its content.
 */
public enum ButtonSize {

	NARROW(4);

	private final int padding;

	private ButtonSize(int padding) {
		this.padding = padding;
	}

	public int getPadding() {
		return padding;
	}
}
