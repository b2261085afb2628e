/*
 * Draws a page with a folded top-right corner and a three-by-two table cut out of it, using one
 * even-odd path. paintContent scales that 512-unit drawing to the icon size and fills it with the
 * inherited paint.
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
 * Sixth form page on a 512x512 design grid: a page with a folded corner and a table of three rows and two columns cut out.
 */
public class FormPage6Icon extends ColorShadowIcon {

    int width;
    int height;

    public int getDesignWidth() {
        return 512;
    }

    public int getDesignHeight() {
        return 512;
    }

    private void drawShape(Graphics2D g2d) {
        // Even-odd winding turns each appended rectangle, which lies fully inside the page, into a
        // hole without needing a reversed direction.
        GeneralPath page = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
        page.moveTo(80f, 32f);
        page.lineTo(336f, 32f);
        page.lineTo(432f, 128f);
        page.lineTo(432f, 480f);
        page.lineTo(80f, 480f);
        page.closePath();
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 2; col++) {
                // Cells are 104 by 64 on steps of 120 and 88, so column 1 starts at 264 and row 2
                // at 368.
                page.append(new Rectangle2D.Float(144f + col * 120f, 192f + row * 88f, 104f, 64f), false);
            }
        }
        g2d.fill(page);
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
        Graphics2D g2d = (Graphics2D) graphics.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        // Uniform fit keeps the page square: 32 by 16 gives min(0.0625, 0.03125), drawn 16 pixels
        // square at the top left.
        double scaling = Math.min(width / (double) getDesignWidth(), height / (double) getDesignHeight());
        g2d.scale(scaling, scaling);
        g2d.setPaint(getPaint());
        drawShape(g2d);
        g2d.dispose();
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(16, 16);
    }
}
