package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Runs an {@link Animation} on the event thread after a start delay.
 */
class FadeController implements ActionListener {

	/** Milliseconds between two steps. */
	private static final int FRAME_INTERVAL = 25;

	private Animation animation;

	private final Timer timer;

	private long startTime = -1;

	/**
	 * @param animation The animation to run.
	 * @param delay Milliseconds between {@link #start()} and the begin of the animation.
	 */
	FadeController(Animation animation, int delay) {
		this.animation = animation;
		this.timer = new Timer(FRAME_INTERVAL, this);
		this.timer.setInitialDelay(delay);
	}

	public void start() {
		if (animation != null && !timer.isRunning()) {
			startTime = -1;
			timer.start();
		}
	}

	/**
	 * Stops the animation where it is; an animation that has begun reports its end.
	 */
	public void stop() {
		if (timer.isRunning()) {
			timer.stop();
			if (startTime >= 0 && animation != null) {
				animation.end();
			}
		}
	}

	public void dispose() {
		timer.stop();
		if (animation != null) {
			animation.detach();
			animation = null;
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (animation == null) {
			timer.stop();
			return;
		}
		long now = System.currentTimeMillis();
		if (startTime < 0) {
			startTime = now;
			animation.begin();
		}
		long elapsed = now - startTime;
		if (elapsed >= animation.getDuration()) {
			timer.stop();
			animation.end();
		} else {
			animation.step(elapsed);
		}
	}
}
