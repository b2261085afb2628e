/*
 * Paints a two-pixel horizontal divider across the given width, using the active theme's document
 * background at alpha 0.4 on the top row and 0.1 on the row below. Colours are fixed when the
 * painter is built, so updateColors must be called again after the theme changes.
 */
package unnamed;

import com.beltavia.app.tool.ColorUtils;

import java.awt.Color;
import java.awt.Graphics;
import java.util.logging.Logger;

public class DividerPainter {
    private static final Logger LOG = Logger.getLogger(DividerPainter.class.getName());

    private Color darkLine;
    private Color lightLine;


    public DividerPainter() {
        updateColors();
    }

    public void paintDivider(Graphics g, int width) {
        // Drawing on a copy keeps the colour changes away from the caller's context; the copy is
        // disposed afterwards.
        Graphics g2 = g.create();
        g2.setColor(darkLine);
        g2.drawLine(0, 0, width - 1, 0);
        g2.setColor(lightLine);
        g2.drawLine(0, 1, width - 1, 1);
        g2.dispose();
    }

    public void updateColors() {
        Color documentBackground = ThemeManager.getActiveTheme().getColor(ThemeResource.DOCUMENT, ColorResource.BACKGROUND);
        darkLine = ColorUtils.withAlpha(documentBackground, 0.4);
        lightLine = ColorUtils.withAlpha(documentBackground, 0.1);
    }
}
