/*
 * Draws an eight-toothed gear with a round hole in the middle, defined in a fixed 512 by 512
 * design space and scaled to whatever size setSize last stored. paintContent makes a translated,
 * uniformly scaled copy of the Graphics and calls paint. paint captures any SRC_OVER alpha into
 * the alpha field, then hands off to drawGearWithAlpha, which goes through drawGearShadow to
 * drawGearOutline, where the single fill happens. Each layer saves the transform before changing
 * it and restores it afterwards. The composite, paint and hint changes paint makes stay on the
 * copy that paintContent disposes.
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

public class GearIcon extends ColorShadowIcon {

    private final static Logger LOGGER
            = Logger.getLogger(GearIcon.class.getName());

    /**
     * Opacity for the paint call in progress; it is reset at the start of every paint and read by
     * the nested draw methods, so it only holds a meaningful value during a paint.
     */
    private float alpha = 1f;

    public void paint(Graphics2D g) {

        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        // Reset first so a translucent composite seen in an earlier call does not carry over when
        // this context has another kind of composite.
        alpha = 1f;
        Composite comp = g.getComposite();
        // Only an AlphaComposite using SRC_OVER contributes its alpha: a SRC_OVER composite at 0.5
        // makes alpha 0.5, while any other composite or rule leaves it at 1.
        if (comp instanceof AlphaComposite) {
            AlphaComposite alphaComp = (AlphaComposite) comp;
            if (alphaComp.getRule() == AlphaComposite.SRC_OVER) {
                alpha = alphaComp.getAlpha();
            }
        }

        // Saved and restored around the whole drawing so the transform is exactly the caller's
        // when paint returns.
        AffineTransform at = g.getTransform();
        drawGearWithAlpha(g);
        g.setTransform(at);
    }

    private void drawGearOutline(Graphics2D g) {
        GeneralPath path = new GeneralPath();

        // Outer outline has eight rounded teeth, one on each side and one on each diagonal, joined
        // by curved flanks; it touches 0 and 512 on both axes, so the gear fills the whole design
        // square.
        path.moveTo(480f, 192f);
        path.lineTo(453.86f, 192f);
        path.curveTo(450.43f, 181.39f, 446.09998f, 171.2f, 441.09f, 161.42f);
        path.lineTo(459.63998f, 142.87f);
        path.curveTo(472.13998f, 130.37f, 472.13998f, 110.11f, 459.63998f, 97.619995f);
        path.lineTo(414.38998f, 52.369995f);
        path.curveTo(401.88998f, 39.869995f, 381.62997f, 39.869995f, 369.13998f, 52.369995f);
        path.lineTo(350.59f, 70.92f);
        path.curveTo(340.8f, 65.909996f, 330.62f, 61.579998f, 320.01f, 58.149998f);
        path.lineTo(320.01f, 32f);
        path.curveTo(320.01f, 14.33f, 305.68002f, 0f, 288.01f, 0f);
        path.lineTo(224.01001f, 0f);
        path.curveTo(206.34001f, 0f, 192.01001f, 14.33f, 192.01001f, 32f);
        path.lineTo(192.01001f, 58.14f);
        path.curveTo(181.40001f, 61.57f, 171.21f, 65.9f, 161.43001f, 70.91f);
        path.lineTo(142.88f, 52.360004f);
        path.curveTo(130.38f, 39.860004f, 110.12001f, 39.860004f, 97.630005f, 52.360004f);
        path.lineTo(52.35f, 97.61f);
        path.curveTo(39.85f, 110.11f, 39.85f, 130.37f, 52.35f, 142.86f);
        path.lineTo(70.899994f, 161.41f);
        path.curveTo(65.88999f, 171.2f, 61.559994f, 181.38f, 58.129993f, 191.99f);
        path.lineTo(32f, 191.99f);
        path.curveTo(14.33f, 191.99f, 0f, 206.32f, 0f, 223.99f);
        path.lineTo(0f, 287.99f);
        path.curveTo(0f, 305.66f, 14.33f, 319.99f, 32f, 319.99f);
        path.lineTo(58.14f, 319.99f);
        path.curveTo(61.57f, 330.59998f, 65.9f, 340.78998f, 70.91f, 350.56998f);
        path.lineTo(52.360004f, 369.11996f);
        path.curveTo(39.860004f, 381.61996f, 39.860004f, 401.87997f, 52.360004f, 414.36996f);
        path.lineTo(97.61f, 459.61996f);
        path.curveTo(110.11f, 472.11996f, 130.37f, 472.11996f, 142.86f, 459.61996f);
        path.lineTo(161.41f, 441.06998f);
        path.curveTo(171.2f, 446.08f, 181.38f, 450.40997f, 191.99f, 453.83997f);
        path.lineTo(191.99f, 480f);
        path.curveTo(191.99f, 497.67f, 206.32f, 512f, 223.99f, 512f);
        path.lineTo(287.99f, 512f);
        path.curveTo(305.66f, 512f, 319.99f, 497.67f, 319.99f, 480f);
        path.lineTo(319.99f, 453.86f);
        path.curveTo(330.59998f, 450.43f, 340.78998f, 446.09998f, 350.56998f, 441.09f);
        path.lineTo(369.11996f, 459.63998f);
        path.curveTo(381.61996f, 472.13998f, 401.87997f, 472.13998f, 414.36996f, 459.63998f);
        path.lineTo(459.61996f, 414.38998f);
        path.curveTo(472.11996f, 401.88998f, 472.11996f, 381.62997f, 459.61996f, 369.13998f);
        path.lineTo(441.06998f, 350.59f);
        path.curveTo(446.08f, 340.8f, 450.40997f, 330.62f, 453.83997f, 320.01f);
        path.lineTo(480f, 320.01f);
        path.curveTo(497.67f, 320.01f, 512f, 305.68002f, 512f, 288.01f);
        path.lineTo(512f, 224.01001f);
        path.curveTo(512f, 206.33f, 497.67f, 192f, 480f, 192f);
        path.closePath();

        // A circle of radius 64 about (256, 256), traced in the opposite direction to the outline,
        // so GeneralPath's default non-zero winding rule leaves it unfilled as the hole.
        path.moveTo(256f, 320f);
        path.curveTo(220.65f, 320f, 192f, 291.35f, 192f, 256f);
        path.curveTo(192f, 220.65f, 220.65f, 192f, 256f, 192f);
        path.curveTo(291.35f, 192f, 320f, 220.65f, 320f, 256f);
        path.curveTo(320f, 291.35f, 291.35f, 320f, 256f, 320f);
        path.closePath();

        // Colour comes from the inherited getPaint(); the one fill below paints both subpaths
        // together.
        Paint p = getPaint();
        g.setPaint(p);
        g.fill(path);
    }

    private void drawGearShadow(Graphics2D g) {
        // This composite replaces the one set in drawGearWithAlpha before anything is filled, so
        // the gear is drawn at 0.99 times the captured alpha; with alpha 0.5 that is 0.495.
        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, .99f * alpha));

        AffineTransform at = g.getTransform();
        // The matrix is the identity, so coordinates stay in design units; the save and restore
        // keep any change here local to this method.
        g.transform(new AffineTransform(1.0000f, 0.0000f,
                0.0000f, 1.0000f, 00f, 00f));
        drawGearOutline(g);
        g.setTransform(at);
    }

    private void drawGearWithAlpha(Graphics2D g) {
        // Installs the captured alpha as a SRC_OVER composite; drawGearShadow overwrites it before
        // the fill.
        g.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, 1f * alpha));
        AffineTransform at = g.getTransform();
        g.transform(new AffineTransform(1.0000f, 0.0000f,
                0.0000f, 1.0000f, -0f, -0f));
        drawGearShadow(g);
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
     * Target size in pixels, both 0 until setSize is called; getIconWidth and getIconHeight report
     * these values.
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

    /**
     * Only stores the size; it takes effect on the next paintContent.
     */
    @Override
    public void setSize(final Dimension d) {
        this.width = d.width;
        this.height = d.height;
    }

    @Override
    public void paintContent(final Component c, final Graphics g,
            final int x, final int y) {
        // Drawing on a copy keeps the translate, scale, hint and composite changes away from the
        // caller's Graphics; dispose releases the copy.
        Graphics2D gg = (Graphics2D) g.create();
        gg.translate(x, y);

        // One factor for both axes keeps the gear round: for a 16 by 24 area, min(16/512, 24/512)
        // = 0.03125, so the gear is 16 by 16 at the top-left of the area. A zero width or height
        // gives scale 0 and nothing visible.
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
