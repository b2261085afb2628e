/*
 * Draws a vector logo on a 512 by 512 design grid: a rounded-square background, a rounded bar
 * across the lower part, and three white dots on the bar. paintIcon moves to the icon position and
 * scales evenly by the smaller of the width and height ratios, so the shape keeps its proportions.
 * render then takes any SRC_OVER alpha already set on the graphics and draws every shape with it.
 * The pressed flag switches the background to the Minus40 shade of the palette colour, and setSize
 * changes the size that is reported and painted.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

public class RoundedLogoIcon implements Icon {
    private boolean pressed;
    /**
     * Recomputed on each render: 1, unless the incoming composite is an SRC_OVER AlphaComposite.
     */
    private float alpha = 1f;
    /**
     * Starts at the 512 by 512 design size until setSize is called.
     */
    int iconWidth = getDefaultWidth();
    int iconHeight = getDefaultHeight();

    public void render(Graphics2D g2) {
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        alpha = 1f;
        Composite comp = g2.getComposite();
        if (comp instanceof AlphaComposite) {
            AlphaComposite alphaComp = (AlphaComposite) comp;
            // Only SRC_OVER alpha is carried over; under any other rule the shapes draw fully
            // opaque.
            if (alphaComp.getRule() == AlphaComposite.SRC_OVER) {
                alpha = alphaComp.getAlpha();
            }
        }

        AffineTransform saveTransform = g2.getTransform();
        applyAlphaAndDraw(g2);
        g2.setTransform(saveTransform);
    }

    private void drawBackground(Graphics2D g2) {
        /** Background */
        GeneralPath path = new GeneralPath();
        // Corners have radius 64; the curve control points sit 35.2 (0.55 of the radius) from each
        // corner end, which approximates quarter circles.
        path.moveTo(512, 448);
        path.curveTo(512, 483.2f, 483.2f, 512, 448, 512);
        path.lineTo(64, 512);
        path.curveTo(28.8f, 512, 0, 483.2f, 0, 448);
        path.lineTo(0, 64);
        path.curveTo(0, 28.8f, 28.8f, 0, 64, 0);
        path.lineTo(448, 0);
        path.curveTo(483.2f, 0, 512, 28.8f, 512, 64);
        path.lineTo(512, 448);
        path.closePath();

        Color riagBase = ColorPalette.getInstance().getColor(ColorName.riagBlue, ColorShade.Base);
        Color riagBase2 = ColorPalette.getInstance().getColor(ColorName.riagBlue, ColorShade.Minus40);
        g2.setPaint(pressed ? riagBase2 : riagBase);
        g2.fill(path);
    }

    private void drawBar(Graphics2D g2) {
        /** Bar */
        GeneralPath path = new GeneralPath();
        // The bar spans x 64 to 448 and y 320 to 448, with semicircular ends of radius 64 centred
        // at (128, 384) and (384, 384); 35.346 is 0.552 of that radius.
        path.moveTo(384, 320);
        path.lineTo(128, 320);
        path.curveTo(92.654f, 320, 64, 348.654f, 64, 384);
        path.curveTo(64, 419.346f, 92.654f, 448, 128, 448);
        path.lineTo(384, 448);
        path.curveTo(419.346f, 448, 448, 419.346f, 448, 384);
        path.curveTo(448, 348.654f, 419.346f, 320, 384, 320);
        path.closePath();
        g2.setPaint(ColorPalette.getInstance().getColor(ColorName.riagBlue, ColorShade.Minus20));
        g2.fill(path);
    }

    private void drawCenterDot(Graphics2D g2) {
        /** Ellipse */
        Ellipse2D.Double ellipse = new Ellipse2D.Double(224, 352, 64, 64);
        g2.setPaint(new Color(255, 255, 255, 255));
        g2.fill(ellipse);
    }

    private void drawLeftDot(Graphics2D g2) {
        // No paint is set here, so this dot uses the white that drawCenterDot set just before it
        // in drawShapes.
        Ellipse2D.Double ellipse = new Ellipse2D.Double(96, 352, 64, 64);
        g2.fill(ellipse);
    }

    private void drawRightDot(Graphics2D g2) {
        Ellipse2D.Double ellipse = new Ellipse2D.Double(352, 352, 64, 64);
        g2.fill(ellipse);
    }

    private void drawShapes(Graphics2D g2) {
        // Each AffineTransform(1, 0, 0, 1, 0, 0) is the identity, so all shapes share one
        // coordinate space; restoring after each shape keeps one shape's transform from reaching
        // the next.
        AffineTransform oldTransform = g2.getTransform();

        g2.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        drawBackground(g2);
        g2.setTransform(oldTransform);

        oldTransform = g2.getTransform();
        g2.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        drawBar(g2);
        g2.setTransform(oldTransform);

        oldTransform = g2.getTransform();
        g2.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        drawCenterDot(g2);
        g2.setTransform(oldTransform);

        oldTransform = g2.getTransform();
        g2.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        drawLeftDot(g2);
        g2.setTransform(oldTransform);

        oldTransform = g2.getTransform();
        g2.transform(new AffineTransform(1, 0, 0, 1, 0, 0));
        drawRightDot(g2);
        g2.setTransform(oldTransform);
    }

    private void applyAlphaAndDraw(Graphics2D g2) {
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1 * alpha));
        AffineTransform saveTransform = g2.getTransform();
        g2.transform(new AffineTransform(1, 0, 0, 1, -0, -0));
        drawShapes(g2);
        g2.setTransform(saveTransform);
    }

    public int getOffsetX() {
        // Offsets are subtracted after scaling in paintIcon, so they are in design-grid units.
        return 0;
    }

    public int getOffsetY() {
        return 0;
    }

    public int getDefaultWidth() {
        return 512;
    }

    public int getDefaultHeight() {
        return 512;
    }

    public RoundedLogoIcon(boolean pressed) {
        this.pressed = pressed;
    }

    public int getIconHeight() {
        return iconHeight;
    }

    public int getIconWidth() {
        return iconWidth;
    }

    public void setSize(Dimension size) {
        iconWidth = size.width;
        iconHeight = size.height;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.translate(x, y);
        // E.g. a 32 by 48 size gives ratios 0.0625 and 0.09375; the scale is 0.0625, so the logo
        // is drawn 32 by 32 at the top-left of the area.
        double coef1 = (double) iconWidth / (double) getDefaultWidth();
        double coef2 = (double) iconHeight / (double) getDefaultHeight();
        double coef = Math.min(coef1, coef2);
        g2.scale(coef, coef);
        g2.translate(-getOffsetX(), -getOffsetY());
        render(g2);
        g2.dispose();
    }
}
