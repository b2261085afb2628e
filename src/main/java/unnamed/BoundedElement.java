package unnamed;

import java.awt.geom.Rectangle2D;
import java.util.logging.Logger;

/**
 * A bounded entity.
 */
abstract class BoundedElement implements Drawable {
    private static final Logger LOG = Logger.getLogger(BoundedElement.class
            .getName());
    /**
     * Null until setBounds is called; getBounds returns it as is, so subclasses set it in their
     * constructors before anything paints.
     */
    private Rectangle2D bounds;
    /**
     * Zero by default; each subclass decides its value, and getOrder reports it as the overlapping
     * order.
     */
    private int depth;

    /**
     * Returns the bounds of this element.
     * @return the result
     */
    @Override
    public final Rectangle2D getBounds() {
        return bounds;
    }

    /**
     * Sets the bounds of this element.
     * @param bounds the bounds
     */
    public final void setBounds(final Rectangle2D bounds) {
        this.bounds = bounds;
    }

    /**
     * Returns overlapping depth.
     * @return the result
     */
    @Override
    public final int getOrder() {
        return depth;
    }

    /**
     * Sets overlapping depth.
     * @param depth overlapping depth
     */
    public final void setDepth(final int depth) {
        this.depth = depth;
    }
}
