/*
 * Draws a bar-chart-on-a-page glyph as filled paths in a fixed 512 by 512 design space, scaled to
 * the size last passed to setSize. paintContent copies the caller's Graphics, moves it to the icon
 * origin and scales it, then paint takes any SRC_OVER alpha already on that copy. drawWithAlpha
 * then runs drawTransformed and drawBars, which fill the three bars and then the page outline. The
 * colour comes from getPaint and is set only once, by the left bar, so the later shapes reuse it.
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

public class BarChartIcon extends ColorShadowIcon {

    private static final Logger logger = Logger.getLogger(BarChartIcon.class.getName());
    /**
     * Opacity for the current paint call; paint resets it and may take it from the incoming
     * composite before drawWithAlpha reads it.
     */
    private float alpha = 1.0f;
    /**
     * Target size in pixels from setSize; both stay 0 until then, so the icon reports 0 by 0 and
     * paintContent scales the design to nothing.
     */
    int width, height;

    public void paint(Graphics2D g2) {
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // Reset first so an alpha from an earlier call does not carry over; with any other
        // composite the glyph is drawn fully opaque.
        alpha = 1.0f;
        // Inherit the alpha of an existing SRC_OVER composite
        Composite lastComp = g2.getComposite();
        if (lastComp instanceof java.awt.AlphaComposite) {
            AlphaComposite comp = (java.awt.AlphaComposite) lastComp;
            if (comp.getRule() == AlphaComposite.SRC_OVER) {
                alpha = comp.getAlpha();
            }
        }
        // Only the transform is restored; the composite set in drawWithAlpha stays on g2 after
        // paint returns.
        AffineTransform trans = g2.getTransform();
        drawWithAlpha(g2);
        g2.setTransform(trans);
    }
    /**
     * Shortest bar, x 193 to 256 and y 319 to 446, with corners rounded by about 16 units; the
     * other bars share its bottom edge.
     */
    private void drawLeftBar(Graphics2D g2) {
        GeneralPath path = new GeneralPath();
        path.moveTo(256f, 334.83f);
        path.curveTo(256f, 326.09f, 248.91f, 319.0f, 240.17f, 319.0f);
        path.lineTo(208.84f, 319.0f);
        path.curveTo(200.09999f, 319.0f, 193.01f, 326.09f, 193.01f, 334.83f);
        path.lineTo(193.01f, 430.15997f);
        path.curveTo(193.01f, 438.89996f, 200.09999f, 445.98996f, 208.84f, 445.98996f);
        path.lineTo(240.17f, 445.98996f);
        path.curveTo(248.91f, 445.98996f, 256f, 438.89996f, 256f, 430.15997f);
        path.lineTo(256f, 334.83f);
        path.closePath();
        // The only shape that sets the paint, so it must be drawn first: the other bars and the
        // page fill with whatever paint g2 holds then.
        g2.setPaint(getPaint());
        g2.fill(path);
    }

    private void drawRightBar(Graphics2D g2) {
        GeneralPath path = new GeneralPath();
        path.moveTo(446f, 208.83f);
        path.curveTo(446f, 200.09f, 438.91f, 193.0f, 430.17f, 193.0f);
        path.lineTo(398.84003f, 193.0f);
        path.curveTo(390.10004f, 193.0f, 383.01004f, 200.09f, 383.01004f, 208.83f);
        path.lineTo(383.01004f, 430.16998f);
        path.curveTo(383.01004f, 438.90997f, 390.10004f, 445.99997f, 398.84003f, 445.99997f);
        path.lineTo(430.17f, 445.99997f);
        path.curveTo(438.91f, 445.99997f, 446f, 438.90997f, 446f, 430.16998f);
        path.lineTo(446f, 208.83f);
        path.closePath();
        g2.fill(path);
    }

    private void drawMiddleBar(Graphics2D g2) {
        GeneralPath path = new GeneralPath();
        path.moveTo(351f, 271.83f);
        path.curveTo(351f, 263.09f, 343.91f, 255.99998f, 335.17f, 255.99998f);
        path.lineTo(303.84003f, 255.99998f);
        path.curveTo(295.10004f, 255.99998f, 288.01004f, 263.09f, 288.01004f, 271.83f);
        path.lineTo(288.01004f, 430.16998f);
        path.curveTo(288.01004f, 438.90997f, 295.10004f, 445.99997f, 303.84003f, 445.99997f);
        path.lineTo(335.17f, 445.99997f);
        path.curveTo(343.91f, 445.99997f, 351f, 438.90997f, 351f, 430.16998f);
        path.lineTo(351f, 271.83f);
        path.closePath();
        g2.fill(path);
    }

    /**
     * One closed loop traces the page outside (x 66 to 319, y 66 to 383) and comes back along its
     * inside, so the fill is a 32-unit band with a folded top-right corner. The band stops 32
     * units short of the bars: its bottom ends at x 161 against the left bar at 193, and its right
     * edge ends at y 224 against the middle bar top at 256.
     */
    private void drawPage(Graphics2D g2) {
        GeneralPath path = new GeneralPath();
        path.moveTo(98f, 97.99f);
        path.lineTo(224f, 97.99f);
        path.lineTo(224f, 145.16f);
        path.curveTo(224f, 153.90001f, 231.42f, 160.99f, 240.17f, 160.99f);
        path.lineTo(288f, 160.99f);
        path.lineTo(288f, 227.23001f);
        path.curveTo(293f, 225.46f, 297.92f, 223.99f, 303.5f, 223.99f);
        path.lineTo(319f, 223.99f);
        path.lineTo(319f, 145.16f);
        path.curveTo(319f, 140.79001f, 317.39f, 136.83f, 314.52f, 133.96f);
        path.lineTo(251.27998f, 70.64001f);
        path.curveTo(248.40999f, 67.770004f, 244.53998f, 66.00001f, 240.15999f, 66.00001f);
        path.lineTo(81.83f, 66.00001f);
        path.curveTo(73.09f, 65.99f, 66f, 73.08f, 66f, 81.82f);
        path.lineTo(66f, 366.84f);
        path.curveTo(66f, 375.58f, 73.09f, 383.01f, 81.83f, 383.01f);
        path.lineTo(161f, 383.01f);
        path.lineTo(161f, 351.01f);
        path.lineTo(98f, 351.01f);
        path.lineTo(98f, 97.99f);
        path.closePath();
        g2.fill(path);
    }

    /**
     * Each shape is drawn between a save and restore of the transform so nothing applied for one
     * shape reaches the next; all matrices here are identity, so path coordinates are used as
     * given.
     */
    private void drawBars(Graphics2D g2) {
        AffineTransform old = g2.getTransform();
        g2.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawLeftBar(g2);
        g2.setTransform(old);
        AffineTransform old1 = g2.getTransform();
        g2.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawRightBar(g2);
        g2.setTransform(old1);
        AffineTransform old2 = g2.getTransform();
        g2.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawMiddleBar(g2);
        g2.setTransform(old2);
        AffineTransform old3 = g2.getTransform();
        g2.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawPage(g2);
        g2.setTransform(old3);
    }

    private void drawTransformed(Graphics2D g2) {
        AffineTransform old = g2.getTransform();
        g2.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawBars(g2);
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
        // The copy keeps the translate, scale and composite off the caller's Graphics; dispose
        // releases it.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.translate(x, y);
        // Taking the smaller ratio keeps the square design undistorted: for width 32 and height
        // 24, scaleX is 0.0625 and scaleY 0.046875, so the glyph fills 24 by 24 at the top-left.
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
