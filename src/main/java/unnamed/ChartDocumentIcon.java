/*
 * Paints a scalable vector icon of a page outline with three rounded bars beside it, all drawn as
 * paths in a fixed 1024 by 1024 unit space. paintContent copies the context, moves it to the
 * requested position and scales it to the size given to setSize. paintAntialiased then reads the
 * caller's opacity into the alpha field, and drawWithAlpha applies it before drawFrame and
 * drawContents fill the shapes. drawPage must run before the bars, because it is the only step
 * that sets the paint.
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

public class ChartDocumentIcon extends ColorShadowIcon {

    private final static Logger LOGGER = Logger.getLogger(ChartDocumentIcon.class.getName());

    /**
     * paintAntialiased resets this on every call before drawWithAlpha reads it, so an earlier
     * paint's opacity never carries over.
     */
    private float alpha = 1;

    /**
     * Target size in pixels, set only by setSize; both stay 0 until then, so paintContent scales
     * the drawing to nothing.
     */
    int width;
    int height;

    public void paintAntialiased(Graphics2D g) {
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        this.alpha = 1.0f;
        Composite composite = g.getComposite();
        // Only a SRC_OVER AlphaComposite passes its alpha on; any other composite leaves alpha at
        // 1, and drawWithAlpha then replaces it with an opaque SRC_OVER.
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

    private void drawPage(Graphics2D g) {
        GeneralPath path = new GeneralPath();
        path.moveTo(256.0f,704.0f);
        path.lineTo(256.0f,608.0f);
        path.lineTo(256.0f,288.0f);
        path.curveTo(256.0f,270.3f,270.3f,256.0f,288.0f,256.0f);
        path.lineTo(416.0f,256.0f);
        path.lineTo(416.0f,320.0f);
        path.curveTo(416.0f,337.7f,430.3f,352.0f,448.0f,352.0f);
        path.lineTo(512.0f,352.0f);
        path.lineTo(512.0f,389.5f);
        path.curveTo(522.0f,385.9f,532.8f,384.0f,544.0f,384.0f);
        path.lineTo(576.0f,384.0f);
        path.lineTo(576.0f,326.0f);
        path.lineTo(575.4f,326.0f);
        path.curveTo(575.80005f,324.1f,576.0f,322.1f,576.0f,320.0f);
        path.curveTo(576.0f,311.2f,572.4f,303.2f,566.6f,297.4f);
        path.lineTo(566.6f,297.4f);
        path.lineTo(470.59998f,201.4f);
        path.lineTo(470.59998f,201.4f);
        path.curveTo(464.8f,195.59999f,456.8f,192.0f,447.99997f,192.0f);
        path.lineTo(256.0f,192.0f);
        path.curveTo(220.7f,192.0f,192.0f,220.7f,192.0f,256.0f);
        path.lineTo(192.0f,640.0f);
        path.curveTo(192.0f,675.0f,220.1f,703.4f,255.0f,704.0f);
        path.lineTo(255.0f,704.0f);
        path.lineTo(256.0f,704.0f);
        path.closePath();
        // The bar methods set no paint of their own, so they fill with the paint chosen here.
        g.setPaint(getPaint());
        g.fill(path);

    }

    /**
     * Rounded bar from x 320 to 448 and y 576 to 832. The middle and right bars share its 128 unit
     * width and bottom edge but start higher, at y 448 and 320.
     */
    private void drawLeftBar(Graphics2D g) {
        GeneralPath path = new GeneralPath();
        path.moveTo(416.0f,576.0f);
        path.lineTo(352.0f,576.0f);
        path.curveTo(334.3f,576.0f,320.0f,590.3f,320.0f,608.0f);
        path.lineTo(320.0f,800.0f);
        path.curveTo(320.0f,817.7f,334.3f,832.0f,352.0f,832.0f);
        path.lineTo(416.0f,832.0f);
        path.curveTo(433.7f,832.0f,448.0f,817.7f,448.0f,800.0f);
        path.lineTo(448.0f,608.0f);
        path.curveTo(448.0f,590.3f,433.7f,576.0f,416.0f,576.0f);
        path.closePath();
        g.fill(path);

    }

    private void drawMiddleBar(Graphics2D g) {
        GeneralPath path = new GeneralPath();
        path.moveTo(608.0f,448.0f);
        path.lineTo(544.0f,448.0f);
        path.curveTo(526.3f,448.0f,512.0f,462.3f,512.0f,480.0f);
        path.lineTo(512.0f,800.0f);
        path.curveTo(512.0f,817.7f,526.3f,832.0f,544.0f,832.0f);
        path.lineTo(608.0f,832.0f);
        path.curveTo(625.7f,832.0f,640.0f,817.7f,640.0f,800.0f);
        path.lineTo(640.0f,480.0f);
        path.curveTo(640.0f,462.3f,625.7f,448.0f,608.0f,448.0f);
        path.closePath();
        g.fill(path);

    }

    private void drawRightBar(Graphics2D g) {
        GeneralPath path = new GeneralPath();
        path.moveTo(800.0f,320.0f);
        path.lineTo(736.0f,320.0f);
        path.curveTo(718.3f,320.0f,704.0f,334.3f,704.0f,352.0f);
        path.lineTo(704.0f,800.0f);
        path.curveTo(704.0f,817.7f,718.3f,832.0f,736.0f,832.0f);
        path.lineTo(800.0f,832.0f);
        path.curveTo(817.7f,832.0f,832.0f,817.7f,832.0f,800.0f);
        path.lineTo(832.0f,352.0f);
        path.curveTo(832.0f,334.3f,817.7f,320.0f,800.0f,320.0f);
        path.closePath();
        g.fill(path);

    }

    private void drawContents(Graphics2D g) {
        // Each step saves the transform, concatenates an identity matrix, which leaves coordinates
        // unchanged, and restores the saved one, so no step's transform reaches the next. The page
        // goes first so the bars reuse its paint and cover it where they overlap.
        final AffineTransform transform_1 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        drawPage(g);
        g.setTransform(transform_1);

        final AffineTransform transform_2 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        drawLeftBar(g);
        g.setTransform(transform_2);

        final AffineTransform transform_3 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        drawMiddleBar(g);
        g.setTransform(transform_3);

        final AffineTransform transform_4 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        drawRightBar(g);
        g.setTransform(transform_4);

    }

    private void drawPlaceholder(Graphics2D g) {

    }

    private void drawFrame(Graphics2D g) {
        final AffineTransform transform_5 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        drawContents(g);
        g.setTransform(transform_5);

        final AffineTransform transform_6 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        drawPlaceholder(g);
        g.setTransform(transform_6);

    }

    private void drawWithAlpha(Graphics2D g) {
        // Every fill below blends at the opacity found by paintAntialiased; a caller alpha of 0.5
        // draws the whole icon half transparent.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * alpha));
        final AffineTransform transform_7 = g.getTransform();
        g.transform(new AffineTransform(1, 0, 0, 1, (0 - 0), (0 - 0)));
        drawFrame(g);
        g.setTransform(transform_7);

    }

    /**
     * The paths assume this 1024 unit square; paintContent divides the target size by it to get
     * its scale.
     */
    public int getNativeWidth() {
        return 1024;
    }

    public int getNativeHeight() {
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
    public void setSize(Dimension dimension) {
        width = dimension.width;
        height = dimension.height;
    }

    @Override
    public void paintContent(Component c, Graphics g, int x, int y) {
        // Works on a copy so the translate, scale, hint and composite set below never reach the
        // caller's context; the cast throws ClassCastException for a context that is not a
        // Graphics2D.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.translate(x, y);
        // The smaller ratio keeps the icon square and inside the target: for 16 by 32, 16/1024 =
        // 0.015625 beats 32/1024, so the 1024 unit drawing becomes 16 pixels on each side.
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
