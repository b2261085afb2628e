/*
 * Frames a form control with a fading blue outline. The constructor takes the control's position
 * in the main frame's root pane and its current size as the element's bounds. paint then draws
 * four nested rectangles just outside those bounds, stepping out one pixel per side each time
 * while the alpha falls from 255 to 30.
 */
package unnamed;

import com.beltavia.app.tool.ContextHolder;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Rectangle2D;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Highlights a control with a fading border.
 */
class ComponentHighlight extends BoundedElement {
    private static final Logger LOG = Logger.getLogger(ComponentHighlight.class
            .getName());

    /**
     * Constructor.
     * @param control control to highlight
     */
    public ComponentHighlight(final FormControl control) {

        // The control must be both a JComponent and a ContextHolder, or one of the casts throws
        // ClassCastException.
        JComponent c = (JComponent) control;

        // new Point() is the control's own top-left (0,0). Converting it to the root pane puts the
        // bounds in that pane's coordinate space instead of the parent's.
        Point location = SwingUtilities.convertPoint(c, new Point(),
                ((ContextHolder) control).getContext().getMainFrame()
                        .getRootPane());

        double x = location.getX();
        double y = location.getY();
        double w = c.getWidth();
        double h = c.getHeight();

        // Width and height are the control's size at construction time, so a control not yet laid
        // out gives 0 by 0.
        setBounds(new Rectangle2D.Double(x, y, w, h));
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public void paint(final Graphics gr) {
        // Painting on a copy keeps the translate and color changes off the caller's Graphics. The
        // copy is disposed at the end.
        Graphics2D g = (Graphics2D) gr.create();
        g.translate(getBounds().getX(), getBounds().getY());

        // border
        g.setColor(new Color(0, 0, 255, 255));
        // drawRect covers x to x+width inclusive, so for a 100-pixel-wide control this outline
        // runs from -1 to 100, one pixel outside each edge of pixels 0..99.
        g.drawRect(-1, -1, (int) getBounds().getWidth() + 1,
                (int) getBounds().getHeight() + 1);

        g.setColor(new Color(0, 0, 255, 150));
        // Each further ring moves out one pixel per side, so its width grows by 2.
        g.drawRect(-2, -2, (int) getBounds().getWidth() + 3,
                (int) getBounds().getHeight() + 3);
        g.setColor(new Color(0, 0, 255, 80));
        g.drawRect(-3, -3, (int) getBounds().getWidth() + 5,
                (int) getBounds().getHeight() + 5);
        g.setColor(new Color(0, 0, 255, 30));
        g.drawRect(-4, -4, (int) getBounds().getWidth() + 7,
                (int) getBounds().getHeight() + 7);

        g.dispose();
    }
}
