/*
 * Paints one fixed vector shape, defined in a 1024 by 1024 coordinate space, scaled into the pixel
 * size last passed to setSize. paintContent copies the Graphics, moves to the icon origin and
 * scales uniformly, then hands off to paintAntialiased, which enables antialiasing and picks up
 * any SRC_OVER alpha already on the Graphics. drawWithAlpha installs that alpha as the composite
 * and passes through drawTransformed to drawOutline, which builds the path and fills it with the
 * superclass's getPaint. The width and height fields are the only size state, so setSize has to
 * run before painting for anything to show.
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

/**
 * Document icon drawn from a vector path.
 */
public class ClipboardIcon extends ColorShadowIcon {

    private static final Logger logger = Logger.getLogger(ClipboardIcon.class.getName());

    // composite alpha
    private float alpha = 1.0F;

    /**
     * Pixel size of the icon, 0 until setSize runs; package-private, so other classes in this
     * package can also write it.
     */
    int width;
    int height;

    public void paintAntialiased(Graphics2D g) {
        g.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        // Reset on every call so the alpha from an earlier paint never carries over.
        alpha = 1.0F;

        Composite composite = g.getComposite();
        // Only a SRC_OVER AlphaComposite passes its alpha on: SRC_OVER at 0.5 gives 0.5, while any
        // other rule or Composite type leaves 1.0.
        if (composite instanceof AlphaComposite) {
            AlphaComposite alphaComposite = (AlphaComposite) composite;
            if (alphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                alpha = alphaComposite.getAlpha();
            }
        }

        // Only the transform is put back afterwards; the antialiasing hint and the composite set
        // by drawWithAlpha stay on g, and paintContent keeps them off the caller's Graphics by
        // drawing on a copy.
        AffineTransform savedTransform = g.getTransform();
        drawWithAlpha(g);
        g.setTransform(savedTransform);
    }

    private void drawOutline(Graphics2D g) {
        // All points fall between x 256 and 768 and y about 192 and 832, inside the 1024 box; the
        // fill uses GeneralPath's default non-zero winding rule, so contour direction decides
        // which nested areas stay empty.
        GeneralPath path = new GeneralPath();
        path.moveTo(758.5f, 329.3f);
        path.lineTo(630.7f, 201.49998f);
        path.curveTo(624.9f, 195.59999f, 616.9f, 191.99998f, 608.0f, 191.99998f);
        path.lineTo(352.0f, 191.99998f);
        path.curveTo(299.0f, 191.99998f, 256.0f, 234.99998f, 256.0f, 288.0f);
        path.lineTo(256.0f, 736.0f);
        path.curveTo(256.0f, 789.0f, 299.0f, 832.0f, 352.0f, 832.0f);
        path.lineTo(672.0f, 832.0f);
        path.curveTo(725.0f, 832.0f, 768.0f, 789.0f, 768.0f, 736.0f);
        path.lineTo(768.0f, 352.0f);
        path.curveTo(768.0f, 343.1f, 764.4f, 335.1f, 758.5f, 329.3f);
        path.closePath();
        path.moveTo(704.0f, 736.0f);
        path.curveTo(704.0f, 753.7f, 689.7f, 768.0f, 672.0f, 768.0f);
        path.lineTo(352.0f, 768.0f);
        path.curveTo(334.3f, 768.0f, 320.0f, 753.7f, 320.0f, 736.0f);
        path.lineTo(320.0f, 288.0f);
        path.curveTo(320.0f, 270.3f, 334.3f, 256.0f, 352.0f, 256.0f);
        path.lineTo(576.0f, 256.0f);
        path.lineTo(576.0f, 352.0f);
        path.curveTo(576.0f, 369.7f, 590.3f, 384.0f, 608.0f, 384.0f);
        path.lineTo(704.0f, 384.0f);
        path.lineTo(704.0f, 736.0f);
        path.closePath();
        // The last two contours are an eleven-segment polygon and a triangle lying within its
        // bounds.
        path.moveTo(515.7f, 658.5f);
        path.lineTo(515.7f, 612.4f);
        path.lineTo(421.90002f, 612.4f);
        path.lineTo(421.90002f, 574.0f);
        path.lineTo(521.30005f, 428.5f);
        path.lineTo(558.2001f, 428.5f);
        path.lineTo(558.2001f, 573.8f);
        path.lineTo(586.6001f, 573.8f);
        path.lineTo(586.6001f, 612.39996f);
        path.lineTo(558.2001f, 612.39996f);
        path.lineTo(558.2001f, 658.49994f);
        path.lineTo(515.7001f, 658.49994f);
        path.closePath();
        path.moveTo(515.7f, 573.8f);
        path.lineTo(515.7f, 495.5f);
        path.lineTo(463.0f, 573.8f);
        path.lineTo(515.7f, 573.8f);
        path.closePath();
        g.setPaint(getPaint());
        g.fill(path);
    }

    private void drawTransformed(Graphics2D g) {
        AffineTransform savedTransform = g.getTransform();
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        drawOutline(g);
        g.setTransform(savedTransform);
    }

    private void drawWithAlpha(java.awt.Graphics2D g) {
        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, (1.0F) * this.alpha));
        AffineTransform savedTransform = g.getTransform();
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        drawTransformed(g);
        g.setTransform(savedTransform);
    }

    public int getNominalWidth() {
        return 1024;
    }

    public int getNominalHeight() {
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
        this.width = size.width;
        this.height = size.height;
    }

    @Override
    public void paintContent(Component c, Graphics g, int x, int y) {
        Graphics2D gg = (Graphics2D) g.create();
        gg.translate(x, y);
        // Taking the smaller ratio keeps proportions: width 16 and height 24 give min(0.015625,
        // 0.0234) = 0.015625, which places the 256 to 768 span at pixels 4 to 12.
        double scaleX = (double)this.width / (double) getNominalWidth();
        double scaleY = (double)this.height / (double) getNominalHeight();
        double scale = Math.min(scaleX, scaleY);
        gg.scale(scale, scale);
        paintAntialiased(gg);
        gg.dispose();
    }

    @Override
    public Dimension getPreferredSize() {
        // Fixed at 16 by 16; setSize does not change it.
        return new Dimension(16, 16);
    }
}
