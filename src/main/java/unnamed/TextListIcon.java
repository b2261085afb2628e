/*
 * Draws a framed text-list glyph, a header block and four text lines, as filled shapes in a 512 by
 * 512 design space scaled to the size from setSize. paintContent copies and scales the caller's
 * Graphics, paint takes any SRC_OVER alpha already on it, and drawWithAlpha, drawTransformed and
 * drawContents then fill the frame, the header and the rows in order. The colour from getPaint is
 * set only by the frame, so the later shapes reuse it.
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
import java.awt.geom.Rectangle2D;
import java.util.logging.Logger;

public class TextListIcon extends ColorShadowIcon {

    private static final Logger logger = Logger.getLogger(TextListIcon.class.getName());
    /**
     * Opacity for one paint call, reset there and read by drawWithAlpha.
     */
    private float alpha = 1.0f;
    /**
     * Stay 0 until setSize is called, so the icon reports 0 by 0 and draws at scale 0.
     */
    int width, height;

    public void paint(Graphics2D g2) {
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // With a composite that is not SRC_OVER alpha, the reset leaves the glyph fully opaque.
        alpha = 1.0f;
        // Inherit the alpha of an existing SRC_OVER composite
        Composite lastComp = g2.getComposite();
        if (lastComp instanceof java.awt.AlphaComposite) {
            AlphaComposite comp = (java.awt.AlphaComposite) lastComp;
            if (comp.getRule() == AlphaComposite.SRC_OVER) {
                alpha = comp.getAlpha();
            }
        }
        // Only the transform is put back; the composite from drawWithAlpha remains on g2.
        AffineTransform trans = g2.getTransform();
        drawWithAlpha(g2);
        g2.setTransform(trans);
    }
    /**
     * An inverted U: a 32-unit top bar from x 97 to 417 with rounded upper corners, and two
     * 32-unit legs down to y 416. The bottom is left open.
     */
    private void drawFrame(Graphics2D g2) {
        GeneralPath path = new GeneralPath();
        path.moveTo(401f, 96f);
        path.lineTo(113f, 96f);
        path.curveTo(104.16f, 96f, 97f, 103.16f, 97f, 112f);
        path.lineTo(97f, 416f);
        path.lineTo(129f, 416f);
        path.lineTo(129f, 128f);
        path.lineTo(385f, 128f);
        path.lineTo(385f, 416f);
        path.lineTo(417f, 416f);
        path.lineTo(417f, 112f);
        path.curveTo(417f, 103.16f, 409.84f, 96f, 401f, 96f);
        path.closePath();
        // Must run before every other shape, since they fill with whatever paint g2 already holds.
        g2.setPaint(getPaint());
        g2.fill(path);
    }

    /**
     * Rounded block from x 161 to 353 and y 160 to 208, with corner radius 16.
     */
    private void drawHeader(Graphics2D g2) {
        GeneralPath path = new GeneralPath();
        path.moveTo(337f, 160f);
        path.lineTo(177f, 160f);
        path.curveTo(168.16f, 160f, 161f, 167.16f, 161f, 176f);
        path.lineTo(161f, 192f);
        path.curveTo(161f, 200.84f, 168.16f, 208f, 177f, 208f);
        path.lineTo(337f, 208f);
        path.curveTo(345.84f, 208f, 353f, 200.84f, 353f, 192f);
        path.lineTo(353f, 176f);
        path.curveTo(353f, 167.16f, 345.84f, 160f, 337f, 160f);
        path.closePath();
        g2.fill(path);
    }

    /**
     * Rows are 16 units tall and 48 apart (tops at 240, 288, 336, 384); this one is half width,
     * from x 161 to 257.
     */
    private void drawRowOne(Graphics2D g2) {
        g2.fill(new Rectangle2D.Double(161.0, 240.0, 96.0, 16.0));
    }

    /**
     * Indented 32 units, running from x 193 to 353.
     */
    private void drawRowTwo(Graphics2D g2) {
        g2.fill(new Rectangle2D.Double(193.0, 288.0, 160.0, 16.0));
    }

    private void drawRowThree(Graphics2D g2) {
        // Full width, x 161 to 353, the same span as the header.
        g2.fill(new Rectangle2D.Double(161.0, 336.0, 192.0, 16.0));
    }

    private void drawRowFour(Graphics2D g2) {
        g2.fill(new Rectangle2D.Double(161.0, 384.0, 192.0, 16.0));
    }

    /**
     * Drawn in order with the frame first, because it alone sets the paint; each step saves and
     * restores the transform, and every matrix is identity.
     */
    private void drawContents(Graphics2D g2) {
        AffineTransform old = g2.getTransform();
        g2.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawFrame(g2);
        g2.setTransform(old);
        AffineTransform old1 = g2.getTransform();
        g2.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawHeader(g2);
        g2.setTransform(old1);
        AffineTransform old2 = g2.getTransform();
        g2.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawRowOne(g2);
        g2.setTransform(old2);
        AffineTransform old3 = g2.getTransform();
        g2.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawRowTwo(g2);
        g2.setTransform(old3);
        AffineTransform old4 = g2.getTransform();
        g2.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawRowThree(g2);
        g2.setTransform(old4);
        AffineTransform old5 = g2.getTransform();
        g2.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawRowFour(g2);
        g2.setTransform(old5);
    }

    private void drawTransformed(Graphics2D g2) {
        AffineTransform old = g2.getTransform();
        g2.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawContents(g2);
        g2.setTransform(old);
    }

    private void drawWithAlpha(Graphics2D g2) {
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
                1.0f * alpha));
        AffineTransform old = g2.getTransform();
        g2.transform(new AffineTransform(1f, 0, 0, 1f, -0.0f, -0.0f));drawTransformed(g2);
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
        // Changes go to a copy of the caller's Graphics, released by dispose.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.translate(x, y);
        // The smaller ratio wins so the square design keeps its shape: width 64 and height 32 give
        // 0.125 and 0.0625, so it draws 32 by 32.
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
