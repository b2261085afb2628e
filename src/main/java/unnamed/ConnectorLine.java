/*
 * Draws a 2-pixel connector between the centres of two drawables, keeping only the stretch between
 * them. The part inside either element's bounds is cut away. The connector takes the first
 * element's depth and a tint derived from it. The shape and bounds are computed once in the
 * constructor and are not updated if either element's bounds change later.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.Line2D;
import java.util.logging.Logger;

/**
 * Connects two drawable elements.
 */
class ConnectorLine extends BoundedElement {
    private static final Logger LOG = Logger.getLogger(ConnectorLine.class
            .getName());
    private static final BasicStroke STROKE = new BasicStroke(2);
    private Drawable first;
    private Drawable second;
    private Color color;
    private Shape area;

    /**
     * Constructor.
     * @param first first element
     * @param second second element
     */
    public ConnectorLine(final Drawable first, final Drawable second) {
        this.first = first;
        this.second = second;

        // The connector shares the first element's overlap order. That depth also picks its tint
        // in the next line.
        setDepth(this.first.getOrder());

        color = FormulaOverlay.makeColor(getOrder(), 90, 90, 180);

        double firstX = this.first.getBounds().getCenterX();
        double firstY = this.first.getBounds().getCenterY();
        double secondX = this.second.getBounds().getCenterX();
        double secondY = this.second.getBounds().getCenterY();

        // Stroking the line turns it into a 2-pixel-wide outline shape, which Area can subtract
        // rectangles from.
        Area a = new Area(STROKE.createStrokedShape(new Line2D.Double(firstX,
                firstY, secondX, secondY)));
        // If the two elements overlap or touch, little or nothing may remain, and the bounds below
        // become small or empty.
        a.subtract(new Area(this.first.getBounds()));
        a.subtract(new Area(this.second.getBounds()));

        area = a;
        // The bounds are those of the clipped shape, not of the full centre-to-centre line.
        setBounds(area.getBounds2D());
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public void paint(final Graphics gr) {
        Graphics2D g = (Graphics2D) gr.create();
        g.setColor(color);
        // fill, not draw, because area is already the stroke's outline.
        g.fill(area);
        g.dispose();
    }
}
