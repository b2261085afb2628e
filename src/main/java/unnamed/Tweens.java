package unnamed;

import java.util.logging.Logger;

/**
 * Prebuilt <code>Interpolators</code>.
 */
public class Tweens {
	
	private static final Logger LOGGER = Logger.getLogger(Tweens.class.getName());

	/**
	 * Not instantiable.
	 */
	private Tweens() {}

	/**
	 * Fully opaque alpha value, visiblee.
	 */
	public static final Interpolator OPAQUE = create(Integer.MAX_VALUE, new Float(1));
	
	/**
	 * Fully transparent alpha value, invisible.
	 */
	public static final Interpolator TRANSPARENT = create(Integer.MAX_VALUE, new Float(0));

	// --------------------------------------------------------------

	/**
	 * Creates a {@link Interpolator} that interpolates between the given values, 
	 * one after the other over the given duration.
	 * @param duration Total duration of the animation sequence.
	 * @param value First and only value the result of the interpoltor will have
	 * @return Initialized <code>Interpolator</code>.
	 */
	public static Interpolator create(long duration, Object value) {
		
		// Wraps the single value in a one-element array, so the result holds that value for the
		// whole duration.
		return create(duration, new Object[] {value});
	}

	/**
	 * Creates a {@link Interpolator} that interpolates between the given values, 
	 * one after the other over the given duration.
	 * @param duration Total duration of the animation sequence.
	 * @return Initialized <code>Interpolator</code>.
	 */
	public static Interpolator create(long duration, Object[] values) {
		
		return create(duration, values, null);
	}
	
	/**
	 * Creates a {@link Interpolator} that interpolates between the given values, 
	 * one after the other over the given duration.
	 * @param duration Total duration of the animation sequence.
	 * @param values Values to interpolate between.
	 * @param keyTimes Normalisized relative times of the intermediate values.
	 * Can be null.
	 * @return Initialized <code>Interpolator</code>.
	 */
	public static Interpolator create(long duration, Object[] values, float[] keyTimes) {

		// The last argument 1 marks a single forward pass; createMirrored passes 2 for a pass
		// there and back.
		return new TweenImpl(duration, values, keyTimes, 1);
	}
	
	/**
	 * Creates a mirrored {@link Interpolator} that interpolates between the given values.
	 * @param duration Total duration of the animation sequence.
	 * @param from Starting value.
	 * @param to End Value
	 * @return Initialized <code>Interpolator</code>.
	 */
	public static Interpolator create(long duration, float from, float to) {
		
		// Boxes both floats, so the result runs from "from" to "to" and then back again.
		return createMirrored(duration, new Float[] { new Float(from), new Float(to) });
	}
	
	/**
	 * Creates a {@link Interpolator} that interpolates between the given values, 
	 * one after the other, and continues to interpolate back again. 
	 * @param duration Total duration of the animation sequence.
	 * @return Initialized <code>Interpolator</code>.
	 */
	public static Interpolator createMirrored(long duration, Object[] values) {
		
		return createMirrored(duration, values, null);
	}
	
	/**
	 * Creates a {@link Interpolator} that interpolates between the given values, 
	 * one after the other, and continues to interpolate back again.
	 * @param duration Total duration of the animation sequence.
	 * @param values Values to interpolate between.
	 * @param keyTimes Relative times of the intermediate values.
	 * Can be null.
	 * @return Initialized <code>Interpolator</code>.
	 */
	public static Interpolator createMirrored(long duration, Object[] values, float[] keyTimes) {

		// The last argument 2 asks TweenImpl for a forward pass followed by a backward pass.
		return new TweenImpl(duration, values, keyTimes, 2);
	}
}
