/*
 * Draws a hollow card with a speech tail, two rounded bars inside it and an L-shaped strip above
 * and to its left, all in a 512 by 512 design space scaled to the size set by setSize.
 * paintContent prepares a translated, uniformly scaled copy of the Graphics and calls paint. paint
 * captures any SRC_OVER alpha and descends through drawWithAlpha, drawBody and drawLines to the
 * four shape methods. drawTab must run first, because it is the only one that sets the paint and
 * the later fills reuse it. Every level saves and restores the transform around identity matrices,
 * so coordinates stay in design units throughout.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.util.logging.Logger;

public class InsertCommentsIcon extends ColorShadowIcon {

    private final static Logger LOGGER
            = Logger.getLogger(UserCardIcon.class.getName());

    /**
     * Opacity captured by paint and read by drawWithAlpha; only meaningful during a paint call.
     */
    private float alpha = 1f;

    public void paint(Graphics2D g) {

        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        // Reset each call so an earlier translucent composite does not carry over.
        alpha = 1f;
        Composite comp = g.getComposite();
        // Only a SRC_OVER AlphaComposite supplies its alpha; any other composite leaves it at 1.
        if (comp instanceof AlphaComposite) {
            AlphaComposite alphaComp = (AlphaComposite) comp;
            if (alphaComp.getRule() == AlphaComposite.SRC_OVER) {
                alpha = alphaComp.getAlpha();
            }
        }

        // Restoring afterwards hands the caller back the transform it passed in.
        AffineTransform at = g.getTransform();
        drawWithAlpha(g);
        g.setTransform(at);
    }

    private void drawTab(Graphics2D g) {
        GeneralPath path = new GeneralPath();

        // L-shaped strip 32 units thick along the top (y 64 to 96) and left (x 64 to 96) of the
        // area 64 to 352 by 64 to 256, with its outer corners rounded at radius 16.
        path.moveTo(96f, 96f);
        path.lineTo(352f, 96f);
        path.lineTo(352f, 80f);
        path.curveTo(352f, 71.16f, 344.84f, 64f, 336f, 64f);
        path.lineTo(80f, 64f);
        path.curveTo(71.16f, 64f, 64f, 71.16f, 64f, 80f);
        path.lineTo(64f, 240f);
        path.curveTo(64f, 248.84f, 71.16f, 256f, 80f, 256f);
        path.lineTo(96f, 256f);
        path.lineTo(96f, 96f);
        path.closePath();

        // Sets the paint for the whole icon; drawCard, drawUpperLine and drawLowerLine fill with
        // whatever paint is current, so moving this call or reordering drawBody would change their
        // colour.
        Paint p = getPaint();
        g.setPaint(p);
        g.fill(path);
    }

    private void drawCard(Graphics2D g) {
        GeneralPath path = new GeneralPath();

        // Outer card edge: a rectangle from 128 to 448 by 128 to 352 with radius-16 corners and a
        // tail running down to a rounded tip near (368, 448).
        path.moveTo(432f, 128f);
        path.lineTo(144f, 128f);
        path.curveTo(135.16f, 128f, 128f, 135.16f, 128f, 144f);
        path.lineTo(128f, 336f);
        path.curveTo(128f, 344.84f, 135.16f, 352f, 144f, 352f);
        path.lineTo(265.38f, 352f);
        path.lineTo(356.69f, 443.31f);
        path.curveTo(359.59f, 446.21f, 363.59f, 448f, 368.01f, 448f);
        path.curveTo(376.85f, 448f, 384.01f, 440.84f, 384.01f, 432f);
        path.lineTo(384.01f, 352f);
        path.lineTo(432.01f, 352f);
        path.curveTo(440.85f, 352f, 448.01f, 344.84f, 448.01f, 336f);
        path.lineTo(448.01f, 144f);
        path.curveTo(448f, 135.16f, 440.84f, 128f, 432f, 128f);
        path.closePath();

        // The inner subpath is wound opposite to the outer one, so the non-zero rule leaves it
        // empty; the card becomes a 32-unit frame with a hollow tail.
        path.moveTo(368f, 320f);
        path.curveTo(359.16f, 320f, 352f, 327.16f, 352f, 336f);
        path.lineTo(352f, 393.38f);
        path.lineTo(283.32f, 324.7f);
        path.curveTo(280.42f, 321.80002f, 276.42f, 320.01f, 272f, 320.01f);
        path.lineTo(160f, 320.01f);
        path.lineTo(160f, 160f);
        path.lineTo(416f, 160f);
        path.lineTo(416f, 320f);
        path.lineTo(368f, 320f);
        path.closePath();

        g.fill(path);

    }

    private void drawUpperLine(Graphics2D g) {
        GeneralPath path = new GeneralPath();

        // Bar with semicircular ends of radius 16, from x 192 to 384 and y 192 to 224, inside the
        // card's opening of 160 to 416 by 160 to 320.
        path.moveTo(368f, 192f);
        path.lineTo(208f, 192f);
        path.curveTo(199.16f, 192f, 192f, 199.16f, 192f, 208f);
        path.curveTo(192f, 216.84f, 199.16f, 224f, 208f, 224f);
        path.lineTo(368f, 224f);
        path.curveTo(376.84f, 224f, 384f, 216.84f, 384f, 208f);
        path.curveTo(384f, 199.16f, 376.84f, 192f, 368f, 192f);
        path.closePath();

        g.fill(path);
    }

    private void drawLowerLine(Graphics2D g) {
        GeneralPath path = new GeneralPath();

        // Same bar shape as drawUpperLine, moved down 64 units to y 256 to 288.
        path.moveTo(368f, 256f);
        path.lineTo(208f, 256f);
        path.curveTo(199.16f, 256f, 192f, 263.16f, 192f, 272f);
        path.curveTo(192f, 280.84f, 199.16f, 288f, 208f, 288f);
        path.lineTo(368f, 288f);
        path.curveTo(376.84f, 288f, 384f, 280.84f, 384f, 272f);
        path.curveTo(384f, 263.16f, 376.84f, 256f, 368f, 256f);
        path.closePath();

        g.fill(path);
    }

    private void drawLines(Graphics2D g) {
        // Each shape gets its own save, identity transform and restore, so changing one matrix
        // would move only that shape.
        AffineTransform at = g.getTransform();
        g.transform(new AffineTransform(1.0000f, 0.0000f,
                0.0000f, 1.0000f, 00f, 00f));
        drawCard(g);
        g.setTransform(at);
        at = g.getTransform();
        g.transform(new AffineTransform(1.0000f, 0.0000f,
                0.0000f, 1.0000f, 00f, 00f));
        drawUpperLine(g);
        g.setTransform(at);
        at = g.getTransform();
        g.transform(new AffineTransform(1.0000f, 0.0000f,
                0.0000f, 1.0000f, 00f, 00f));
        drawLowerLine(g);
        g.setTransform(at);
    }

    private void drawBody(Graphics2D g) {
        AffineTransform at = g.getTransform();
        g.transform(new AffineTransform(1.0000f, 0.0000f,
                0.0000f, 1.0000f, 00f, 00f));
        drawTab(g);
        g.setTransform(at);
        at = g.getTransform();
        g.transform(new AffineTransform(1.0000f, 0.0000f,
                0.0000f, 1.0000f, 00f, 00f));
        drawLines(g);
        g.setTransform(at);
    }

    private void drawWithAlpha(Graphics2D g) {
        // Installs the captured alpha as a SRC_OVER composite that every fill below uses.
        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, 1f * alpha));
        AffineTransform at = g.getTransform();
        g.transform(new AffineTransform(1.0000f, 0.0000f,
                0.0000f, 1.0000f, -0f, -0f));
        drawBody(g);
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
     * Target size in pixels, both 0 until setSize is called.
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

        // Uniform scale from the smaller ratio: for a 32 by 32 icon it is 0.0625, so the drawing's
        // extent of 64 to 448 lands on pixels 4 to 28.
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
