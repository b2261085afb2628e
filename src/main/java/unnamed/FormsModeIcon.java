/*
 * Paints a document-sheet icon from a fixed 512x512 design grid, scaled to the size that setSize
 * last stored. paintContent works on a copy of the graphics, moves it to the target point, scales
 * it the same on both axes and fills the shape with the paint from getPaint. Until setSize is
 * called, width and height stay 0, so the icon reports a size of 0 while getPreferredSize still
 * answers 16x16.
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
 * A form sheet on a 512x512 design grid: a page with a folded corner and four text lines cut out.
 */
public class FormsModeIcon extends ColorShadowIcon {

    int width;
    int height;

    public int getDesignWidth() {
        return 512;
    }

    public int getDesignHeight() {
        return 512;
    }

    private void drawShape(Graphics2D g2d) {
        GeneralPath page = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
        page.moveTo(80f, 32f);
        page.lineTo(336f, 32f);
        page.lineTo(432f, 128f);
        page.lineTo(432f, 480f);
        page.lineTo(80f, 480f);
        page.closePath();
        // Even-odd winding turns these four 224x24 bars, at y 192, 256, 320 and 384, into holes in
        // the sheet.
        for (int i = 0; i < 4; i++) {
            page.append(new Rectangle2D.Float(144f, 192f + i * 64f, 224f, 24f), false);
        }
        g2d.fill(page);
        GeneralPath fold = new GeneralPath();
        fold.moveTo(336f, 32f);
        fold.lineTo(336f, 128f);
        fold.lineTo(432f, 128f);
        fold.closePath();
        g2d.fill(fold);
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
        // The translate, scale and hint apply only to this copy, which is disposed at the end, so
        // the caller's graphics are left unchanged.
        Graphics2D g2d = (Graphics2D) graphics.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.translate(x, y);
        // The smaller ratio keeps the shape's proportions; a 16x32 size gives 16/512 = 0.03125 on
        // both axes.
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
