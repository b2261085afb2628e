/*
 * Draws a disc with a horizontal bar cut out of it, defined in a 1024 by 1024 design space and
 * scaled to the size given to setSize. paintContent copies the graphics, translates and scales it,
 * and calls drawIcon. drawIcon keeps the alpha of a current SRC_OVER AlphaComposite and passes it
 * through the alpha field to drawWithAlpha. drawWithAlpha sets the composite and reaches
 * drawMinusShape through drawTransformed.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.util.logging.Logger;

public class MinusCircleIcon extends ColorShadowIcon {
    private float alpha;

    private static final Logger LOGGER = Logger.getLogger(MinusCircleIcon.class.getName());

    public MinusCircleIcon() {
        alpha = 1f;
    }

    public void drawIcon(Graphics2D g2d) {
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        alpha = 1f;
        Composite comp = g2d.getComposite();
        if (comp instanceof AlphaComposite) {
            AlphaComposite ac = (AlphaComposite) comp;
            if (ac.getRule() == AlphaComposite.SRC_OVER) {
                alpha = ac.getAlpha();
            }
        }

        AffineTransform t = g2d.getTransform();
        drawWithAlpha(g2d);
        g2d.setTransform(t);
    }

    private void drawMinusShape(Graphics2D g2d) {
        // The circle has center (513,512) and radius 512, spanning x 1..1025 and y 0..1024, traced
        // top, left, bottom, right. The bar runs from x 257..769 and y 448..576 and is traced in
        // the opposite direction. Under the default non-zero winding rule the bar is left unfilled
        // as a hole.
        GeneralPath shape = new GeneralPath();
        shape.moveTo(513, 0); // M 513 0
        shape.curveTo(230.20001f, 0, 1, 229.2f, 1, 512); // C 230.20001 0 1 229.2 1 512
        shape.curveTo(1, 794.8f, 230.2f, 1024, 513, 1024); // C 1 794.8 230.2 1024 513 1024
        shape.curveTo(795.8f, 1024, 1025, 794.8f, 1025, 512); // C 795.8 1024 1025 794.8 1025 512
        shape.curveTo(1025, 229.20001f, 795.8f, 0, 513, 0); // C 1025 229.20001 795.8 0 513 0
        shape.closePath(); // Z
        shape.moveTo(769, 576); // M 769 576
        shape.lineTo(257, 576); // L 257 576
        shape.lineTo(257, 448); // L 257 448
        shape.lineTo(769, 448); // L 769 448
        shape.lineTo(769, 576); // L 769 576
        shape.closePath(); // Z
        g2d.setPaint(getPaint());
        g2d.fill(shape);
    }

    private void drawTransformed(Graphics2D g2d) {
        AffineTransform t;

        t = g2d.getTransform();
        g2d.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        drawMinusShape(g2d);
        g2d.setTransform(t);
    }

    private void drawWithAlpha(Graphics2D g2d) {
        // Reapplies the alpha found in drawIcon with the SRC_OVER rule, replacing whatever
        // composite was on g2d.
        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * alpha));
        AffineTransform t;

        t = g2d.getTransform();
        g2d.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        drawTransformed(g2d);
        g2d.setTransform(t);
    }

    /**
     * paintContent divides by 1024, so all coordinates in drawMinusShape are in this larger space.
     */
    public int getDesignWidth() {
        return 1024;
    }

    public int getDesignHeight() {
        return 1024;
    }

    int width; int height;
    
    @Override
    public int getIconHeight() {
        return height;
    }

    @Override
    public int getIconWidth() {
        return width;
    }

    @Override
    public void setSize(Dimension size) {
        width = size.width;
        height = size.height;
    }
    
    @Override
    public void paintContent(Component destination, Graphics graphics, int x, int y) {
        Graphics2D g2d = (Graphics2D) graphics.create();
        g2d.translate(x, y);
        // A 16x16 size gives 16/1024 = 0.015625, so the 512-unit bar becomes 8 pixels wide and 2
        // pixels tall.
        double scaling = Math.min(width / (double)getDesignWidth(), height / (double) getDesignHeight());
        g2d.scale(scaling, scaling);
        drawIcon(g2d);
        g2d.dispose();
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(16, 16);
    }
}
