/*
 * Draws a house as two filled paths on a 512-unit square grid, scaled to the size that setSize
 * last gave.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

/**
 * A house on a 512x512 design grid: a roof triangle over a body with a door cut out.
 */
public class HomeIcon extends ColorShadowIcon {

    /**
     * Both stay 0 until setSize is called, so the icon reports size 0 and paints at scale 0.
     */
    int width;
    int height;

    public int getDesignWidth() {
        return 512;
    }

    public int getDesignHeight() {
        return 512;
    }

    private void drawShape(Graphics2D g2d) {
        // The roof is a band shaped like an inverted V: out from the apex at 256,32 to the eaves
        // at y 240, then back in through 256,96.
        GeneralPath roof = new GeneralPath();
        roof.moveTo(256f, 32f);
        roof.lineTo(480f, 240f);
        roof.lineTo(416f, 240f);
        roof.lineTo(256f, 96f);
        roof.lineTo(96f, 240f);
        roof.lineTo(32f, 240f);
        roof.closePath();
        g2d.fill(roof);
        GeneralPath body = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
        body.moveTo(256f, 128f);
        body.lineTo(400f, 256f);
        body.lineTo(400f, 480f);
        body.lineTo(112f, 480f);
        body.lineTo(112f, 256f);
        body.closePath();
        // The door is left open by the even-odd rule.
        body.append(new Rectangle2D.Float(216f, 336f, 80f, 144f), false);
        g2d.fill(body);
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
        width = size.width;
        height = size.height;
    }

    @Override
    public void paintContent(Component destination, Graphics graphics, int x, int y) {
        // Works on a copy, so the hint, translate and scale do not reach the caller's Graphics.
        // The copy is disposed at the end.
        Graphics2D g2d = (Graphics2D) graphics.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        // One scale factor for both axes keeps the house square. At 16x16 it is 16/512 = 0.03125,
        // and 32x16 gives the same, leaving blank space on the right.
        double scaling = Math.min(width / (double) getDesignWidth(), height / (double) getDesignHeight());
        g2d.scale(scaling, scaling);
        g2d.setPaint(getPaint());
        drawShape(g2d);
        g2d.dispose();
    }

    @Override
    public Dimension getPreferredSize() {
        // Stays 16x16 whatever size setSize has given.
        return new Dimension(16, 16);
    }
}
