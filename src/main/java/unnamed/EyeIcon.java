/*
 * Paints a vector eye as a Swing icon: paintIcon scales a copied Graphics2D to fit the current
 * width and height, then shifts native coordinates so the content origin lands at the icon corner,
 * and hands off to paintWithAlpha. That method picks up any SRC_OVER alpha already on the
 * graphics, and drawWithComposite applies it before drawEye fills and strokes the parts in a fixed
 * order. Later parts reuse the paint and stroke that earlier parts leave on the graphics, so that
 * order must be kept.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

class EyeIcon implements Icon {
    /**
     * Opacity for the current paint; reset on each paintWithAlpha call, so nothing carries over
     * between calls.
     */
    private float alpha = 1f;
    /**
     * Current icon size; starts at the native 419 by 289 and only setSize changes it.
     */
    int width;
    int height;

    /**
     * Top-left corner of the drawn content in the shapes' own coordinates; paintIcon subtracts it
     * so that point lands at the icon origin.
     */
    public int getContentX() {
        return 47;
    }

    public int getContentY() {
        return 112;
    }

    public int getNativeWidth() {
        return 419;
    }

    public int getNativeHeight() {
        return 289;
    }

    /**
     * Uses the composite's alpha only when its rule is SRC_OVER, and treats any other composite as
     * fully opaque. The transform is restored afterwards, but the composite, paint, stroke and
     * antialiasing hint stay changed on g; paintIcon absorbs this by working on a disposable copy.
     */
    public void paintWithAlpha(Graphics2D g) {
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        alpha = 1f;
        Composite composite = g.getComposite();
        if (composite instanceof AlphaComposite) {
            AlphaComposite alphaComposite = (AlphaComposite)composite;
            if (alphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                alpha = alphaComposite.getAlpha();
            }
        }
        AffineTransform originalTransform = g.getTransform();
        drawWithComposite(g);
        g.setTransform(originalTransform);
    }

    private void drawOuterEye(Graphics2D g) {
        GeneralPath path = new GeneralPath();
        path.moveTo(64f, 256f);
        path.curveTo(64f, 256f, 128f, 383.984f, 256f, 383.984f);
        path.curveTo(384f, 383.984f, 448f, 256f, 448f, 256f);
        path.curveTo(448f, 256f, 384f, 128.01599f, 256f, 128.01599f);
        path.curveTo(128f, 128.01599f, 64f, 256f, 64f, 256f);
        path.closePath();
        g.setPaint(new Color(231, 232, 233, 255));
        g.fill(path);
    }

    private void drawLidStroke(Graphics2D g) {
        GeneralPath path = new GeneralPath();
        path.moveTo(64.011f, 255.994f);
        path.curveTo(158.775f, 125.563f, 353.22498f, 125.563f, 447.989f, 255.994f);
        g.setPaint(new Color(133, 141, 147, 255));
        // This 32-unit stroke stays set on the graphics, so drawUpperLid also outlines with this
        // width.
        g.setStroke(new BasicStroke(32f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, null, 0f));
        g.draw(path);
    }

    private void drawLowerLid(Graphics2D g) {
        AffineTransform originalTransform;
        originalTransform = g.getTransform();
        g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));
        drawLidStroke(g);
        g.setTransform(originalTransform);
    }

    private void drawUpperLid(Graphics2D g) {
        GeneralPath path = new GeneralPath();
        path.moveTo(64f, 256f);
        path.curveTo(134.70099f, 85.33299f, 377.299f, 85.33299f, 448f, 256f);
        path.curveTo(377.299f, 426.667f, 134.701f, 426.667f, 64f, 256f);
        path.closePath();
        g.setPaint(new Color(80, 85, 88, 255));
        // No stroke is set here, so the outline uses the 32-wide stroke that drawLidStroke left;
        // the paint set above is also inherited by drawIris.
        g.draw(path);
    }

    private void drawIris(Graphics2D g) {
        // Circle of diameter 128 centred near (256, 256); it sets no paint, so it fills in the
        // dark gray from drawUpperLid.
        Ellipse2D.Double ellipse = new Ellipse2D.Double(192f, 192.00799560546875f, 128f, 127.98400115966797f);
        g.fill(ellipse);
    }

    private void drawHighlight(Graphics2D g) {
        // Small white dot in the iris's upper right, spanning x 256–288 and y 224–256.
        Ellipse2D.Double ellipse = new Ellipse2D.Double(256f, 224.0019989013672f, 32f, 32f);
        g.setPaint(new Color(255, 255, 255, 255));
        g.fill(ellipse);
    }

    private void drawEye(Graphics2D g) {
        AffineTransform originalTransform;
        originalTransform = g.getTransform();
        // Each part is wrapped in an identity transform and then restored, so every shape draws in
        // the same native coordinates.
        g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));
        drawOuterEye(g);
        g.setTransform(originalTransform);

        originalTransform = g.getTransform();
        g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));
        drawLowerLid(g);
        g.setTransform(originalTransform);

        originalTransform = g.getTransform();
        g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));
        drawUpperLid(g);
        g.setTransform(originalTransform);

        originalTransform = g.getTransform();
        g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));
        drawIris(g);
        g.setTransform(originalTransform);

        originalTransform = g.getTransform();
        g.transform(new AffineTransform(1f,0f,0f,1f,0f,0f));
        drawHighlight(g);
        g.setTransform(originalTransform);
    }

    private void drawWithComposite(Graphics2D g) {
        AffineTransform originalTransform;
        // Replaces whatever composite was on g with SRC_OVER at the captured alpha.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)(1f*alpha)));
        originalTransform = g.getTransform();
        g.transform(new AffineTransform(1f,0f,0f,1f,-0f,-0f));
        drawEye(g);
        g.setTransform(originalTransform);
    }

    public EyeIcon() {
        width = getNativeWidth();
        height = getNativeHeight();
    }

    public int getIconHeight() { return height; }
    public int getIconWidth() { return width; }
    /**
     * Changes only the reported size and the scale paintIcon uses; the shapes stay in native
     * units.
     */
    public void setSize(Dimension size) { width = size.width; height = size.height; }
    public void paintIcon(Component c, Graphics g, int x, int y) {
        Graphics2D g2d = (Graphics2D)g.create();
        g2d.translate(x, y);
        // Scaling by the smaller ratio keeps the eye's proportions. With setSize(209, 289), coef
        // is about 0.499, so the drawing is about 144 tall and the rest stays blank. At the
        // default size, coef is 1 and native point (47, 112) lands at (x, y).
        double coef1 = (double)width/(double)getNativeWidth();
        double coef2 = (double)height/(double)getNativeHeight();
        double coef = Math.min(coef1, coef2);
        g2d.scale(coef, coef);
        // The content is moved up by its full 112-unit top offset, like the horizontal shift.
        g2d.translate(-getContentX(), -getContentY());
        paintWithAlpha(g2d);
        g2d.dispose();
    }
}
