/*
 * Paints a rounded square frame around a rounded play triangle, as filled paths in a 512-by-512
 * design space. The four-argument paintContent draws through a translated, uniformly scaled copy
 * of the caller's Graphics. The Graphics2D overload takes the caller's SRC_OVER opacity into the
 * alpha field and calls drawWithAlpha, which installs it and runs drawLayers. drawLayers calls
 * seventeen layer methods in a fixed order, and only drawFrame and drawPlayTriangle among them
 * fill anything.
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

public class PlayButtonIcon extends ColorShadowIcon {

    private final static Logger logger100 = Logger.getLogger(PlayButtonIcon.class.getName());
    private float alpha = 1f;
    /**
     * Target pixel size from setSize; both are 0 until then, which makes the paint scale 0.
     */
    int width;
    int height;

    public void paintContent(final Graphics2D g) {
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // The field outlives the call, so it is reset before reading the composite; otherwise a
        // previous translucent paint would carry into one whose composite is not SRC_OVER.
        alpha = 1f;
        final Composite composite = g.getComposite();
        if (composite instanceof AlphaComposite) {
            final AlphaComposite alphaComposite = (AlphaComposite) composite;
            // Any other rule, or a composite that is not an AlphaComposite, keeps alpha at 1, and
            // drawWithAlpha then swaps the caller's composite for opaque SRC_OVER.
            if (alphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                alpha = alphaComposite.getAlpha();
            }
        }
        // Only the transform is put back here; the composite from drawWithAlpha stays on g, which
        // matters when g is not the disposable copy made by the four-argument overload.
        final AffineTransform transform = g.getTransform();
        drawWithAlpha(g);
        g.setTransform(transform);
    }

    /**
     * Two subpaths form a 32-unit ring: the inner rounded square from 96 to 416 runs clockwise on
     * screen and the outer one from 64 to 448 runs counterclockwise. Under the default non-zero
     * rule the overlap cancels and only the border is filled. This method also sets the paint that
     * the triangle reuses.
     */
    private void drawFrame(Graphics2D g) {

        final GeneralPath path = new GeneralPath();
        path.moveTo(384, 96);
        path.curveTo(401.645, 96, 416, 110.35499572753906, 416, 128);
        path.lineTo(416, 384);
        path.curveTo(416, 401.645, 401.645, 416, 384, 416);
        path.lineTo(128, 416);
        path.curveTo(110.35499572753906, 416, 96, 401.645, 96, 384);
        path.lineTo(96, 128);
        path.curveTo(96, 110.35499572753906, 110.35499572753906, 96, 128, 96);
        path.lineTo(384, 96);
        path.moveTo(384, 64);
        path.lineTo(128, 64);
        path.curveTo(92.8, 64, 64, 92.8, 64, 128);
        path.lineTo(64, 384);
        path.curveTo(64, 419.2, 92.8, 448, 128, 448);
        path.lineTo(384, 448);
        path.curveTo(419.2, 448, 448, 419.2, 448, 384);
        path.lineTo(448, 128);
        path.curveTo(448, 92.8, 419.2, 64, 384, 64);
        path.lineTo(384, 64);
        path.closePath();
        g.setPaint(getPaint());
        g.fill(path);
    }

    /**
     * Rounded triangle with corners near (192,160), (192,352) and (320,256); its x span 192 to 320
     * and y span 160 to 352 are both centred on 256, the middle of the frame. It sets no paint of
     * its own and fills with the one left by drawFrame.
     */
    private void drawPlayTriangle(Graphics2D g) {

        final GeneralPath path = new GeneralPath();
        path.moveTo(320, 256);
        path.curveTo(320, 251.06, 317.631, 246.812, 314.112, 243.876);
        path.lineTo(314.25, 243.71101);
        path.lineTo(218.242, 163.71101);
        path.lineTo(218.10701, 163.87302);
        path.curveTo(215.333, 161.561, 211.895, 160, 208, 160);
        path.curveTo(199.163, 160, 192, 167.163, 192, 176);
        path.lineTo(192, 336);
        path.curveTo(192, 344.836, 199.163, 352, 208, 352);
        path.curveTo(211.893, 352, 215.328, 350.44, 218.103, 348.13);
        path.lineTo(218.243, 348.297);
        path.lineTo(314.251, 268.289);
        path.lineTo(314.113, 268.124);
        path.curveTo(317.631, 265.188, 320, 260.939, 320, 256);
        path.closePath();
        g.fill(path);

    }

    private void drawSlot1(Graphics2D g) {
    }

    private void drawSlot2(Graphics2D g) {
    }

    private void drawSlot3(Graphics2D g) {
    }

    private void drawSlot4(Graphics2D g) {
    }

    private void drawSlot5(Graphics2D g) {
    }

    private void drawSlot6(Graphics2D g) {
    }

    private void drawSlot7(Graphics2D g) {
    }

    private void drawSlot8(Graphics2D g) {
    }

    private void drawSlot9(Graphics2D g) {
    }

    private void drawSlot10(Graphics2D g) {
    }

    private void drawSlot11(Graphics2D g) {
    }

    private void drawSlot12(Graphics2D g) {
    }

    private void drawSlot13(Graphics2D g) {
    }

    private void drawSlot14(Graphics2D g) {
    }

    private void drawSlot15(Graphics2D g) {
    }

    /**
     * The layer methods run back to front, each between a saved and restored transform; the
     * inserted transforms are identity, so drawing stays in the 512-unit space. Moving drawFrame
     * after drawPlayTriangle would fill the triangle with whatever paint g held before.
     */
    private void drawLayers(final Graphics2D g) {
        AffineTransform t;

        t = g.getTransform();
        g.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawFrame(g);
        g.setTransform(t);

        t = g.getTransform();
        g.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawPlayTriangle(g);
        g.setTransform(t);

        t = g.getTransform();
        g.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawSlot1(g);
        g.setTransform(t);

        t = g.getTransform();
        g.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawSlot2(g);
        g.setTransform(t);

        t = g.getTransform();
        g.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawSlot3(g);
        g.setTransform(t);

        t = g.getTransform();
        g.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawSlot4(g);
        g.setTransform(t);

        t = g.getTransform();
        g.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawSlot5(g);
        g.setTransform(t);

        t = g.getTransform();
        g.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawSlot6(g);
        g.setTransform(t);

        t = g.getTransform();
        g.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawSlot7(g);
        g.setTransform(t);

        t = g.getTransform();
        g.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawSlot8(g);
        g.setTransform(t);

        t = g.getTransform();
        g.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawSlot9(g);
        g.setTransform(t);

        t = g.getTransform();
        g.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawSlot10(g);
        g.setTransform(t);

        t = g.getTransform();
        g.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawSlot11(g);
        g.setTransform(t);

        t = g.getTransform();
        g.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawSlot12(g);
        g.setTransform(t);

        t = g.getTransform();
        g.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawSlot13(g);
        g.setTransform(t);

        t = g.getTransform();
        g.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawSlot14(g);
        g.setTransform(t);

        t = g.getTransform();
        g.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, 0.0f, 0.0f));
        drawSlot15(g);
        g.setTransform(t);

    }

    private void drawWithAlpha(final Graphics2D g) {
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f * alpha));
        final AffineTransform transform = g.getTransform();
        // Identity transform; negative zero translates the same as zero.
        g.transform(new AffineTransform(1f, 0.0f, 0.0f, 1f, -0.0f, -0.0f));
        drawLayers(g);
        g.setTransform(transform);
    }

    /**
     * The scale divides the target size by this value: a 16-pixel icon gives 16/512 = 0.03125, so
     * the 384-unit frame becomes 12 pixels wide.
     */
    public int getBaseWidth() {
        return 512;
    }

    public int getBaseHeight() {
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
        // The copy absorbs the translation, scaling and composite change and is disposed at the
        // end, leaving the caller's Graphics as it was.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.translate(x, y);
        double scaleX = (double) width / getBaseWidth();
        double scaleY = (double) height / getBaseHeight();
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
