/*
 * Paints a horizontal bar with rounded ends, a minus sign, in a 512-unit box scaled to the size
 * from setSize. paintContent makes a translated and scaled copy of the Graphics, render picks up
 * the alpha of an SRC_OVER composite, and drawWithAlpha installs that alpha. drawSegments then
 * runs a fixed sequence of layer calls, each between saving and restoring the transform. The bar
 * itself comes from fillBar, the only layer step that sets a paint and fills a shape.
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

public class MinusIcon extends ColorShadowIcon {

    private static final Logger logger = Logger.getLogger(MinusIcon.class.getName());

    /**
     * Shared between render, which sets it, and drawWithAlpha, which reads it; the default of 1
     * means opaque.
     */
    private float alpha = 1.0f;
    /**
     * Target size in pixels, written only by setSize and 0 until then; both values feed the scale
     * ratio in paintContent.
     */
    int width;
    int height;

    public void render(Graphics2D g2) {
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // Starts opaque each time so that only the composite on this Graphics decides the alpha.
        this.alpha = 1f;
        Composite composite = g2.getComposite();
        if (composite instanceof AlphaComposite) {
            AlphaComposite composite2 = (AlphaComposite) composite;
            // Rule 3 is AlphaComposite.SRC_OVER. For other rules, or a composite that is not an
            // AlphaComposite, the bar is drawn at full opacity.
            if (composite2.getRule() == 3) {
                this.alpha = composite2.getAlpha();
            }
        }

        // The transform is restored after drawing so render leaves the coordinate space as it
        // found it; the new composite stays set.
        AffineTransform at1 = g2.getTransform();
        this.drawWithAlpha(g2);
        g2.setTransform(at1);
    }

    private void fillBar(Graphics2D g2) {
        GeneralPath s;
        s = new GeneralPath();
        // The bar spans x 0 to 512 and y 224 to 288, a height of 64 centred on y 256 in the 512
        // box.
        s.moveTo(480f, 224f);
        s.lineTo(32f, 224f);
        // Each end is a half circle of radius 32 built from two cubic curves. The control points
        // sit 17.673 from the corners, about 0.552 of the radius, so 32 minus 17.673 gives the
        // 14.327 offset.
        s.curveTo(14.327f, 224f, 0f, 238.326f, 0f, 256f);
        s.curveTo(0f, 273.673f, 14.327f, 288f, 32f, 288f);
        s.lineTo(480f, 288f);
        // The right cap mirrors the left one around x 256. It curves from (480,288) out to
        // (512,256) and back to (480,224), which closes the outline at the start point.
        s.curveTo(497.673f, 288f, 512f, 273.673f, 512f, 256f);
        s.curveTo(512f, 238.326f, 497.673f, 224f, 480f, 224f);
        s.closePath();
        // The paint comes from getPaint and stays on the Graphics after this method returns.
        g2.setPaint(this.getPaint());
        g2.fill(s);

    }

    private void drawLayerC(Graphics2D g2) {
    }

    private void drawLayerD(Graphics2D g2) {
    }

    private void drawLayerE(Graphics2D g2) {
    }

    private void drawLayerF(Graphics2D g2) {
    }

    private void drawLayerG(Graphics2D g2) {
    }

    private void drawLayerH(Graphics2D g2) {
    }

    private void drawLayerI(Graphics2D g2) {
    }

    private void drawLayerJ(Graphics2D g2) {
    }

    private void drawLayerK(Graphics2D g2) {
    }

    private void drawLayerL(Graphics2D g2) {
    }

    private void drawLayerM(Graphics2D g2) {
    }

    private void drawLayerN(Graphics2D g2) {
    }

    private void drawLayerO(Graphics2D g2) {
    }

    private void drawLayerP(Graphics2D g2) {
    }

    private void drawLayerQ(Graphics2D g2) {
    }

    private void drawSegments(Graphics2D g2) {
        // Each layer is drawn between a saved and a restored transform, so no layer can shift the
        // ones after it.
        AffineTransform at16 = g2.getTransform();
        g2.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        this.fillBar(g2);
        g2.setTransform(at16);
        AffineTransform at2 = g2.getTransform();
        g2.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        this.drawLayerC(g2);
        g2.setTransform(at2);
        AffineTransform at3 = g2.getTransform();
        g2.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        this.drawLayerD(g2);
        g2.setTransform(at3);
        AffineTransform at4 = g2.getTransform();
        g2.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        this.drawLayerE(g2);
        g2.setTransform(at4);
        AffineTransform at5 = g2.getTransform();
        g2.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        this.drawLayerF(g2);
        g2.setTransform(at5);
        AffineTransform at6 = g2.getTransform();
        g2.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        this.drawLayerG(g2);
        g2.setTransform(at6);
        AffineTransform at7 = g2.getTransform();
        g2.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        this.drawLayerH(g2);
        g2.setTransform(at7);
        AffineTransform at8 = g2.getTransform();
        g2.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        this.drawLayerI(g2);
        g2.setTransform(at8);
        AffineTransform at9 = g2.getTransform();
        g2.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        this.drawLayerJ(g2);
        g2.setTransform(at9);
        AffineTransform at10 = g2.getTransform();
        g2.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        this.drawLayerK(g2);
        g2.setTransform(at10);
        AffineTransform at11 = g2.getTransform();
        g2.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        this.drawLayerL(g2);
        g2.setTransform(at11);
        AffineTransform at12 = g2.getTransform();
        g2.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        this.drawLayerM(g2);
        g2.setTransform(at12);
        AffineTransform at13 = g2.getTransform();
        g2.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        this.drawLayerN(g2);
        g2.setTransform(at13);
        AffineTransform at14 = g2.getTransform();
        g2.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        this.drawLayerO(g2);
        g2.setTransform(at14);
        AffineTransform at15 = g2.getTransform();
        g2.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        this.drawLayerP(g2);
        g2.setTransform(at15);
        AffineTransform at17 = g2.getTransform();
        g2.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        this.drawLayerQ(g2);
        g2.setTransform(at17);
    }

    private void drawWithAlpha(Graphics2D g2) {

        g2.setComposite(AlphaComposite.getInstance(3, 1.0F * this.alpha));
        AffineTransform at = g2.getTransform();
        // The -0.0 offsets compare equal to 0.0, so this is the identity transform and coordinates
        // are unchanged.
        g2.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, -0.0F, -0.0F));
        this.drawSegments(g2);
        g2.setTransform(at);
    }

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
    public void setSize(Dimension d) {
        width = d.width;
        height = d.height;
    }

    @Override
    public void paintContent(Component c, Graphics g, int x, int y) {
        // Working on a copy means the translate, scale and composite set during painting vanish
        // with dispose and never reach the caller's Graphics.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.translate(x, y);

        // Example: a 24×48 size gives 24/512 = 0.046875 and 48/512 = 0.09375. The smaller ratio
        // wins, so the 512 box becomes 24×24 at the top of the area.
        double xRatio = width / (double) getBaseWidth();
        double yRatio = height / (double) getBaseHeight();
        double ratio = Math.min(xRatio, yRatio);
        g2.scale(ratio, ratio);

        render(g2);
        g2.dispose();
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(16, 16);
    }

}
