/*
 * Paints one filled arrow path whose tip points down, defined in a reference space 512 units high,
 * into the icon area set by setSize. paintContent copies the Graphics, moves it to x, y, scales by
 * height / 512, shifts left and calls paintShape. paintShape takes over any SRC_OVER alpha from
 * the current composite and goes through drawWithAlpha and drawArrowBody to drawArrowHead, which
 * fills with getPaint. width and height are 0 until setSize runs, so before that the icon reports
 * zero size and draws nothing visible.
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

public class TaxAmountArrowDownIcon extends ColorShadowIcon {

    private static final Logger logger=Logger.getLogger(TaxAmountArrowDownIcon.class.getName());

    /**
     * Reset on each paintShape call so an alpha from a previous call is not reused when the
     * composite is not SRC_OVER.
     */
    private float alpha = 1.0f;
    int width;
    int height;

    public void paintShape(Graphics2D g2d) {
        // Set rendering hints
        g2d.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON
        );

        // Reset the alpha
        alpha=1.0f;

        // Check for existing alpha composite
        Composite oldComp = g2d.getComposite();
        // For example a SRC_OVER composite at 0.5 draws the arrow half transparent, while any
        // other composite leaves alpha at 1.
        if (oldComp instanceof AlphaComposite) {
            AlphaComposite ac = (AlphaComposite) oldComp;
            if (ac.getRule() == AlphaComposite.SRC_OVER) {
                alpha = ac.getAlpha();
            }
        }
        // Save the current transform
        AffineTransform at=g2d.getTransform();
        // Draw the icon with the inherited alpha
        drawWithAlpha(g2d);

        // Restore the transform
        g2d.setTransform(at);
    }
    private void drawArrowHead(Graphics2D g2d) {

        // Create the GeneralPath
        GeneralPath path = new GeneralPath();

        // The closed path spans x 176 to 336 and y 96 to 416, with the tip at (256, 416).
        path.moveTo(336.0F, 336.0F);
        path.curveTo(336.0F, 327.16F, 328.84F, 320.0F, 320.0F, 320.0F);
        path.curveTo(315.58F, 320.0F, 311.58F, 321.79F, 308.68F, 324.69F);
        path.lineTo(272.0F, 361.37F);
        path.lineTo(272.0F, 112.0F);
        path.curveTo(272.0F, 103.16F, 264.84F, 96.0F, 256.0F, 96.0F);
        path.curveTo(247.16F, 96.0F, 240.0F, 103.16F, 240.0F, 112.0F);
        path.lineTo(240.0F, 361.37F);
        path.lineTo(203.32F, 324.69F);
        path.curveTo(200.42001F, 321.79F, 196.42001F, 320.0F, 192.0F, 320.0F);
        path.curveTo(183.16F, 320.0F, 176.0F, 327.16F, 176.0F, 336.0F);
        path.curveTo(176.0F, 340.42F, 177.79F, 344.42F, 180.69F, 347.32F);
        path.lineTo(244.68001F, 411.31F);
        path.curveTo(247.58F, 414.21F, 251.58F, 416.0F, 256.0F, 416.0F);
        path.curveTo(260.42F, 416.0F, 264.42F, 414.21F, 267.32F, 411.31F);
        path.lineTo(331.31F, 347.32F);
        path.curveTo(334.21F, 344.42F, 336.0F, 340.42F, 336.0F, 336.0F);
        path.closePath();
        g2d.setPaint(getPaint());
        g2d.fill(path);

    }

    private void drawArrowBody(Graphics2D g2d) {

        AffineTransform at = g2d.getTransform();
        // An identity matrix, so the transform stays the same; restoring afterwards keeps drawing
        // changes away from the caller.
        g2d.transform(new AffineTransform(1F,0F,0F,1F,0F,0F));
        drawArrowHead(g2d);
        g2d.setTransform(at);

    }

    private void drawWithAlpha(Graphics2D g2d) {
        // Apply combined alpha (base alpha * inherited alpha)
        float baseAlpha = 1.0f;
        float combinedAlpha = baseAlpha * alpha;
        // Left on g2d; paintContent passes a copy that is disposed, so the caller's composite is
        // untouched.
        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, combinedAlpha));

        // Get current transform
        AffineTransform oldTransform = g2d.getTransform();
        AffineTransform newTransform = new AffineTransform(1F,0F,0F,1F,-0F,-0F);
        g2d.transform(newTransform);

        // Draw the arrow
        drawArrowBody(g2d);

        // Restore the original transform
        g2d.setTransform(oldTransform);

    }

    public int getNaturalWidth() {
        return 160;
    }

    public int getNaturalHeight() {
        return 512;
    }
    public int getReferenceHeight() { return 512; }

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
        this.width = dimension.width;
        this.height = dimension.height;
    }

    @Override
    public void paintContent(Component c, Graphics g, int x, int y) {
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.translate(x, y);
        // Scale to the icon height and center the narrow shape horizontally
        double scale = (double) height / getReferenceHeight();
        // Only height sets the scale: at height 16 it is 0.03125 and the 320-unit path is 10
        // pixels tall.
        g2d.scale(scale,scale);
        // (512 - 160) / 4 is integer 88, applied in scaled units, so at height 16 the drawing
        // moves 2.75 pixels left.
        g2d.translate(-(getNaturalHeight()-getNaturalWidth())/4, 0);
        paintShape(g2d);
        g2d.dispose();
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(10,16);
    }

}
