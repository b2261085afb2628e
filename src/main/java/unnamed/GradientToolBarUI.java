package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicToolBarUI;

/**
 * Toolbar UI that paints only a vertical gradient from toolbar-derived colors and no other toolbar
 * decoration.
 */
public class GradientToolBarUI extends BasicToolBarUI {
    //~ Static Fields · ---------------------------------------------------------------------------

    private static final Logger log = Logger.getLogger(GradientToolBarUI.class.getName());

    //~ Instance Fields · -------------------------------------------------------------------------

    private Color background = UIManager.getColor("ToolBar.background");
    private Color lightColor = background.brighter().brighter();
    private Color darkColor  = background.darker();

    //~ Methods · ---------------------------------------------------------------------------------

    @Override
    public void paint(Graphics g, JComponent c) {
        Dimension d = c.getSize();
        // Painting on a copy keeps the paint setting from leaking into later painting of children.
        Graphics2D g2 = (Graphics2D) g.create();

        g2.setPaint(createBackgroundPaint(d, lightColor, darkColor));
        g2.fillRect(0, 0, d.width, d.height);
        g2.dispose();
    }

    /**
     * Create a GradientPaint instance for use as the background of the ToolBar.
     * @param d the Dimension of the styled component
     * @param lc the lighter Color in the gradient.
     * @param dc the darker Color in the gradient.
     */
    protected GradientPaint createBackgroundPaint(Dimension d, Color lc, Color dc) {
        // Same geometry as ButtonGradientUI, so toolbar and buttons share one gradient; the dark
        // end at 1.5 times the height is never reached.
        return new GradientPaint(
            0,
            0,
            lc,
            0,
            (int) (d.height * 1.5),
            dc);
    }
}
