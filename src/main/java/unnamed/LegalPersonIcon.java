/*
 * Draws a figure made of an L-shaped post with a stem and a dot above it, five small squares, a
 * ring and a base with a curved top, in a 512 by 512 design space scaled to the size set by
 * setSize. paintContent prepares a translated, uniformly scaled copy of the Graphics and calls
 * paint. paint captures any SRC_OVER alpha and descends through paintWithAlpha and
 * drawPartsWithTransform into drawAllParts, which fills nine shapes in a fixed sequence. Only the
 * first of them, drawTopLeftSquare, sets the paint, so that sequence matters. The shapes stay
 * within 96 to 416 on both axes, a 96-unit margin on every side.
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
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.util.logging.Logger;

public class LegalPersonIcon extends ColorShadowIcon {

    private final static Logger LOGGER
            = Logger.getLogger(LegalPersonIcon.class.getName());

    {

        // Runs for every new instance, so each construction writes one WARNING record to this
        // class's logger.
        LOGGER.warning("This is a wrong image. To be exchanged to "
                + "'i300-ui-participant-legal-person.svg'");

    }

    /**
     * Opacity captured by paint and read by paintWithAlpha; only meaningful during a paint call.
     */
    private float alpha = 1f;

    public void paint(Graphics2D g) {

        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        // Reset each call so an earlier translucent composite does not carry over.
        alpha = 1f;
        Composite comp = g.getComposite();
        // Only a SRC_OVER AlphaComposite supplies its alpha; with any other composite the figure
        // is drawn at alpha 1.
        if (comp instanceof AlphaComposite) {
            AlphaComposite alphaComp = (AlphaComposite) comp;
            if (alphaComp.getRule() == AlphaComposite.SRC_OVER) {
                alpha = alphaComp.getAlpha();
            }
        }

        // Restoring afterwards hands the caller back the transform it passed in.
        AffineTransform at = g.getTransform();
        paintWithAlpha(g);
        g.setTransform(at);
    }

    private void drawTopLeftSquare(Graphics2D g) {

        // A 16-unit square at (144, 208); this is the only part that sets the paint, and every
        // later fill in drawAllParts reuses it, so it must stay first in that sequence.
        final double x = 144;
        final double y = 208;
        final double w = 16;
        final double h = 16;
        Rectangle2D.Double rect = new Rectangle2D.Double(x, y, w, h);
        g.setPaint(getPaint());
        g.fill(rect);
    }

    private void drawTopRightSquare(Graphics2D g) {
        // Same size, 32 units to the right of the top-left square; it fills with the paint already
        // set.
        final double x = 176;
        final double y = 208;
        final double w = 16;
        final double h = 16;
        Rectangle2D.Double rect = new Rectangle2D.Double(x, y, w, h);
        g.fill(rect);
    }

    private void drawBottomLeftSquare(Graphics2D g) {
        final double x = 144;
        // Second row of squares, 48 units below the first, in the left column.
        final double y = 256;
        final double w = 16;
        final double h = 16;
        Rectangle2D.Double rect = new Rectangle2D.Double(x, y, w, h);
        g.fill(rect);
    }

    private void drawBottomRightSquare(Graphics2D g) {
        final double x = 176;
        final double y = 256;
        final double w = 16;
        final double h = 16;
        Rectangle2D.Double rect = new Rectangle2D.Double(x, y, w, h);
        g.fill(rect);
    }

    private void drawLowerSquare(Graphics2D g) {
        // Third row at y 304 holds only a left-column square.
        final double x = 144;
        final double y = 304;
        final double w = 16;
        final double h = 16;
        Rectangle2D.Double rect = new Rectangle2D.Double(x, y, w, h);
        g.fill(rect);
    }

    private void drawHeadCircle(Graphics2D g) {

        // Equal width and height make a circle of radius 8 centred at (168, 104), above the stem
        // that drawLeftArm starts at y 128.
        final double x = 160;
        final double y = 96;
        final double w = 16;
        final double h = 16;
        Ellipse2D.Double rect = new Ellipse2D.Double(x, y, w, h);
        g.fill(rect);
    }

    private void drawLeftArm(Graphics2D g) {
        GeneralPath path = new GeneralPath();

        // One outline joins a 16-wide stem (x 160 to 176, y 128 to 160), a bar along y 160 to 192,
        // and a post down the left side from x 96 to 128 that ends in a rounded foot at y 352. The
        // closing curve from (197.6, 192) to (216.65, 160) bends the bar's right end.
        path.moveTo(216.65f, 160f);
        path.lineTo(176f, 160f);
        path.lineTo(176f, 128f);
        path.lineTo(160f, 128f);
        path.lineTo(160f, 160f);
        path.lineTo(112f, 160f);
        path.curveTo(103.16f, 160f, 96f, 167.16f, 96f, 176f);
        path.lineTo(96f, 336f);
        path.curveTo(96f, 344.84f, 103.16f, 352f, 112f, 352f);
        path.curveTo(120.84f, 352f, 128f, 344.84f, 128f, 336f);
        path.lineTo(128f, 192f);
        path.lineTo(197.6f, 192f);
        path.curveTo(201.84f, 180.07f, 208.35f, 169.24f, 216.65f, 160f);
        path.closePath();

        g.fill(path);
    }

    private void drawBase(Graphics2D g) {
        GeneralPath path = new GeneralPath();

        // Spans x 160 to 416 with a flat bottom at y 416; the top edge dips from y 307.9 at each
        // end to y 336 at x 288.
        path.moveTo(352.08f, 307.9f);
        path.curveTo(335.19f, 325.4f, 312.88f, 336f, 288f, 336f);
        path.curveTo(263.12f, 336f, 240.81f, 325.4f, 223.92f, 307.9f);
        path.curveTo(185.74f, 332.68f, 160f, 376.57f, 160f, 416f);
        path.lineTo(416f, 416f);
        path.curveTo(416f, 376.57f, 390.26f, 332.68f, 352.08f, 307.9f);
        path.closePath();

        g.fill(path);
    }

    private void drawRing(Graphics2D g) {
        GeneralPath path = new GeneralPath();

        // Outer egg shape from x 224 to 352 and y 160 to 304, centred on x 288.
        path.moveTo(288f, 304f);
        path.curveTo(323.3f, 304f, 352f, 268.11f, 352f, 224f);
        path.curveTo(352f, 188.70999f, 323.3f, 160f, 288f, 160f);
        path.curveTo(252.70001f, 160f, 224f, 188.70999f, 224f, 224f);
        path.curveTo(224f, 268.11f, 252.7f, 304f, 288f, 304f);
        path.closePath();

        // The inner shape, x 256 to 320 and y 192 to 272, runs the other way round, so the
        // non-zero winding rule cuts it out and leaves a ring 32 units thick.
        path.moveTo(288f, 192f);
        path.curveTo(305.64f, 192f, 320f, 206.35f, 320f, 224f);
        path.curveTo(320f, 250.02f, 305.34f, 272f, 288f, 272f);
        path.curveTo(270.66f, 272f, 256f, 250.02f, 256f, 224f);
        path.curveTo(256f, 206.35f, 270.36f, 192f, 288f, 192f);
        path.closePath();

        g.fill(path);
    }

    private void drawAllParts(Graphics2D g) {
        // Each part gets its own save, identity transform and restore, so changing one matrix
        // would move only that part; the call order matters for the paint, which the first call
        // sets.
        AffineTransform at = g.getTransform();
        g.transform(new AffineTransform(1.0000f, 0.0000f,
                0.0000f, 1.0000f, 00f, 00f));
        drawTopLeftSquare(g);
        g.setTransform(at);
        at = g.getTransform();
        g.transform(new AffineTransform(1.0000f, 0.0000f,
                0.0000f, 1.0000f, 00f, 00f));
        drawTopRightSquare(g);
        g.setTransform(at);
        at = g.getTransform();
        g.transform(new AffineTransform(1.0000f, 0.0000f,
                0.0000f, 1.0000f, 00f, 00f));
        drawBottomLeftSquare(g);
        g.setTransform(at);
        at = g.getTransform();
        g.transform(new AffineTransform(1.0000f, 0.0000f,
                0.0000f, 1.0000f, 00f, 00f));
        drawBottomRightSquare(g);
        g.setTransform(at);
        at = g.getTransform();
        g.transform(new AffineTransform(1.0000f, 0.0000f,
                0.0000f, 1.0000f, 00f, 00f));
        drawLowerSquare(g);
        g.setTransform(at);
        at = g.getTransform();
        g.transform(new AffineTransform(1.0000f, 0.0000f,
                0.0000f, 1.0000f, 00f, 00f));
        drawHeadCircle(g);
        g.setTransform(at);
        at = g.getTransform();
        g.transform(new AffineTransform(1.0000f, 0.0000f,
                0.0000f, 1.0000f, 00f, 00f));
        drawLeftArm(g);
        g.setTransform(at);
        at = g.getTransform();
        g.transform(new AffineTransform(1.0000f, 0.0000f,
                0.0000f, 1.0000f, 00f, 00f));
        drawBase(g);
        g.setTransform(at);
        at = g.getTransform();
        g.transform(new AffineTransform(1.0000f, 0.0000f,
                0.0000f, 1.0000f, 00f, 00f));
        drawRing(g);
        g.setTransform(at);
    }

    private void drawPartsWithTransform(Graphics2D g) {
        AffineTransform at = g.getTransform();
        // Identity matrix around the whole set of parts; it leaves coordinates in design units.
        g.transform(new AffineTransform(1.0000f, 0.0000f,
                0.0000f, 1.0000f, 00f, 00f));
        drawAllParts(g);
        g.setTransform(at);
    }

    private void paintWithAlpha(Graphics2D g) {
        // Installs the captured alpha as a SRC_OVER composite that every fill below uses.
        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, 1f * alpha));
        AffineTransform at = g.getTransform();
        g.transform(new AffineTransform(1.0000f, 0.0000f,
                0.0000f, 1.0000f, -0f, -0f));
        drawPartsWithTransform(g);
        g.setTransform(at);
    }

    /**
     * Returns the default icon width.
     *
     * @return the default icon width
     */
    public int getDefaultWidth() {
        // Design-space size; paintContent divides the stored width and height by these to get the
        // scale.
        return 512;
    }

    /**
     * Returns the default icon height.
     *
     * @return the default icon height
     */
    public int getDefaultHeight() {
        return 512;
    }

    /**
     * Target size in pixels, both 0 until setSize is called; with zero the scale is 0 and nothing
     * visible is drawn.
     */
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
    public void setSize(final Dimension d) {
        this.width = d.width;
        this.height = d.height;
    }

    @Override
    public void paintContent(final Component c, final Graphics g,
            final int x, final int y) {
        // The copy takes the translate, scale and composite changes and is disposed afterwards,
        // leaving the caller's Graphics untouched.
        Graphics2D gg = (Graphics2D) g.create();
        gg.translate(x, y);

        // Uniform scale from the smaller ratio: for a 16 by 16 icon it is 16/512 = 0.03125, so the
        // figure's extent of 96 to 416 maps to pixels 3 to 13.
        double sx = Math.min((double) width / getDefaultWidth(),
                (double) height / getDefaultHeight());
        double sy = sx;

        gg.scale(sx, sy);
        paint(gg);
        gg.dispose();
    }

    /**
     * Fixed at 16 by 16, whatever size setSize stored.
     */
    @Override
    public Dimension getPreferredSize() {
        return new Dimension(16, 16);
    }
}
