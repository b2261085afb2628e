/*
 * Paints a drawing made of four filled paths in a 512 by 512 reference square, scaled uniformly to
 * fit the size given by setSize. paintContent copies the Graphics, moves it to x, y, scales it and
 * calls paintShape, which reads any SRC_OVER alpha and hands off to drawWithAlpha and then
 * drawComposed. drawComposed fills drawPanel's path first, then drawLayers fills the outer frame,
 * the top bar and the bottom bar. drawPanel is the only method that sets the paint, so every later
 * fill relies on it running first.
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

public class FolderIcon extends ColorShadowIcon {

    private static final Logger logger=Logger.getLogger(FolderIcon.class.getName());

    /**
     * Reset to 1 at the start of each paintShape call, so an alpha read on an earlier call cannot
     * leak into a call whose composite is not SRC_OVER.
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
        // A composite that is not an AlphaComposite, or one with another rule, leaves alpha at 1
        // and the drawing fully opaque.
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
    private void drawPanel(Graphics2D g2d) {

        // Create the GeneralPath
        GeneralPath path = new GeneralPath();

        // The panel is an L-shaped band 32 units thick along the top (y 64 to 96) and the left (x
        // 64 to 96), ending at x 352 and y 256, and does not reach the frame, which starts at x
        // 128, y 128.
        path.moveTo(96.0F, 96.0F);
        path.lineTo(352.0F, 96.0F);
        path.lineTo(352.0F, 80.0F);
        path.curveTo(352.0F, 71.16F, 344.84F, 64.0F, 336.0F, 64.0F);
        path.lineTo(80.0F, 64.0F);
        path.curveTo(71.16F, 64.0F, 64.0F, 71.16F, 64.0F, 80.0F);
        path.lineTo(64.0F, 240.0F);
        path.curveTo(64.0F, 248.84F, 71.16F, 256.0F, 80.0F, 256.0F);
        path.lineTo(96.0F, 256.0F);
        path.lineTo(96.0F, 96.0F);
        path.closePath();
        // The paint stays set on g2d, and drawOuterFrame, drawTopBar and drawBottomBar fill
        // without setting their own.
        g2d.setPaint(getPaint());
        g2d.fill(path);

    }
    private void drawOuterFrame(Graphics2D g2d) {

        // Create the GeneralPath
        GeneralPath path = new GeneralPath();

        // First subpath
        path.moveTo(432.0F, 128.0F);
        path.lineTo(144.0F, 128.0F);
        path.curveTo(135.16F, 128.0F, 128.0F, 135.16F, 128.0F, 144.0F);
        path.lineTo(128.0F, 336.0F);
        path.curveTo(128.0F, 344.84F, 135.16F, 352.0F, 144.0F, 352.0F);
        path.lineTo(265.38F, 352.0F);
        path.lineTo(356.69F, 443.31F);
        path.curveTo(359.59F, 446.21F, 363.59F, 448.0F, 368.01F, 448.0F);
        path.curveTo(376.85F, 448.0F, 384.01F, 440.84F, 384.01F, 432.0F);
        path.lineTo(384.01F, 352.0F);
        path.lineTo(432.01F, 352.0F);
        path.curveTo(440.85F, 352.0F, 448.01F, 344.84F, 448.01F, 336.0F);
        path.lineTo(448.01F, 144.0F);
        path.curveTo(448.0F, 135.16F, 440.84F, 128.0F, 432.0F, 128.0F);
        path.closePath();

        // Second subpath
        path.moveTo(368.0F, 320.0F);
        path.curveTo(359.16F, 320.0F, 352.0F, 327.16F, 352.0F, 336.0F);
        path.lineTo(352.0F, 393.38F);
        path.lineTo(283.32F, 324.7F);
        path.curveTo(280.42F, 321.80002F, 276.42F, 320.01F, 272.0F, 320.01F);
        path.lineTo(160.0F, 320.01F);
        path.lineTo(160.0F, 160.0F);
        path.lineTo(416.0F, 160.0F);
        path.lineTo(416.0F, 320.0F);
        path.lineTo(368.0F, 320.0F);
        path.closePath();

        g2d.fill(path);

    }
    private void drawTopBar(Graphics2D g2d) {

        // Create the GeneralPath
        GeneralPath path = new GeneralPath();

        // Draw the individual shapes
        path.moveTo(368.0F, 192.0F);
        path.lineTo(208.0F, 192.0F);
        path.curveTo(199.16F, 192.0F, 192.0F, 199.16F, 192.0F, 208.0F);
        path.curveTo(192.0F, 216.84F, 199.16F, 224.0F, 208.0F, 224.0F);
        path.lineTo(368.0F, 224.0F);
        path.curveTo(376.84F, 224.0F, 384.0F, 216.84F, 384.0F, 208.0F);
        path.curveTo(384.0F, 199.16F, 376.84F, 192.0F, 368.0F, 192.0F);
        path.closePath();

        g2d.fill(path);

    }
    private void drawBottomBar(Graphics2D g2d) {

        // Create the GeneralPath
        GeneralPath path = new GeneralPath();

        // Draw the individual shapes
        path.moveTo(368.0F, 256.0F);
        path.lineTo(208.0F, 256.0F);
        path.curveTo(199.16F, 256.0F, 192.0F, 263.16F, 192.0F, 272.0F);
        path.curveTo(192.0F, 280.84F, 199.16F, 288.0F, 208.0F, 288.0F);
        path.lineTo(368.0F, 288.0F);
        path.curveTo(376.84F, 288.0F, 384.0F, 280.84F, 384.0F, 272.0F);
        path.curveTo(384.0F, 263.16F, 376.84F, 256.0F, 368.0F, 256.0F);
        path.closePath();

        g2d.fill(path);

    }
    private void drawLayers(Graphics2D g2d) {

        AffineTransform at = g2d.getTransform();
        // The identity matrix leaves the transform as it was; each save and restore pair keeps one
        // layer's drawing from changing the transform of the next.
        g2d.transform(new AffineTransform(1F,0F,0F,1F,0F,0F));
        drawOuterFrame(g2d);
        g2d.setTransform(at);

        at = g2d.getTransform();
        g2d.transform(new AffineTransform(1F,0F,0F,1F,0F,0F));
        drawTopBar(g2d);
        g2d.setTransform(at);

        at = g2d.getTransform();
        g2d.transform(new AffineTransform(1F,0F,0F,1F,0F,0F));
        drawBottomBar(g2d);
        g2d.setTransform(at);

    }
    private void drawComposed(Graphics2D g2d) {

        AffineTransform at = g2d.getTransform();
        g2d.transform(new AffineTransform(1F,0F,0F,1F,0F,0F));
        // Must run before drawLayers, or the frame and bars would be filled with whatever paint
        // g2d held beforehand.
        drawPanel(g2d);
        g2d.setTransform(at);

        at = g2d.getTransform();
        g2d.transform(new AffineTransform(1F,0F,0F,1F,0F,0F));
        drawLayers(g2d);
        g2d.setTransform(at);

    }
    private void drawWithAlpha(Graphics2D g2d) {
        // Apply combined alpha (base alpha * inherited alpha)
        float baseAlpha = 1.0f;
        float combinedAlpha = baseAlpha * alpha;
        // The composite stays on g2d after this method; paintContent disposes that copy, so the
        // caller's Graphics is not affected.
        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, combinedAlpha));

        // Get current transform
        AffineTransform oldTransform = g2d.getTransform();
        AffineTransform newTransform = new AffineTransform(1F,0F,0F,1F,-0F,-0F);
        g2d.transform(newTransform);

        // Draw the shapes
        drawComposed(g2d);

        // Restore the original transform
        g2d.setTransform(oldTransform);

    }

    public int getNaturalWidth() {
        return 512;
    }

    public int getNaturalHeight() {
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
    public void setSize(Dimension dimension) {
        this.width = dimension.width;
        this.height = dimension.height;
    }

    @Override
    public void paintContent(Component c, Graphics g, int x, int y) {
        Graphics2D g2d = (Graphics2D) g.create();
        // Apply translation for offset
        g2d.translate(x, y);
        // Taking the smaller ratio keeps the square drawing undistorted: a 32 by 16 area gives
        // min(0.0625, 0.03125) = 0.03125, so the drawing is 16 pixels square at the left edge,
        // with no centering; a zero width or height gives scale 0.
        double scale = Math.min((double) width / getNaturalWidth(), (double) height / getNaturalHeight());
        // Apply scaling to fit the icon within the bounds of its natural size
        g2d.scale(scale,scale);
        paintShape(g2d);
        g2d.dispose();
    }

    @Override
    public Dimension getPreferredSize() {
        // Fixed regardless of the size set through setSize.
        return new Dimension(16,16);
    }

}
