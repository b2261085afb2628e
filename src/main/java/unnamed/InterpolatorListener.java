package unnamed;

/**
 * Callback listener for {@link Interpolator} animations.
 */
public interface InterpolatorListener {

	/**
	 * Called when animation starts.
	 * @param animation Object describing the animation.
	 */
	void onBegin(AnimationEvent animation);
	
	/**
	 * Called when animation ends.
	 * @param animation Object describing the animation.
	 */
	void onEnd(AnimationEvent animation);
}
