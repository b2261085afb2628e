package unnamed;

/**
 * Extension with float bounds, a step size and a scale.
 */
public interface FloatBounds extends Extension {

    /**
     * Bounds, step and scale are each set and read independently.
     */
    public void setMinimum(float min);

    public void setMaximum(float max);

    public void setStep(float step);

    public void setScale(float fs);

    public float getMaximum();

    public float getStep();

    public float getScale();

    public float getMinimum();

}
