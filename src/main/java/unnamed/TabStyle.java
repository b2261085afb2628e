package unnamed;

/**
 * Size of the tab order mark that {@link TabOrderRenderer} paints.
 */
public enum TabStyle {

	Regular(14, 10f),

	Compact(11, 8f);

	private final int size;

	private final float fontSize;

	private TabStyle(int size, float fontSize) {
		this.size = size;
		this.fontSize = fontSize;
	}

	public int getSize() {
		return size;
	}

	public float getFontSize() {
		return fontSize;
	}
}
