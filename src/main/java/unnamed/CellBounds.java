/*
 * Holds the four edges of a cell as plain floats, all 0 until set; it can take over the edges of
 * another cell layout it is attached to.
 */
package unnamed;

/**
 * The edges of a cell value (left, top, right, bottom).
 */
public class CellBounds implements CellLayout {

    private float left;
    private float top;
    private float right;
    private float bottom;

    public CellBounds() {
    }

    public float getLeft() {
        return left;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public float getTop() {
        return top;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public float getRight() {
        return right;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public float getBottom() {
        return bottom;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }

    /**
     * Copies all four edges from the owner only when the owner is itself a CellLayout; any other
     * owner leaves the current edges unchanged.
     */
    public void attach(Extension owner) {
        if (owner instanceof CellLayout) {
            CellLayout other = (CellLayout) owner;
            left = other.getLeft();
            top = other.getTop();
            right = other.getRight();
            bottom = other.getBottom();
        }
    }

    /**
     * Holds no resources, so there is nothing to release.
     */
    public void dispose() {
    }
}
