/*
 * Renders a single filled vector glyph whose coordinates live in a nominal 1024 by 1024 box and
 * are mapped to the width and height set by setSize. Drawing starts in paintContent, which
 * translates and uniformly scales a private copy of the Graphics, then calls paintAntialiased.
 * That method turns on antialiasing, derives an alpha from the copy's current composite, and calls
 * drawWithAlpha, which sets a SRC_OVER composite with that alpha before drawOutline builds and
 * fills the path. paintAntialiased, drawWithAlpha and drawTransformed each save and restore the
 * transform around their step, so each returns the Graphics to the transform it received.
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
public class FormPage3Icon extends ColorShadowIcon {

    private static final Logger logger = Logger.getLogger(FormPage3Icon.class.getName());

    // composite alpha
    private float alpha = 1.0F;

    /**
     * Set only by setSize in this class and read by both icon-size getters and by the scale in
     * paintContent.
     */
    int width;
    int height;

    public void paintAntialiased(Graphics2D g) {
        g.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        // This default stays whenever the incoming composite is not an AlphaComposite or uses a
        // rule other than SRC_OVER.
        alpha = 1.0F;

        Composite composite = g.getComposite();
        if (composite instanceof AlphaComposite) {
            AlphaComposite alphaComposite = (AlphaComposite) composite;
            if (alphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                // For example, a caller painting with SRC_OVER at 0.5 gets the glyph drawn at 0.5
                // too.
                alpha = alphaComposite.getAlpha();
            }
        }

        AffineTransform savedTransform = g.getTransform();
        drawWithAlpha(g);
        g.setTransform(savedTransform);
    }

    private void drawOutline(Graphics2D g) {
        // Three closed contours, filled under the non-zero winding default: an outer one spanning
        // x 256 to 768 and y about 192 to 832, an inner one spanning x 320 to 704 and y 256 to
        // 768, and a third inside that.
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
        // The inner contour steps in here: down to (576,352), a curve to (608,384), then across to
        // x 704.
        path.lineTo(576.0f, 256.0f);
        path.lineTo(576.0f, 352.0f);
        path.curveTo(576.0f, 369.7f, 590.3f, 384.0f, 608.0f, 384.0f);
        path.lineTo(704.0f, 384.0f);
        path.lineTo(704.0f, 736.0f);
        path.closePath();
        // The third contour mixes three straight segments with 25 cubic curves, spans x 428 to 580
        // and y about 429 to 662, and ends within 0.001 of its start point, so closePath adds no
        // visible edge.
        path.moveTo(428.0f, 597.8f);
        path.lineTo(470.5f, 592.6f);
        path.curveTo(471.9f, 603.39996f, 475.5f, 611.69995f, 481.4f, 617.39996f);
        path.curveTo(487.3f, 623.1f, 494.5f, 625.99994f, 503.0f, 625.99994f);
        path.curveTo(512.1f, 625.99994f, 519.7f, 622.5999f, 525.9f, 615.69995f);
        path.curveTo(532.10004f, 608.7999f, 535.2f, 599.6f, 535.2f, 587.89996f);
        path.curveTo(535.2f, 576.89996f, 532.2f, 568.1f, 526.3f, 561.69995f);
        path.curveTo(520.39996f, 555.19995f, 513.1f, 551.99994f, 504.59998f, 551.99994f);
        path.curveTo(498.99997f, 551.99994f, 492.3f, 553.0999f, 484.39996f, 555.2999f);
        // A straight segment joins two runs of curves; another follows at (431.2,488.4).
        path.lineTo(489.19995f, 519.49994f);
        path.curveTo(501.09995f, 519.7999f, 510.09995f, 517.19995f, 516.39996f, 511.79993f);
        path.curveTo(522.69995f, 506.3999f, 525.8f, 499.0999f, 525.8f, 489.99994f);
        path.curveTo(525.8f, 482.29993f, 523.5f, 476.09995f, 518.89996f, 471.59995f);
        path.curveTo(514.3f, 466.99994f, 508.19995f, 464.69995f, 500.59998f, 464.69995f);
        path.curveTo(493.09998f, 464.69995f, 486.69998f, 467.29996f, 481.39996f, 472.49994f);
        path.curveTo(476.09998f, 477.69995f, 472.89996f, 485.29993f, 471.69995f, 495.29993f);
        path.lineTo(431.19995f, 488.39993f);
        path.curveTo(433.99994f, 474.49994f, 438.29996f, 463.49994f, 443.89996f, 455.19992f);
        path.curveTo(449.59998f, 446.89993f, 457.49997f, 440.39993f, 467.69995f, 435.69992f);
        path.curveTo(477.89996f, 430.9999f, 489.19995f, 428.5999f, 501.79996f, 428.5999f);
        path.curveTo(523.39996f, 428.5999f, 540.69995f, 435.4999f, 553.69995f, 449.19992f);
        path.curveTo(564.39996f, 460.39993f, 569.7999f, 473.19992f, 569.7999f, 487.29993f);
        path.curveTo(569.7999f, 507.39993f, 558.7999f, 523.3999f, 536.7999f, 535.3999f);
        path.curveTo(549.8999f, 538.1999f, 560.3999f, 544.4999f, 568.2999f, 554.2999f);
        path.curveTo(576.19995f, 564.0999f, 580.0999f, 575.8999f, 580.0999f, 589.7999f);
        path.curveTo(580.0999f, 609.8999f, 572.7999f, 626.99994f, 558.0999f, 641.19995f);
        path.curveTo(543.3999f, 655.39996f, 525.0999f, 662.39996f, 503.29993f, 662.39996f);
        path.curveTo(482.5999f, 662.39996f, 465.39993f, 656.39996f, 451.69992f, 644.49994f);
        path.curveTo(438.0999f, 632.5999f, 430.19992f, 616.99994f, 427.9999f, 597.7999f);
        path.closePath();
        g.setPaint(getPaint());
        g.fill(path);
    }

    private void drawTransformed(Graphics2D g) {
        AffineTransform savedTransform = g.getTransform();
        // The identity matrix means coordinates reach drawOutline unchanged.
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        drawOutline(g);
        g.setTransform(savedTransform);
    }

    private void drawWithAlpha(java.awt.Graphics2D g) {
        // Replaces whatever composite g had; the 1.0 factor leaves alpha as is, so 0.5 stays 0.5.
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
        // A null size throws NullPointerException before either field changes.
        this.width = size.width;
        this.height = size.height;
    }

    @Override
    public void paintContent(Component c, Graphics g, int x, int y) {
        // A copy keeps the translate, scale, hint and composite changes away from the caller's
        // Graphics; dispose at the end releases it.
        Graphics2D gg = (Graphics2D) g.create();
        gg.translate(x, y);
        double scaleX = (double)this.width / (double) getNominalWidth();
        double scaleY = (double)this.height / (double) getNominalHeight();
        // The smaller ratio wins so the glyph stays square: 32 by 20 gives min(0.03125, 0.0195) =
        // 0.0195, so the 1024 box becomes 20 by 20 pixels at the left of the area.
        double scale = Math.min(scaleX, scaleY);
        gg.scale(scale, scale);
        paintAntialiased(gg);
        gg.dispose();
    }

    @Override
    public Dimension getPreferredSize() {
        // Constant 16 by 16, unrelated to the width and height fields.
        return new Dimension(16, 16);
    }
}
