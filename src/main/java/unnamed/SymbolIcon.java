/*
 * Fills one vector shape, authored at 1024 by 1024 units, into an area whose pixel size comes from
 * setSize. Control passes from paintContent to paintAntialiased, drawWithAlpha, drawTransformed
 * and finally drawOutline. Each step adds one setting in turn: origin and uniform scale,
 * antialiasing and inherited alpha, the SRC_OVER composite, an identity transform, and last the
 * path filled with the paint from the superclass's getPaint. Until setSize is called, width and
 * height are 0, so the scale is 0 and nothing is visible.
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
public class SymbolIcon extends ColorShadowIcon {

    private static final Logger logger = Logger.getLogger(SymbolIcon.class.getName());

    // composite alpha
    private float alpha = 1.0F;

    /**
     * Read by getIconWidth, getIconHeight and the scale in paintContent; 0 until setSize.
     */
    int width;
    int height;

    public void paintAntialiased(Graphics2D g) {
        g.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        // The alpha carried from here to drawWithAlpha is recomputed within each paint call.
        alpha = 1.0F;

        // The composite already on g is inspected so an outer SRC_OVER fade carries through; other
        // composites fall back to opaque.
        Composite composite = g.getComposite();
        if (composite instanceof AlphaComposite) {
            AlphaComposite alphaComposite = (AlphaComposite) composite;
            if (alphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                alpha = alphaComposite.getAlpha();
            }
        }

        // The transform is saved and restored around the whole draw; the hint and composite are
        // not restored.
        AffineTransform savedTransform = g.getTransform();
        drawWithAlpha(g);
        g.setTransform(savedTransform);
    }

    private void drawOutline(Graphics2D g) {
        // Path geometry stays inside x 256 to 768 and y about 192 to 832, so at any uniform scale
        // the shape sits centred in the 1024 box both ways.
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
        // The third closed contour has seven straight segments and 14 cubic curves, spans x about
        // 430 to 584 and y about 433 to 662, and starts and ends at (430.2,599.6).
        path.moveTo(430.2f, 599.6f);
        path.lineTo(474.0f, 595.1f);
        path.curveTo(475.2f, 605.0f, 478.9f, 612.8f, 485.1f, 618.6f);
        path.curveTo(491.2f, 624.39996f, 498.30002f, 627.3f, 506.30002f, 627.3f);
        path.curveTo(515.5f, 627.3f, 523.2f, 623.6f, 529.60004f, 616.1f);
        path.curveTo(536.00006f, 608.69995f, 539.10004f, 597.39996f, 539.10004f, 582.39996f);
        path.curveTo(539.10004f, 568.3f, 535.9f, 557.8f, 529.60004f, 550.8f);
        path.curveTo(523.30005f, 543.8f, 515.10004f, 540.3f, 505.00003f, 540.3f);
        path.curveTo(492.40002f, 540.3f, 481.10004f, 545.89996f, 471.10004f, 557.0f);
        path.lineTo(435.50003f, 551.8f);
        // A straight top edge at y 432.6 runs from x 458 to 574.1, then the contour drops to 473.7
        // and goes back left to x 491.3.
        path.lineTo(458.00003f, 432.59998f);
        path.lineTo(574.10004f, 432.59998f);
        path.lineTo(574.10004f, 473.69998f);
        path.lineTo(491.30005f, 473.69998f);
        path.lineTo(484.40005f, 512.6f);
        path.curveTo(494.20004f, 507.69998f, 504.20004f, 505.3f, 514.4f, 505.3f);
        path.curveTo(533.9f, 505.3f, 550.4f, 512.39996f, 563.9f, 526.5f);
        path.curveTo(577.4f, 540.7f, 584.2f, 559.1f, 584.2f, 581.7f);
        path.curveTo(584.2f, 600.60004f, 578.7f, 617.4f, 567.8f, 632.2f);
        path.curveTo(552.89996f, 652.4f, 532.2f, 662.5f, 505.8f, 662.5f);
        path.curveTo(484.69998f, 662.5f, 467.4f, 656.8f, 454.09998f, 645.5f);
        path.curveTo(440.8f, 634.1f, 432.8f, 618.8f, 430.19998f, 599.6f);
        path.closePath();
        g.setPaint(getPaint());
        g.fill(path);
    }

    private void drawTransformed(Graphics2D g) {
        AffineTransform savedTransform = g.getTransform();
        // Identity transform, so drawOutline draws in the same space as its caller.
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        drawOutline(g);
        g.setTransform(savedTransform);
    }

    private void drawWithAlpha(java.awt.Graphics2D g) {
        // The rule is always SRC_OVER here, even if g held a different rule before
        // paintAntialiased ran.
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
        // Stores the Dimension's values directly; negative values are accepted and yield a
        // negative scale in paintContent.
        this.width = size.width;
        this.height = size.height;
    }

    @Override
    public void paintContent(Component c, Graphics g, int x, int y) {
        Graphics2D gg = (Graphics2D) g.create();
        gg.translate(x, y);
        double scaleX = (double)this.width / (double) getNominalWidth();
        double scaleY = (double)this.height / (double) getNominalHeight();
        // With a 48 by 48 size the scale is 0.046875, so the shape's 512-unit span becomes 24
        // pixels, centred in the square.
        double scale = Math.min(scaleX, scaleY);
        gg.scale(scale, scale);
        paintAntialiased(gg);
        // Only the copy is disposed; the caller's Graphics keeps its own state.
        gg.dispose();
    }

    @Override
    public Dimension getPreferredSize() {
        // Returns a new Dimension on each call, always 16 by 16.
        return new Dimension(16, 16);
    }
}
