package unnamed;

/**
 * The margins component of a value record: the cell's top, left, bottom and right insets. As a
 * FloatBounds it reads left as the minimum, right as the maximum, top as the step and bottom as
 * the scale.
 */
public class InsetsValue implements FloatBounds {

    private float top;
    private float left;
    private float bottom;
    private float right;

    public InsetsValue() {
    }

    public void setTop(float top) {
        this.top = top;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public float getTop() {
        return top;
    }

    public float getLeft() {
        return left;
    }

    public float getBottom() {
        return bottom;
    }

    public float getRight() {
        return right;
    }

    public void setMinimum(float min) {
        left = min;
    }

    public void setMaximum(float max) {
        right = max;
    }

    public void setStep(float step) {
        top = step;
    }

    public void setScale(float fs) {
        bottom = fs;
    }

    public float getMaximum() {
        return right;
    }

    public float getStep() {
        return top;
    }

    public float getScale() {
        return bottom;
    }

    public float getMinimum() {
        return left;
    }

    public void attach(Extension owner) {
        if (owner instanceof FloatBounds) {
            FloatBounds source = (FloatBounds) owner;
            left = source.getMinimum();
            right = source.getMaximum();
            top = source.getStep();
            bottom = source.getScale();
        }
    }

    public void dispose() {
    }
}
