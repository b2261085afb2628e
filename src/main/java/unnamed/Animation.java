package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A timed animation: {@link FadeController} calls {@link #step(long)} with the elapsed time until
 * the duration is over, and tells the listeners when it begins and ends.
 */
abstract class Animation {

	private final long duration;

	/** When set, a last step with the full duration runs before the end is reported. */
	private final boolean finalStep;

	private final List<InterpolatorListener> listeners = new ArrayList<InterpolatorListener>();

	protected Animation(long duration, boolean finalStep) {
		this.duration = duration;
		this.finalStep = finalStep;
	}

	public long getDuration() {
		return duration;
	}

	public void addListener(InterpolatorListener listener) {
		listeners.add(listener);
	}

	/**
	 * Advances the animation to the given time.
	 * @param elapsed Milliseconds since the begin.
	 */
	protected abstract void step(long elapsed);

	/**
	 * Releases the animated object; no callback may follow.
	 */
	public void detach() {
	}

	void begin() {
		AnimationEvent event = new AnimationEvent(this);
		for (InterpolatorListener listener : new ArrayList<InterpolatorListener>(listeners)) {
			listener.onBegin(event);
		}
	}

	void end() {
		if (finalStep) {
			step(duration);
		}
		AnimationEvent event = new AnimationEvent(this);
		for (InterpolatorListener listener : new ArrayList<InterpolatorListener>(listeners)) {
			listener.onEnd(event);
		}
	}
}
