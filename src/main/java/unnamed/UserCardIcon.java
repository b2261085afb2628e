/*
 * Draws an ID-card glyph, a card frame with a user silhouette below its opening, as filled paths
 * in a 512 by 512 design space scaled to the size from setSize. paintContent copies, translates
 * and uniformly scales the caller's Graphics, paint takes any SRC_OVER alpha already on it, and
 * drawWithAlpha sets that alpha before drawContents fills the frame, body and head in order. Only
 * the frame sets the paint from getPaint, so the body and head reuse it.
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

public class UserCardIcon extends ColorShadowIcon {

    private static final Logger logger = Logger.getLogger(UserCardIcon.class.getName());
    /**
     * Opacity for one paint call, reset there and read by drawWithAlpha.
     */
    private float alpha = 1.0f;
    /**
     * Stay 0 until setSize is called, giving a 0 by 0 icon and a zero scale.
     */
    int width, height;

    public void paint(Graphics2D g2) {
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // If the composite is not SRC_OVER alpha, the reset leaves drawing fully opaque.
        alpha = 1.0f;
        // Inherit the alpha of an existing SRC_OVER composite
        Composite lastComp = g2.getComposite();
        if (lastComp instanceof java.awt.AlphaComposite) {
            AlphaComposite comp = (java.awt.AlphaComposite) lastComp;
            if (comp.getRule() == AlphaComposite.SRC_OVER) {
                alpha = comp.getAlpha();
            }
        }
        // Only the transform is restored; the composite from drawWithAlpha stays on g2.
        AffineTransform trans = g2.getTransform();
        drawWithAlpha(g2);
        g2.setTransform(trans);
    }
    /**
     * The outer loop runs from x 96 to 416 and y 96 to 352 and returns along an inner opening (x
     * 128 to 384, y 144 to 320), giving a border with a solid top strip from y 96 to 144.
     */
    private void drawFrame(Graphics2D g2) {
        GeneralPath path = new GeneralPath();
        path.moveTo(400f, 96f);
        path.lineTo(112f, 96f);
        path.curveTo(103.16f, 96f, 96f, 103.16f, 96f, 112f);
        path.lineTo(96f, 144f);
        path.lineTo(96f, 336f);
        path.curveTo(96f, 344.84f, 103.16f, 352f, 112f, 352f);
        path.lineTo(140.53f, 352f);
        // The bottom edge is cut away between about x 140 and 371, and curved shoulders lead up to
        // y 320 to leave room for the body shape.
        path.curveTo(147.06f, 340.02f, 155.87f, 329.18f, 166.6f, 320f);
        path.lineTo(128f, 320f);
        path.lineTo(128f, 144f);
        path.lineTo(384f, 144f);
        path.lineTo(384f, 320f);
        path.lineTo(345.41f, 320f);
        path.curveTo(356.14f, 329.18f, 364.94f, 340.02f, 371.48f, 352f);
        path.lineTo(400f, 352f);
        path.curveTo(408.84f, 352f, 416f, 344.84f, 416f, 336f);
        path.lineTo(416f, 144f);
        path.lineTo(416f, 112f);
        path.curveTo(416f, 103.16f, 408.84f, 96f, 400f, 96f);
        path.closePath();
        // These four rectangles run the opposite way to the outer loop, so under GeneralPath's
        // default non-zero winding they become holes in the top strip: three 16-unit squares and a
        // 64-unit slot.
        path.moveTo(128f, 128f);
        path.lineTo(112f, 128f);
        path.lineTo(112f, 112f);
        path.lineTo(128f, 112f);
        path.lineTo(128f, 128f);
        path.closePath();
        path.moveTo(160f, 128f);
        path.lineTo(144f, 128f);
        path.lineTo(144f, 112f);
        path.lineTo(160f, 112f);
        path.lineTo(160f, 128f);
        path.closePath();
        path.moveTo(192f, 128f);
        path.lineTo(176f, 128f);
        path.lineTo(176f, 112f);
        path.lineTo(192f, 112f);
        path.lineTo(192f, 128f);
        path.closePath();
        path.moveTo(288f, 128f);
        path.lineTo(224f, 128f);
        path.lineTo(224f, 112f);
        path.lineTo(288f, 112f);
        path.lineTo(288f, 128f);
        path.closePath();
        // Must precede the body and head fills, which reuse this paint.
        g2.setPaint(getPaint());
        g2.fill(path);
    }

    /**
     * Shoulders from x 160 to 352 down to y 416 with rounded bottom corners; the top edge sags to
     * y 368 under the head, whose ring ends at 336.
     */
    private void drawBody(Graphics2D g2) {
        GeneralPath path = new GeneralPath();
        path.moveTo(312.43f, 335.38f);
        path.curveTo(297.96f, 355.53f, 278.02f, 368f, 256f, 368f);
        path.curveTo(233.98001f, 368f, 214.04001f, 355.53f, 199.57f, 335.38f);
        path.curveTo(175.63f, 349.92f, 160f, 373.41f, 160f, 400f);
        path.curveTo(160f, 408.84f, 167.16f, 416f, 176f, 416f);
        path.lineTo(336f, 416f);
        path.curveTo(344.84f, 416f, 352f, 408.84f, 352f, 400f);
        path.curveTo(352f, 373.41f, 336.37f, 349.92f, 312.43f, 335.38f);
        path.closePath();
        g2.fill(path);
    }

    /**
     * Two loops in opposite directions: the outer one (x 208 to 304, y 224 to 336) minus the inner
     * one (x 224 to 288, y 240 to 320) under non-zero winding. The result is a ring 16 units
     * thick, not a solid head.
     */
    private void drawHead(Graphics2D g2) {
        GeneralPath path = new GeneralPath();
        path.moveTo(256f, 240f);
        path.curveTo(273.65f, 240f, 288f, 254.36f, 288f, 272f);
        path.lineTo(288f, 280f);
        path.curveTo(288f, 302.06f, 273.65f, 320f, 256f, 320f);
        path.curveTo(238.36f, 320f, 224f, 302.06f, 224f, 280f);
        path.lineTo(224f, 272f);
        path.curveTo(224f, 254.36f, 238.36f, 240f, 256f, 240f);
        path.moveTo(256f, 224f);
        path.curveTo(229.49f, 224f, 208f, 245.49f, 208f, 272f);
        path.curveTo(208f, 273.27f, 208f, 278.52f, 208f, 280f);
        path.curveTo(208f, 310.93f, 229.49f, 336f, 256f, 336f);
        path.curveTo(282.51f, 336f, 304f, 310.93f, 304f, 280f);
        path.curveTo(304f, 278.52f, 304f, 273.27f, 304f, 272f);
        path.curveTo(304f, 245.49f, 282.51f, 224f, 256f, 224f);
        path.lineTo(256f, 224f);
        path.closePath();
        g2.fill(path);
    }

    /**
     * The frame goes first because only it sets the paint; each shape's transform is saved and
     * restored, and all matrices here are identity.
     */
    private void drawContents(Graphics2D g2) {
        AffineTransform old = g2.getTransform();
        g2.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawFrame(g2);
        g2.setTransform(old);
        AffineTransform old1 = g2.getTransform();
        g2.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawBody(g2);
        g2.setTransform(old1);
        AffineTransform old2 = g2.getTransform();
        g2.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawHead(g2);
        g2.setTransform(old2);
    }

    private void drawWithAlpha(Graphics2D g2) {
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
                1.0f * alpha));
        AffineTransform old = g2.getTransform();
        g2.transform(new AffineTransform(1f, 0, 0, 1f, -0.0f, -0.0f));drawContents(g2);
        g2.setTransform(old);
    }

    public int getNominalWidth() {
        return 512;
    }

    public int getNominalHeight() {
        return 512;
    }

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
    public void paintContent(Component c, Graphics g, int x, int y) {
        // Work happens on a copy so the caller's Graphics keeps its transform and composite;
        // dispose releases it.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.translate(x, y);
        // The smaller ratio is used so the square design is not stretched: width 48 and height 96
        // give 0.09375 and 0.1875, so it draws 48 by 48.
        double scaleX = (double) width / (double) getNominalWidth();
        double scaleY = (double) height / (double) getNominalHeight();
        double scaleFactor = scaleX < scaleY ? scaleX : scaleY;
        g2.scale(scaleFactor, scaleFactor);
        paint(g2);
        g2.dispose();
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(16, 16);
    }
}
