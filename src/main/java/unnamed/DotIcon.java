/*
 * Draws a filled disc in a 512 by 512 design space, scaled to the size given to setSize.
 * paintContent copies the graphics, translates and scales it, then calls drawIcon. drawIcon reads
 * the alpha of a current SRC_OVER AlphaComposite into the alpha field. drawWithAlpha applies that
 * alpha and descends through nested layer methods to drawDisc, restoring the transform after each
 * call.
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
import java.util.logging.Logger;

public class DotIcon extends ColorShadowIcon {
    private float alpha;

    private static final Logger LOGGER = Logger.getLogger(DotIcon.class.getName());

    public DotIcon() {
        alpha = 1f;
    }

    public void drawIcon(Graphics2D g2d) {
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // Starts from full opacity on every call; only a SRC_OVER AlphaComposite on g2d replaces
        // it. For example, SRC_OVER at 0.4 makes the disc 40 percent opaque.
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

    private void drawInnerLayer(Graphics2D g2d) {
    }

    private void drawOuterLayer(Graphics2D g2d) {
    }

    private void drawDisc(Graphics2D g2d) {
        // A circle centered at (256,256) with radius 224, spanning 32..480, the same outer size as
        // the ring of the close icon.
        java.awt.geom.Ellipse2D shape = new java.awt.geom.Ellipse2D.Double(32, 32, 448, 448);
        g2d.setPaint(getPaint());
        g2d.fill(shape);
    }

    private void drawDiscLayer(Graphics2D g2d) {
        AffineTransform t;

        t = g2d.getTransform();
        g2d.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        drawDisc(g2d);
        g2d.setTransform(t);
    }

    /**
     * The outer layer runs before the disc, so under SRC_OVER anything the disc covers is painted
     * over.
     */
    private void drawLayers(Graphics2D g2d) {
        AffineTransform t;

        t = g2d.getTransform();
        g2d.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        drawOuterLayer(g2d);
        g2d.setTransform(t);

        t = g2d.getTransform();
        g2d.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        drawDiscLayer(g2d);
        g2d.setTransform(t);
    }

    private void drawDotLayers(Graphics2D g2d) {
        AffineTransform t;

        t = g2d.getTransform();
        g2d.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        drawInnerLayer(g2d);
        g2d.setTransform(t);

        t = g2d.getTransform();
        g2d.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        drawLayers(g2d);
        g2d.setTransform(t);
    }

    private void drawWithAlpha(Graphics2D g2d) {
        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * alpha));
        AffineTransform t;

        t = g2d.getTransform();
        g2d.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -0.0f, -0.0f));
        drawDotLayers(g2d);
        g2d.setTransform(t);
    }

    public int getDesignWidth() {
        return 512;
    }

    public int getDesignHeight() {
        return 512;
    }

    int width;
    int height;
    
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
        // For the preferred 12x12 size the scale is 12/512 = 0.0234375, so the 224 radius becomes
        // 5.25 pixels. If width and height are still 0, the scale is 0 and nothing shows.
        double scaling = Math.min(width / (double)getDesignWidth(), height / (double) getDesignHeight());
        g2d.scale(scaling, scaling);
        drawIcon(g2d);
        g2d.dispose();
    }

    @Override
    public Dimension getPreferredSize() {
        // Fixed at 12x12, independent of the width and height from setSize.
        return new Dimension(12, 12);
    }
}
