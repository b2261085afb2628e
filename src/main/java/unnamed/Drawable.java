package unnamed;

import java.awt.Graphics;
import java.awt.geom.Rectangle2D;

/**
 * An element of a page that is drawn in its bounds, in the order given.
 */
public interface Drawable {

    Rectangle2D getBounds();

    int getOrder();

    /** Draws the element in its bounds. */
    void paint(Graphics gr);
}
