/*
 * Paints a button with a vertical light-to-dark gradient taken from the toolbar background. The
 * basic UI then draws the text and icon over it. Last, a raised edge is added on rollover, and a
 * sunken edge when the button is selected or pressed.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicButtonUI;

public class ButtonGradientUI extends BasicButtonUI {
    //~ Static Fields · ---------------------------------------------------------------------------

    private static final Logger log = Logger.getLogger(ButtonGradientUI.class.getName());

    //~ Instance Fields · -------------------------------------------------------------------------

    private Color background = UIManager.getColor("ToolBar.background");
    /**
     * Both shades are derived from ToolBar.background as read when this UI instance is created.
     */
    private Color lightColor = background.brighter().brighter();
    private Color darkColor  = background.darker();

    //~ Methods · ---------------------------------------------------------------------------------

    @Override
    public void paint(Graphics g, JComponent c) {
        ButtonModel m = ((AbstractButton) c).getModel();

        Dimension d = c.getSize();
        Graphics2D g2 = (Graphics2D) g.create();

        g2.setPaint(createBackgroundPaint(d, lightColor, darkColor));
        g2.fillRect(0, 0, d.width, d.height);
        // The gradient is filled on a disposable copy. super.paint gets the original Graphics, so
        // the text and icon land on top of the gradient.
        g2.dispose();
        super.paint(g, c);

        // Rollover draws white on the left and the dark shade on the right and bottom. A selected
        // or pressed state then draws the reverse over it: dark top and left, white right and
        // bottom.
        if (m.isRollover()) {
            g.setColor(Color.WHITE);
            g.drawLine(0, 0, 0, d.height - 1);
            g.setColor(darkColor);
            g.drawLine(d.width - 1, 0, d.width - 1, d.height - 1);
            g.drawLine(0, d.height - 1, d.width - 1, d.height - 1);
        }

        if (m.isSelected() || m.isPressed()) {
            g.setColor(darkColor);
            g.drawLine(0, 0, d.width - 1, 0);
            g.drawLine(0, 0, 0, d.height - 2);
            g.setColor(Color.WHITE);
            g.drawLine(d.width - 1, 0, d.width - 1, d.height - 1);
            g.drawLine(0, d.height - 1, d.width - 1, d.height - 1);
        }
    }

    /**
     * Create a GradientPaint instance for use as the background of the button.
     * @param d the Dimension of the styled component
     * @param lc the lighter Color in the gradient.
     * @param dc the darker Color in the gradient.
     */
    protected GradientPaint createBackgroundPaint(Dimension d, Color lc, Color dc) {
        // The gradient runs from light at the top to dark at 1.5 times the height, so the bottom
        // edge never reaches full dark. For example, height 20 ends the gradient at y 30, and the
        // last row is about two thirds of the way to dark.
        return new GradientPaint(
            0,
            0,
            lc,
            0,
            (int) (d.height * 1.5),
            dc);
    }
}
