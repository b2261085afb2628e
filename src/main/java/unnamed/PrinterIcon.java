/*
 * Draws a printer-like outline with inner blocks in a 1024 by 1024 design space, scaled to the
 * size given to setSize. paintContent copies the graphics, translates and scales it, and calls
 * drawIcon. drawIcon carries the alpha of a current SRC_OVER AlphaComposite through the alpha
 * field into drawWithAlpha. drawWithAlpha calls drawParts, which draws the body path first and
 * then four rectangles. Only drawBody sets the paint, so the rectangles depend on running after
 * it.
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

public class PrinterIcon extends ColorShadowIcon {
    private float alpha;

    private static final Logger LOGGER = Logger.getLogger(PrinterIcon.class.getName());

    public PrinterIcon() {
        alpha = 1f;
    }

    public void drawIcon(Graphics2D g2d) {
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // Full opacity unless g2d holds a SRC_OVER AlphaComposite. For example, SRC_OVER at 0.25
        // draws every part at 25 percent.
        alpha = 1f;
        Composite comp = g2d.getComposite();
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

    private void drawBody(Graphics2D g2d) {
        // The first subpath is a rounded rectangle spanning x 192..832 and y 256..768, with
        // 64-unit corner radii, traced counterclockwise on screen. Its bottom edge steps up to y
        // 704 over x 384..416 and 608..640.
        GeneralPath shape = new GeneralPath();
        shape.moveTo(768, 256); // M 768 256
        shape.lineTo(256, 256); // L 256 256
        shape.curveTo(220.7f, 256, 192, 284.7f, 192, 320); // C 220.7 256 192 284.7 192 320
        shape.lineTo(192, 704); // L 192 704
        shape.curveTo(192, 739.3f, 220.7f, 768, 256, 768); // C 192 739.3 220.7 768 256 768
        shape.lineTo(352, 768); // L 352 768
        shape.curveTo(369.7f, 768, 384, 753.7f, 384, 736); // C 369.7 768 384 753.7 384 736
        shape.lineTo(384, 704); // L 384 704
        shape.lineTo(416, 704); // L 416 704
        shape.lineTo(416, 736); // L 416 736
        shape.curveTo(416, 753.7f, 430.3f, 768, 448, 768); // C 416 753.7 430.3 768 448 768
        shape.lineTo(576, 768); // L 576 768
        shape.curveTo(593.7f, 768, 608, 753.7f, 608, 736); // C 593.7 768 608 753.7 608 736
        shape.lineTo(608, 704); // L 608 704
        shape.lineTo(640, 704); // L 640 704
        shape.lineTo(640, 736); // L 640 736
        shape.curveTo(640, 753.7f, 654.3f, 768, 672, 768); // C 640 753.7 654.3 768 672 768
        shape.lineTo(768, 768); // L 768 768
        shape.curveTo(803.3f, 768, 832, 739.3f, 832, 704); // C 803.3 768 832 739.3 832 704
        shape.lineTo(832, 320); // L 832 320
        shape.curveTo(832, 284.7f, 803.3f, 256, 768, 256); // C 832 284.7 803.3 256 768 256
        shape.closePath(); // Z
        // A clockwise rounded rectangle spanning x 256..768 and y 320..704. Its direction is
        // opposite to the outer one, so the non-zero winding rule makes it a hole and leaves a
        // frame 64 units thick. The hole's lower edge rises to y 640 over x 320..480 and 544..704,
        // thickening the frame there.
        shape.moveTo(768, 688); // M 768 688
        shape.curveTo(768, 696.8f, 760.8f, 704, 752, 704); // C 768 696.8 760.8 704 752 704
        shape.lineTo(704, 704); // L 704 704
        shape.lineTo(704, 672); // L 704 672
        shape.curveTo(704, 654.3f, 689.7f, 640, 672, 640); // C 704 654.3 689.7 640 672 640
        shape.lineTo(576, 640); // L 576 640
        shape.curveTo(558.3f, 640, 544, 654.3f, 544, 672); // C 558.3 640 544 654.3 544 672
        shape.lineTo(544, 704); // L 544 704
        shape.lineTo(480, 704); // L 480 704
        shape.lineTo(480, 672); // L 480 672
        shape.curveTo(480, 654.3f, 465.7f, 640, 448, 640); // C 480 654.3 465.7 640 448 640
        shape.lineTo(352, 640); // L 352 640
        shape.curveTo(334.3f, 640, 320, 654.3f, 320, 672); // C 334.3 640 320 654.3 320 672
        shape.lineTo(320, 704); // L 320 704
        shape.lineTo(272, 704); // L 272 704
        shape.curveTo(263.2f, 704, 256, 696.8f, 256, 688); // C 263.2 704 256 696.8 256 688
        shape.lineTo(256, 336); // L 256 336
        shape.curveTo(256, 327.2f, 263.2f, 320, 272, 320); // C 256 327.2 263.2 320 272 320
        shape.lineTo(752, 320); // L 752 320
        shape.curveTo(760.8f, 320, 768, 327.2f, 768, 336); // C 760.8 320 768 327.2 768 336
        shape.lineTo(768, 688); // L 768 688
        shape.closePath(); // Z
        // A counterclockwise square at x 320..480, y 384..576 inside the hole, so it is filled
        // again. The clockwise square at x 352..448, y 416..544 cancels it, leaving a border 32
        // units wide.
        shape.moveTo(320, 576); // M 320 576
        shape.lineTo(480, 576); // L 480 576
        shape.lineTo(480, 384); // L 480 384
        shape.lineTo(320, 384); // L 320 384
        shape.lineTo(320, 576); // L 320 576
        shape.closePath(); // Z
        shape.moveTo(352, 416); // M 352 416
        shape.lineTo(448, 416); // L 448 416
        shape.lineTo(448, 544); // L 448 544
        shape.lineTo(352, 544); // L 352 544
        shape.lineTo(352, 416); // L 352 416
        shape.closePath(); // Z
        // This paint stays on g2d and is reused by the four rectangle methods that drawParts calls
        // next.
        g2d.setPaint(getPaint());
        g2d.fill(shape);
    }

    private void drawRightSlot(Graphics2D g2d) {
        // Each rectangle lies inside the body's hole (x 256..768, y 320..704) and is filled with
        // the paint left by drawBody.
        g2d.fill(new Rectangle2D.Double(512, 384, 96, 32)); //M 608 384 L 608 416 L 512 416 L 512 384 z
    }

    private void drawWideBar(Graphics2D g2d) {
        g2d.fill(new Rectangle2D.Double(512, 512, 160, 32)); //M 672 512 L 672 544 L 512 544 L 512 512 z
    }

    private void drawSmallKey(Graphics2D g2d) {
        g2d.fill(new Rectangle2D.Double(512, 448, 64, 32)); //M 576 448 L 576 480 L 512 480 L 512 448 z
    }

    private void drawRightBar(Graphics2D g2d) {
        g2d.fill(new Rectangle2D.Double(608, 448, 96, 32)); //M 704 448 L 704 480 L 608 480 L 608 448 z
    }

    /**
     * drawBody must stay first, because it is the only step that sets the paint.
     */
    private void drawParts(Graphics2D g2d) {
        AffineTransform t;

        t = g2d.getTransform();
        g2d.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        drawBody(g2d);
        g2d.setTransform(t);

        t = g2d.getTransform();
        g2d.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        drawRightSlot(g2d);
        g2d.setTransform(t);

        t = g2d.getTransform();
        g2d.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        drawWideBar(g2d);
        g2d.setTransform(t);

        t = g2d.getTransform();
        g2d.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        drawSmallKey(g2d);
        g2d.setTransform(t);

        t = g2d.getTransform();
        g2d.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        drawRightBar(g2d);
        g2d.setTransform(t);
    }

    private void drawWithAlpha(Graphics2D g2d) {
        // Replaces the composite on g2d with SRC_OVER at the alpha read in drawIcon.
        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * alpha));
        AffineTransform t;

        t = g2d.getTransform();
        g2d.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
        drawParts(g2d);
        g2d.setTransform(t);
    }

    public int getDesignWidth() {
        return 1024;
    }

    public int getDesignHeight() {
        return 1024;
    }

    int width; int height;
    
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
        // A 16x16 size gives 16/1024 = 0.015625, so the 640-unit-wide body becomes 10 pixels.
        // Width and height stay 0 until setSize runs, and then the scale is 0.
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
