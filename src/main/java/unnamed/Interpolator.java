package unnamed;

/**
 * Gives the value of an animated property at a point in time; made by {@link Tweens}.
 */
public interface Interpolator {

	/**
	 * Gets the value at the given time.
	 * @param elapsed Milliseconds since the start of the animation.
	 * @return The value at that time.
	 */
	Object valueAt(long elapsed);
}
