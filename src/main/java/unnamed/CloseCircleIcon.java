/*
 * Draws a ring with an X-shaped cross inside it, defined in a 512 by 512 design space and scaled
 * to the size given to setSize. paintContent works on a copy of the graphics, moves it to x,y,
 * scales it uniformly and calls drawIcon. drawIcon keeps the alpha of a SRC_OVER AlphaComposite
 * already on the graphics, and drawWithAlpha reapplies it. Nested draw methods then reach drawRing
 * and drawCross, each call wrapped in a save, identity transform and restore. The alpha field
 * carries the opacity from drawIcon to drawWithAlpha.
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

public class CloseCircleIcon extends ColorShadowIcon {
    /**
     * Reset to 1 at the start of every drawIcon call before the composite is read, so a value from
     * an earlier paint does not carry over.
     */
    private float alpha;

    private static final Logger LOGGER = Logger.getLogger(CloseCircleIcon.class.getName());

    public CloseCircleIcon() {
        alpha = 1f;
    }

    /**
     * Expects g2d already scaled to the 512 design space. Only the transform is put back
     * afterwards; the antialiasing hint, composite and paint set while drawing stay on g2d.
     */
    public void drawIcon(Graphics2D g2d) {
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        alpha = 1f;
        Composite comp = g2d.getComposite();
        // Only a SRC_OVER AlphaComposite passes its alpha through. For example, SRC_OVER at 0.5
        // gives alpha 0.5. DST_OVER at 0.5, or a composite that is not an AlphaComposite, leaves
        // alpha at 1, and the icon is then drawn opaque with SRC_OVER.
        if (comp instanceof AlphaComposite) {
            AlphaComposite ac = (AlphaComposite) comp;
            if (ac.getRule() == AlphaComposite.SRC_OVER) {
                alpha = ac.getAlpha();
            }
        }

        AffineTransform t = g2d.getTransform();
        drawWithAlpha(g2d);
        g2d.setTransform(t);
    }

    private void drawLayerOne(Graphics2D g2d) {
    }

    private void drawLayerTwo(Graphics2D g2d) {
    }

    private void drawLayerThree(Graphics2D g2d) {
    }

    private void drawLayerFour(Graphics2D g2d) {
    }

    private void drawLayerFive(Graphics2D g2d) {
    }

    private void drawLayerSix(Graphics2D g2d) {
    }

    private void drawLayerSeven(Graphics2D g2d) {
    }

    private void drawRing(Graphics2D g2d) {
        // Two circles centered at (256,256). The first has radius 192 (64..448) and is traced top,
        // right, bottom, left. The second has radius 224 (32..480) and is traced top, left,
        // bottom, right. Because they run in opposite directions, GeneralPath's default non-zero
        // winding rule leaves the inner disc unfilled, giving a ring 32 units wide.
        GeneralPath shape = new GeneralPath();
        shape.moveTo(256, 64); // M 256 64
        shape.curveTo(361.9f, 64, 448, 150.1f, 448, 256); // C 361.9 64 448 150.1 448 256
        shape.curveTo(448, 361.9f, 361.9f, 448, 256, 448); // C 448 361.9 361.9 448 256 448
        shape.curveTo(150.1f, 448, 64, 361.9f, 64, 256); // C 150.1 448 64 361.9 64 256
        shape.curveTo(64, 150.1f, 150.1f, 64, 256, 64); // C 64 150.1 150.1 64 256 64
        shape.moveTo(256, 32); // M 256 32
        shape.curveTo(132.3f, 32, 32, 132.3f, 32, 256); // C 132.3 32 32 132.3 32 256
        shape.curveTo(32, 379.7f, 132.3f, 480, 256, 480); // C 32 379.7 132.3 480 256 480
        shape.curveTo(379.7f, 480, 480, 379.7f, 480, 256); // C 379.7 480 480 379.7 480 256
        shape.curveTo(480, 132.3f, 379.7f, 32, 256, 32); // C 480 132.3 379.7 32 256 32
        shape.lineTo(256, 32); // L 256 32
        shape.closePath(); // Z
        g2d.setPaint(getPaint());
        g2d.fill(shape);
    }

    private void drawCross(Graphics2D g2d) {
        // A 12-point polygon forming an X centered at (256,256), made of two bars about 64 units
        // wide at 45 degrees, reaching from 137.4 to 374.6 on each axis. Its farthest corner lies
        // about 140 units from the center, inside the ring's 192 inner radius.
        GeneralPath shape = new GeneralPath();
        shape.moveTo(374.6, 182.6); // M 374.6 182.6
        shape.lineTo(329.4, 137.4); // L 329.4 137.4
        shape.lineTo(256, 210.8); // L 256 210.8
        shape.lineTo(182.6, 137.4); // L 182.6 137.4
        shape.lineTo(137.4, 182.6); // L 137.4 182.6
        shape.lineTo(210.8, 256); // L 210.8 256
        shape.lineTo(137.4, 329.4); // L 137.4 329.4
        shape.lineTo(182.6, 374.6); // L 182.6 374.6
        shape.lineTo(256, 301.2); // L 256 301.2
        shape.lineTo(329.4, 374.6); // L 329.4 374.6
        shape.lineTo(374.6, 329.4); // L 374.6 329.4
        shape.lineTo(301.2, 256); // L 301.2 256
        shape.closePath(); // Z
        // Uses whatever paint is current, which is the one drawRing set just before, so drawRing
        // must stay first in drawRingAndCross.
        g2d.fill(shape);
    }

    /**
     * Each step saves the transform, applies the identity matrix, draws and restores. This keeps a
     * transform change inside one shape from shifting the next.
     */
    private void drawRingAndCross(Graphics2D g2d) {
        AffineTransform t;

        t = g2d.getTransform();
        g2d.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        drawRing(g2d);
        g2d.setTransform(t);

        t = g2d.getTransform();
        g2d.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        drawCross(g2d);
        g2d.setTransform(t);
    }

    private void drawLayerEight(Graphics2D g2d) {
    }

    private void drawCloseLayers(Graphics2D g2d) {
        AffineTransform t;

        t = g2d.getTransform();
        g2d.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        drawLayerTwo(g2d);
        g2d.setTransform(t);

        t = g2d.getTransform();
        g2d.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        drawLayerThree(g2d);
        g2d.setTransform(t);

        t = g2d.getTransform();
        g2d.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        drawLayerFour(g2d);
        g2d.setTransform(t);

        t = g2d.getTransform();
        g2d.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        drawLayerFive(g2d);
        g2d.setTransform(t);

        t = g2d.getTransform();
        g2d.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        drawLayerSix(g2d);
        g2d.setTransform(t);

        t = g2d.getTransform();
        g2d.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        drawLayerSeven(g2d);
        g2d.setTransform(t);

        t = g2d.getTransform();
        g2d.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        drawRingAndCross(g2d);
        g2d.setTransform(t);

        t = g2d.getTransform();
        g2d.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        drawLayerEight(g2d);
        g2d.setTransform(t);
    }

    private void drawCloseBase(Graphics2D g2d) {
        AffineTransform t;

        t = g2d.getTransform();
        g2d.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        drawLayerOne(g2d);
        g2d.setTransform(t);

        t = g2d.getTransform();
        g2d.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        drawCloseLayers(g2d);
        g2d.setTransform(t);
    }

    private void drawWithAlpha(Graphics2D g2d) {
        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * alpha));
        AffineTransform t;

        t = g2d.getTransform();
        g2d.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -0.0f, -0.0f));
        drawCloseBase(g2d);
        g2d.setTransform(t);
    }

    /**
     * paintContent divides the icon size by these values to get its scale.
     */
    public int getDesignWidth() {
        return 512;
    }

    public int getDesignHeight() {
        return 512;
    }

    /**
     * Set only by setSize. Both stay 0 until setSize is called, which makes paintContent's scale
     * 0.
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

    @Override
    public void setSize(Dimension size) {
        width = size.width;
        height = size.height;
    }
    
    @Override
    public void paintContent(Component destination, Graphics graphics, int x, int y) {
        Graphics2D g2d = (Graphics2D) graphics.create();
        g2d.translate(x, y);
        // Uniform scale fitted to the smaller side. A 16x16 size gives 16/512 = 0.03125. A 32x16
        // size also gives 0.03125 and draws a 16x16 icon at the left of the 32-wide area, since
        // nothing centers it.
        double scaling = Math.min(width / (double)getDesignWidth(), height / (double) getDesignHeight());
        g2d.scale(scaling, scaling);
        drawIcon(g2d);
        g2d.dispose();
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(16, 16);
    }
}
