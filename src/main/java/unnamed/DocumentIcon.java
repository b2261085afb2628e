/*
 * Paints a document page with a tag holding an X, built from filled vector paths in a 1024-by-1024
 * design space. The four-argument paintContent copies the caller's Graphics, moves it to the icon
 * position and scales it uniformly to the size stored by setSize. The Graphics2D overload then
 * captures the caller's opacity and calls drawWithAlpha, which runs drawLayers to fill each shape
 * back to front. The width, height and alpha fields carry state between these calls.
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

public class DocumentIcon extends ColorShadowIcon {

    private final static Logger logger101 = Logger.getLogger(DocumentIcon.class.getName());
    private float alpha = 1f;
    /**
     * Both start at 0, so until setSize runs the scale computed in paintContent is 0 and nothing
     * visible is drawn.
     */
    int width;
    int height;

    public void paintContent(final Graphics2D g) {
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // Reset on each call so an opacity captured by an earlier paint cannot linger when the
        // current composite supplies none.
        alpha = 1f;
        final Composite composite = g.getComposite();
        if (composite instanceof AlphaComposite) {
            final AlphaComposite alphaComposite = (AlphaComposite) composite;
            // Only a SRC_OVER composite supplies an opacity: SRC_OVER at 0.5 yields alpha 0.5,
            // while any other rule leaves 1 and is replaced by opaque SRC_OVER in drawWithAlpha.
            if (alphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                alpha = alphaComposite.getAlpha();
            }
        }
        final AffineTransform transform = g.getTransform();
        drawWithAlpha(g);
        g.setTransform(transform);
    }

    /**
     * Three subpaths share one fill: the page outline with its cut corner, a rounded tag spanning
     * x 448 to 832, and an X inside the tag. The X winds the opposite way to the tag, so the
     * path's default non-zero rule leaves it as a hole. The paint set here is reused by every
     * later layer, so this layer must stay first.
     */
    private void drawDocumentBody(Graphics2D g) {

        final GeneralPath path = new GeneralPath();
        path.moveTo(288, 768);
        path.curveTo(270.3, 768, 256, 753.7, 256, 736);
        path.lineTo(256, 288);
        path.curveTo(256, 270.3, 270.3, 256, 288, 256);
        path.lineTo(512, 256);
        path.lineTo(512, 352);
        path.curveTo(512, 369.7, 526.3, 384, 544, 384);
        path.lineTo(704, 384);
        path.lineTo(704, 352);
        path.curveTo(704, 343.2, 700.4, 335.2, 694.6, 329.4);
        path.lineTo(566.6, 201.4);
        path.curveTo(560.8, 195.59999, 552.8, 192, 544, 192);
        path.lineTo(288, 192);
        path.curveTo(235, 192, 192, 235, 192, 288);
        path.lineTo(192, 736);
        path.curveTo(192, 789, 235, 832, 288, 832);
        path.lineTo(608, 832);
        path.curveTo(649.7, 832, 684.9, 805.2, 698.1, 768);
        path.lineTo(287.99997, 768);
        path.closePath();
        path.moveTo(768, 448);
        path.lineTo(576, 448);
        path.curveTo(558.3, 448, 542.3, 455.2, 530.7, 466.8);
        path.lineTo(466.80002, 530.7);
        path.curveTo(455.2, 542.3, 448.00003, 558.3, 448.00003, 576);
        path.curveTo(448.00003, 593.7, 455.20004, 609.7, 466.80002, 621.3);
        path.lineTo(530.7, 685.2);
        path.curveTo(542.3, 696.8, 558.3, 704, 576, 704);
        path.lineTo(768, 704);
        path.curveTo(803.3, 704, 832, 675.3, 832, 640);
        path.lineTo(832, 512);
        path.curveTo(832, 476.7, 803.3, 448, 768, 448);
        path.closePath();
        path.moveTo(768, 640);
        path.lineTo(736, 672);
        path.lineTo(672, 608);
        path.lineTo(608, 672);
        path.lineTo(576, 640);
        path.lineTo(640, 576);
        path.lineTo(576, 512);
        path.lineTo(608, 480);
        path.lineTo(672, 544);
        path.lineTo(736, 480);
        path.lineTo(768, 512);
        path.lineTo(704, 576);
        path.lineTo(768, 640);
        path.closePath();
        g.setPaint(getPaint());
        g.fill(path);

    }

    private void drawBarTop(Graphics2D g) {

        g.fill(new Rectangle2D.Double(320, 320, 128, 32));

    }

    private void drawBarBottom(Graphics2D g) {

        g.fill(new Rectangle2D.Double(320, 384, 128, 32));

    }

    /**
     * Its right end slants at 45 degrees, from x 459 at the top to 427 at the bottom, parallel to
     * the tag's angled left edge.
     */
    private void drawLineTop(Graphics2D g) {

        final GeneralPath path = new GeneralPath();
        path.moveTo(459, 448);
        path.lineTo(320, 448);
        path.lineTo(320, 480);
        path.lineTo(427, 480);
        path.closePath();
        g.fill(path);

    }

    /**
     * Three 32-unit-high lines start at x 320, and their right ends follow the curve of the tag's
     * left side; for example, the middle line ends at 384 on top and 388.5 below.
     */
    private void drawLines(Graphics2D g) {

        final GeneralPath path = new GeneralPath();
        path.moveTo(401.7, 512);
        path.lineTo(320, 512);
        path.lineTo(320, 544);
        path.lineTo(388.5, 544);
        path.curveTo(391.4, 532.7, 395.9, 522, 401.7, 512);
        path.closePath();
        path.moveTo(384, 576);
        path.lineTo(320, 576);
        path.lineTo(320, 608);
        path.lineTo(388.5, 608);
        path.curveTo(385.9, 597.6, 384, 587, 384, 576);
        path.closePath();
        path.moveTo(421.6, 666.6);
        path.curveTo(413.6, 658.6, 407.30002, 649.5, 401.7, 640);
        path.lineTo(320, 640);
        path.lineTo(320, 672);
        path.lineTo(427, 672);
        path.lineTo(421.6, 666.6);
        path.closePath();
        g.fill(path);

    }

    /**
     * Each layer's transform is saved and restored, and the inserted transforms are identity, so
     * every shape stays in design units; paint and composite are not restored and carry into the
     * next layer.
     */
    private void drawLayers(final Graphics2D g) {
        AffineTransform t;

        t = g.getTransform();
        g.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawDocumentBody(g);
        g.setTransform(t);

        t = g.getTransform();
        g.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawBarTop(g);
        g.setTransform(t);

        t = g.getTransform();
        g.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawBarBottom(g);
        g.setTransform(t);

        t = g.getTransform();
        g.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawLineTop(g);
        g.setTransform(t);

        t = g.getTransform();
        g.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawLines(g);
        g.setTransform(t);

    }

    private void drawWithAlpha(final Graphics2D g) {
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f * alpha));
        final AffineTransform transform = g.getTransform();
        g.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawLayers(g);
        g.setTransform(transform);
    }

    public int getBaseWidth() {
        return 1024;
    }

    public int getBaseHeight() {
        return 1024;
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
        // Translate, scale, hints and composite all go to this copy, which is disposed at the end,
        // so the caller's Graphics keeps its state.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.translate(x, y);
        double scaleX = (double) width / getBaseWidth();
        double scaleY = (double) height / getBaseHeight();
        // With setSize 32 by 16, scaleX is 0.03125 and scaleY is 0.015625; the smaller wins,
        // giving a 16-by-16 icon at the area's top-left.
        double scale = Math.min(scaleX, scaleY);
        // Uniform scaling that keeps the aspect ratio
        g2.scale(scale, scale);
        paintContent(g2);
        g2.dispose();
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(16, 16);
    }
}
