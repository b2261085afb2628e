/*
 * Inert FloatBounds for NullValueRecord: minimum, maximum, step and scale all read as zero, and
 * every setter, like attach, ignores its argument.
 */
package unnamed;

class ZeroFloatExtension extends ReportRowBase implements FloatBounds {

    final NullValueRecord owner;


    ZeroFloatExtension(NullValueRecord owner) {
        super(owner);
        this.owner = owner;
    }


    @Override
    public void attach(Extension owner) {
    }


    @Override
    public void setMinimum(float minimum) {
    }


    @Override
    public void setMaximum(float maximum) {
    }


    @Override
    public void setStep(float step) {
    }


    @Override
    public void setScale(float scale) {
    }


    @Override
    public float getMaximum() {
        // With maximum equal to minimum the range is 0 wide, and since step and scale are 0f a
        // caller dividing by them gets Infinity or NaN rather than an exception.
        return 0F;
    }


    @Override
    public float getStep() {
        return 0f;
    }


    @Override
    public float getScale() {
        return 0f;
    }


    @Override
    public float getMinimum() {
        return 0f;
    }
}
