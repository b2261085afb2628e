/*
 * Draws a one-pixel vertical line in its foreground colour, which ComboItemRenderer places between
 * its value and text labels. The preferred size is 1 wide and 0 high, so the layout decides the
 * height.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;

class RendererSeparator extends JComponent {
    final ComboItemRenderer owner;

    RendererSeparator(ComboItemRenderer owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void paint(Graphics g) {
        Graphics g2 = g.create();

        Rectangle bounds = getBounds();

        g2.setColor(this.getForeground());
        g2.drawLine(0, 0, 0, bounds.height);

        g2.dispose();
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(1, 0);
    }

}
