/*
 * Panel UI that fills the whole component with a top-to-bottom gradient from light gray to a
 * slightly darker gray; createGradient chooses the paint.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicPanelUI;

/**
 * BasicPanelUI that paints a vertical gradient background.
 */
public class GradientPanelUI extends BasicPanelUI {

    private static final Logger log = Logger.getLogger(GradientPanelUI.class.getName());

    private Color topColor = new Color(247, 247, 247);
    private Color bottomColor = new Color(232, 233, 236);


    public void paint(Graphics g, JComponent c) {
        Dimension dim = c.getSize();
        // The paint is set on a copy that is disposed afterwards, so the caller's Graphics keeps
        // its own paint.
        Graphics2D g2 = (Graphics2D)g.create();
        GradientPaint paint = createGradient(dim, topColor, bottomColor);
        g2.setPaint(paint);
        g2.fillRect(0, 0, dim.width, dim.height);
        g2.dispose();
    }

    /**
     * Override to have a different gradient paint.
     */
    protected GradientPaint createGradient(Dimension dim, Color topColor, Color bottomColor) {
        // The x coordinate stays fixed and y runs from 0 to the component height, so the color
        // changes only vertically; at 100 pixels high, row 50 is about halfway between the two
        // colors.
        return new GradientPaint(0, 0, topColor, 0, dim.height, bottomColor);
    }

}
