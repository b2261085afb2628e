/*
 * Paints one filled arrow path, defined in a reference space 512 units high, into the icon area
 * set by setSize. paintContent works on a copy of the Graphics: it moves to x, y, scales by height
 * / 512, shifts left, then calls paintShape. paintShape picks up any SRC_OVER alpha already on the
 * graphics and passes it through drawWithAlpha and drawArrowBody to drawArrowHead, which fills the
 * path with the paint from getPaint. Until setSize is called, width and height stay 0, so the icon
 * reports zero size and paints at scale 0.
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

public class ArrowUpIcon extends ColorShadowIcon {

    private static final Logger logger=Logger.getLogger(ArrowUpIcon.class.getName());

    /**
     * Reset to 1 at the start of every paintShape call, so a value from an earlier call never
     * carries over when the current composite is not SRC_OVER.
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
        // Only a SRC_OVER AlphaComposite passes its alpha on; for example SRC_OVER at 0.5 draws
        // the arrow half transparent, while any other composite leaves it opaque.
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

        // The closed path spans x 176 to 336 and y 96 to 416 in reference units, with the tip at
        // (256, 96).
        path.moveTo(331.29F, 164.66F);
        path.lineTo(267.34F, 100.71001F);
        path.curveTo(264.44F, 97.8F, 260.43F, 96.0F, 256.0F, 96.0F);
        path.curveTo(251.57F, 96.0F, 247.56F, 97.8F, 244.66F, 100.71F);
        path.lineTo(180.71F, 164.66F);
        path.curveTo(177.8F, 167.56F, 176.0F, 171.57F, 176.0F, 176.0F);
        path.curveTo(176.0F, 184.84F, 183.16F, 192.0F, 192.0F, 192.0F);
        path.curveTo(196.43F, 192.0F, 200.44F, 190.2F, 203.34F, 187.29F);
        path.lineTo(240.0F, 150.62F);
        path.lineTo(240.0F, 400.0F);
        path.curveTo(240.0F, 408.84F, 247.16F, 416.0F, 256.0F, 416.0F);
        path.curveTo(264.84F, 416.0F, 272.0F, 408.84F, 272.0F, 400.0F);
        path.lineTo(272.0F, 150.62F);
        path.lineTo(308.66F, 187.28F);
        path.curveTo(311.56F, 190.19F, 315.57F, 191.99F, 320.0F, 191.99F);
        path.curveTo(328.84F, 191.99F, 336.0F, 184.83F, 336.0F, 175.99F);
        path.curveTo(336.0F, 171.57F, 334.2F, 167.56F, 331.29F, 164.66F);
        path.closePath();
        g2d.setPaint(getPaint());
        g2d.fill(path);

    }
    private void drawArrowBody(Graphics2D g2d) {

        AffineTransform at = g2d.getTransform();
        // This matrix is the identity, so the transform is unchanged; the save and restore around
        // the call keep any change made while drawing from reaching the caller.
        g2d.transform(new AffineTransform(1F,0F,0F,1F,0F,0F));
        drawArrowHead(g2d);
        g2d.setTransform(at);

    }
    private void drawWithAlpha(Graphics2D g2d) {
        // Apply combined alpha (base alpha * inherited alpha)
        float baseAlpha = 1.0f;
        float combinedAlpha = baseAlpha * alpha;
        // The composite is not restored here; in paintContent the g2d is a copy that is disposed
        // afterwards, so the caller's Graphics keeps its own composite.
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
        // For height 16 the scale is 16 / 512 = 0.03125, so the 320-unit tall path ends up 10
        // pixels tall; width plays no part in the scale.
        g2d.scale(scale,scale);
        // (512 - 160) / 4 is integer division giving 88, and it is applied after scaling, so at
        // height 16 the drawing moves 88 * 0.03125 = 2.75 pixels left.
        g2d.translate(-(getNaturalHeight()-getNaturalWidth())/4, 0);
        paintShape(g2d);
        g2d.dispose();
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(10,16);
    }

}
