/*
 * Paints a scalable vector icon of a page with a cut corner and three letter-shaped glyphs below
 * it, drawn as paths in a fixed 512 by 512 unit space. paintContent copies the context, moves it
 * to the requested position and scales it to the size given to setSize. paintAntialiased reads the
 * caller's opacity into the alpha field, and drawWithAlpha applies it before drawFrame and
 * drawContents fill the four shapes. drawPage must run first, since it alone sets the paint the
 * glyphs reuse.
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

public class TextDocumentIcon extends ColorShadowIcon {

    private final static Logger LOGGER = Logger.getLogger(TextDocumentIcon.class.getName());

    private float alpha = 1;

    int width;
    int height;

    public void paintAntialiased(Graphics2D g) {
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // Reset before the check so that a context without a SRC_OVER AlphaComposite always paints
        // fully opaque; a caller painting at 0.3 gets the icon at 0.3.
        this.alpha = 1.0f;
        Composite composite = g.getComposite();
        if (composite instanceof AlphaComposite) {
            final AlphaComposite alphaComposite =
                (AlphaComposite) composite;
            if (alphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                this.alpha = alphaComposite.getAlpha();
            }
        }
        final AffineTransform transform = g.getTransform();
        drawWithAlpha(g);
        g.setTransform(transform);
    }

    /**
     * Page outline whose top right corner is cut diagonally from (336, 96) to (416, 176); its
     * lower ends stop above y 288, where the glyphs begin.
     */
    private void drawPage(Graphics2D g) {
        GeneralPath path = new GeneralPath();
        path.moveTo(411.31f,164.68f);
        path.lineTo(347.32f,100.68999f);
        path.curveTo(344.42f,97.789986f,340.42f,95.999985f,336.0f,95.999985f);
        path.lineTo(112.0f,95.999985f);
        path.curveTo(103.16f,95.999985f,96.0f,103.15999f,96.0f,111.999985f);
        path.lineTo(96.0f,280.64996f);
        path.curveTo(105.24f,272.34998f,116.07f,265.83997f,128.0f,261.59998f);
        path.lineTo(128.0f,128.0f);
        path.lineTo(320.0f,128.0f);
        path.lineTo(320.0f,176.0f);
        path.curveTo(320.0f,184.84f,327.16f,192.0f,336.0f,192.0f);
        path.lineTo(384.0f,192.0f);
        path.lineTo(384.0f,256.0f);
        path.lineTo(416.0f,256.0f);
        path.lineTo(416.0f,176.0f);
        path.curveTo(416.0f,171.58f,414.21f,167.58f,411.31f,164.68f);
        path.closePath();
        // The glyph methods set no paint, so they fill with the paint chosen here.
        g.setPaint(getPaint());
        g.fill(path);


    }

    /**
     * C-shaped glyph from y 288 to 416: an outer arc of radius 64 and an inner arc of radius 32,
     * both around (160, 352), closed by straight ends at x 176.
     */
    private void drawLeftGlyph(Graphics2D g) {
        GeneralPath path = new GeneralPath();
        path.moveTo(96.0f,352.0f);
        path.curveTo(96.0f,387.3f,124.71f,416.0f,160.0f,416.0f);
        path.lineTo(176.0f,416.0f);
        path.lineTo(176.0f,384.0f);
        path.lineTo(160.0f,384.0f);
        path.curveTo(142.35f,384.0f,128.0f,369.64f,128.0f,352.0f);
        path.curveTo(128.0f,334.36f,142.35f,320.0f,160.0f,320.0f);
        path.lineTo(176.0f,320.0f);
        path.lineTo(176.0f,288.0f);
        path.lineTo(160.0f,288.0f);
        path.curveTo(124.71f,288.0f,96.0f,316.7f,96.0f,352.0f);
        path.closePath();
        g.fill(path);

    }

    /**
     * H-shaped glyph: two 32 unit stems at x 208 and 272 joined by a bar from y 336 to 368.
     */
    private void drawMiddleGlyph(Graphics2D g) {
        GeneralPath path = new GeneralPath();
        path.moveTo(272.0f,336.0f);
        path.lineTo(240.0f,336.0f);
        path.lineTo(240.0f,288.0f);
        path.lineTo(208.0f,288.0f);
        path.lineTo(208.0f,416.0f);
        path.lineTo(240.0f,416.0f);
        path.lineTo(240.0f,368.0f);
        path.lineTo(272.0f,368.0f);
        path.lineTo(272.0f,416.0f);
        path.lineTo(304.0f,416.0f);
        path.lineTo(304.0f,288.0f);
        path.lineTo(272.0f,288.0f);
        path.closePath();
        g.fill(path);

    }

    /**
     * F-shaped glyph: a stem from x 336 to 368 with a top arm to x 416 and a shorter middle arm to
     * x 384.
     */
    private void drawRightGlyph(Graphics2D g) {
        GeneralPath path = new GeneralPath();
        path.moveTo(336.0f,288.0f);
        path.lineTo(336.0f,416.0f);
        path.lineTo(368.0f,416.0f);
        path.lineTo(368.0f,384.0f);
        path.lineTo(384.0f,384.0f);
        path.lineTo(384.0f,352.0f);
        path.lineTo(368.0f,352.0f);
        path.lineTo(368.0f,320.0f);
        path.lineTo(416.0f,320.0f);
        path.lineTo(416.0f,288.0f);
        path.lineTo(368.0f,288.0f);
        path.closePath();
        g.fill(path);

    }

    private void drawContents(Graphics2D g) {
        // Each step saves the transform, concatenates an identity matrix and restores the saved
        // one, so coordinates stay unchanged and nothing leaks between steps; the page must
        // precede the glyphs for its paint to apply.
        final AffineTransform transform_1 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        drawPage(g);
        g.setTransform(transform_1);

        final AffineTransform transform_2 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        drawLeftGlyph(g);
        g.setTransform(transform_2);

        final AffineTransform transform_3 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        drawMiddleGlyph(g);
        g.setTransform(transform_3);

        final AffineTransform transform_4 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        drawRightGlyph(g);
        g.setTransform(transform_4);

    }

    private void drawFrame(Graphics2D g) {
        final AffineTransform transform_5 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        drawContents(g);
        g.setTransform(transform_5);

    }

    private void drawWithAlpha(Graphics2D g) {
        // Replaces the caller's composite with SRC_OVER at the opacity found in paintAntialiased,
        // so all four fills blend at that level.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * alpha));
        final AffineTransform transform_6 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, (0 - 0), (0 - 0)));
        drawFrame(g);
        g.setTransform(transform_6);

    }

    /**
     * The paths assume this 512 unit square; paintContent divides the target size by it to get its
     * scale.
     */
    public int getNativeWidth() {
        return 512;
    }

    public int getNativeHeight() {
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
    public void setSize(Dimension dimension) {
        // No check is made here; a zero size makes paintContent scale the drawing to nothing.
        width = dimension.width;
        height = dimension.height;
    }

    @Override
    public void paintContent(Component c, Graphics g, int x, int y) {
        // A copy keeps the translate, scale, hint and composite set below away from the caller's
        // context.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.translate(x, y);
        // The smaller ratio keeps the icon square and inside the target: for 24 by 16, 16/512 =
        // 0.03125 beats 24/512, so the 512 unit drawing becomes 16 pixels on each side.
        double min = Math.min(((double) width / getNativeWidth()), ((double)height / getNativeHeight()));
        g2d.scale(min, min);

        paintAntialiased(g2d);

        g2d.dispose();
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(16, 16);
    }
}
