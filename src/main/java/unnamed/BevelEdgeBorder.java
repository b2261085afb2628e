/*
 * Paints a two-pixel etched line on any combination of a component's four sides, using the
 * look-and-feel shadow and light-highlight colors. The one side mask decides both the reserved
 * insets and the lines drawn, so the space taken and the painting always match.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.util.logging.Logger;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

public class BevelEdgeBorder extends AbstractBorder {
    //~ Static Fields · ---------------------------------------------------------------------------

    private static final Logger log = Logger.getLogger(BevelEdgeBorder.class.getName());

    //~ Instance Fields · -------------------------------------------------------------------------

    // Bit mask of the painted sides: 1 left, 2 right, 4 top, 8 bottom.
    private int sides = 0;

    //~ Constructors · ----------------------------------------------------------------------------

    public BevelEdgeBorder(int sides) {
        this.sides = sides;
    }

    //~ Methods · ---------------------------------------------------------------------------------

    @Override
    public boolean isBorderOpaque() {
        return true;
    }

    @Override
    public Insets getBorderInsets(Component c) {
        int top = 0;
        int left = 0;
        int right = 0;
        int bottom = 0;

        // Each selected side reserves two pixels, one per painted line. For example, sides 5 (left
        // plus top) gives insets top 2, left 2, bottom 0, right 0.
        top          = ((sides & 4) > 0) ? 2 : 0;
        left         = ((sides & 1) > 0) ? 2 : 0;
        right        = ((sides & 2) > 0) ? 2 : 0;
        bottom       = ((sides & 8) > 0) ? 2 : 0;

        return new Insets(top, left, bottom, right);
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
        // Drawing goes to a copy of the Graphics, so the translation and color changes never reach
        // the caller's context; the copy is disposed at the end.
        Graphics2D g2 = (Graphics2D) g.create();

        g2.translate(x, y);

        // Paint the border
        if ((sides & 4) > 0) {
            // Top and left put the shadow on the outer pixel with the highlight inside it. Bottom
            // and right, below, do the reverse: shadow inside, highlight on the outer edge.
            g2.setColor(UIManager.getColor("controlShadow"));
            g2.drawLine(0, 0, w, 0);
            g2.setPaint(UIManager.getColor("controlLtHighlight"));
            g2.drawLine(0, 1, w, 1);
        }
        if ((sides & 1) > 0) {
            g2.setColor(UIManager.getColor("controlShadow"));
            g2.drawLine(0, 1, 0, h - 1);
            g2.setPaint(UIManager.getColor("controlLtHighlight"));
            g2.drawLine(1, 1, 1, h - 1);
        }
        if ((sides & 8) > 0) {
            g2.setColor(UIManager.getColor("controlShadow"));
            g2.drawLine(0, h - 2, w, h - 2);
            g2.setPaint(UIManager.getColor("controlLtHighlight"));
            g2.drawLine(0, h - 1, w, h - 1);
        }
        if ((sides & 2) > 0) {
            g2.setColor(UIManager.getColor("controlShadow"));
            g2.drawLine(w - 2, 0, w - 2, h);
            g2.setPaint(UIManager.getColor("controlLtHighlight"));
            g2.drawLine(w - 1, 0, w - 1, h);
        }

        g2.translate(-x, -y);
        g2.dispose();
    }
}
