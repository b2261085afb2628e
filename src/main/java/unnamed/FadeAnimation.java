/*
 * Animation that drives the owner's fade level from 0 to 1 for a fade-in, or from 1 to 0 for a
 * fade-out. onBegin and onEnd pin the exact end values and also swap the bar UIs: a fade-in
 * installs them before the first frame, and a fade-out removes them after the last frame.
 */
package unnamed;

class FadeAnimation extends Animation implements InterpolatorListener {

    private boolean fadeIn;
    private final Interpolator interpolator;
    private OverlayScrollPane owner;

    public FadeAnimation(OverlayScrollPane owner, boolean fadeIn) {
        super(200L, true);
        this.owner = owner;
        addListener(this);
        this.fadeIn = fadeIn;
        if (this.fadeIn)
            interpolator = Tweens.create(getDuration(), 0f, 1f);
        else
            interpolator = Tweens.create(getDuration(), 1f, 0f);
    }


    @Override
    public void detach() {
        owner = null;
    }

    @Override
    protected void step(long elapsed) {
        // Each frame writes the interpolated value at the elapsed time, which the owner turns into
        // thumb alpha.
        Float f = (Float)interpolator.valueAt(elapsed);
        owner.setFadeLevel(f.doubleValue());
    }


    @Override
    public void onBegin(AnimationEvent event) {
        if (fadeIn) {
            owner.setFadeLevel(0);
            owner.enableBarUI();
        } else {
            owner.setFadeLevel(1);
        }
    }

    @Override
    public void onEnd(AnimationEvent event) {
        if (fadeIn)
            owner.setFadeLevel(1);
        else {
            owner.setFadeLevel(0);
            owner.disableBarUI();
        }
    }
}
