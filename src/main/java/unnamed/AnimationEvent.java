package unnamed;

/**
 * Tells an {@link InterpolatorListener} which animation begins or ends.
 */
public class AnimationEvent {

	private final Animation source;

	public AnimationEvent(Animation source) {
		this.source = source;
	}

	public Animation getSource() {
		return source;
	}
}
