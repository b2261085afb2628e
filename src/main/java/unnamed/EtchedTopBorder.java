package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.EtchedBorder;

/**
 * A border that simply draws an etched line at the bottom of a component.
 */
class EtchedTopBorder extends EtchedBorder {

    /**
     * {@inheritDoc}
     */
    @Override
	public Insets getBorderInsets(Component c) {
        // Reserves 3 pixels at the bottom only, one for each of the three lines drawn below.
        return new Insets(0, 0, 3, 0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        int w = width;
        int h = height - 1;

        g.translate(x, y);

        g.setColor(getHighlightColor(c));
        // Draws highlight, shadow, highlight upward from y = height - 1, the last row inside the
        // component's bounds.
        g.drawLine(0, h, w, h);

        g.setColor(getShadowColor(c));
        g.drawLine(0, h - 1, w, h - 1);

        g.setColor(getHighlightColor(c));
        g.drawLine(0, h - 2, w, h - 2);

        g.translate(-x, -y);
    }
}
