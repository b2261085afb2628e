package unnamed;

/**
 * Scaling of drawing sizes to the zoom of a page.
 */
public final class ScaleUtil {

	private ScaleUtil() {
	}

	/**
	 * The width of a stroke drawn at the given horizontal and vertical scale: scaled by the smaller
	 * of the two, so a line never gets thicker than the shape it outlines; e.g. width 2 at 1.5 and
	 * 1.2 gives 2.4.
	 */
	public static float scaleStroke(float width, double xScale, double yScale) {
		return (float) (width * Math.min(xScale, yScale));
	}
}
