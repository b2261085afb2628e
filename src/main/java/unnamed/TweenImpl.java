package unnamed;

/**
 * {@link Interpolator} that runs through its values over the duration, one pass after the other:
 * odd passes forward, even passes backward. Numbers are interpolated linearly (as Float), other
 * values change at their key times. After the last pass the last reached value holds.
 */
class TweenImpl implements Interpolator {

	private final long duration;

	private final Object[] values;

	private final float[] keyTimes;

	private final int passes;

	TweenImpl(long duration, Object[] values, float[] keyTimes, int passes) {
		this.duration = duration;
		this.values = values;
		this.passes = passes;
		if (keyTimes == null) {
			keyTimes = new float[values.length];
			for (int i = 0; i < values.length; i++) {
				keyTimes[i] = values.length > 1 ? (float) i / (values.length - 1) : 0f;
			}
		}
		this.keyTimes = keyTimes;
	}

	@Override
	public Object valueAt(long elapsed) {
		if (values.length == 1) {
			return values[0];
		}
		long total = duration * passes;
		long t = Math.max(0, Math.min(elapsed, total));
		int pass = duration > 0 ? (int) (t / duration) : passes;
		float fraction;
		if (pass >= passes) {
			pass = passes - 1;
			fraction = 1f;
		} else {
			fraction = (float) (t - pass * duration) / duration;
		}
		if (pass % 2 == 1) {
			fraction = 1f - fraction;
		}
		return valueAtFraction(fraction);
	}

	private Object valueAtFraction(float fraction) {
		int i = 0;
		while (i < keyTimes.length - 2 && fraction > keyTimes[i + 1]) {
			i++;
		}
		Object from = values[i];
		Object to = values[i + 1];
		float span = keyTimes[i + 1] - keyTimes[i];
		float local = span > 0 ? Math.max(0f, Math.min(1f, (fraction - keyTimes[i]) / span)) : 1f;
		if (from instanceof Number && to instanceof Number) {
			float a = ((Number) from).floatValue();
			float b = ((Number) to).floatValue();
			return Float.valueOf(a + (b - a) * local);
		}
		return local < 1f ? from : to;
	}
}
