/*
 * Paints a two-pixel shadow down a component's left edge: a darker line at x 0 and a fainter one
 * at x 1, both derived from the active theme's document background color.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.util.logging.Logger;

import com.beltavia.app.tool.ColorUtils;

public class EdgeShadow {

    private static final Logger log = Logger.getLogger(EdgeShadow.class.getName());

    private Color darkLine;
    private Color lightLine;

    public EdgeShadow() {
        updateColors();
    }

    public void paintLines(Graphics g, int height) {
        // The colors are set on a copy of the Graphics, which is then disposed, so the caller's
        // color is left unchanged.
        g = g.create();
        g.setColor(darkLine);
        g.drawLine(0, 0, 0, height - 1);
        g.setColor(lightLine);
        g.drawLine(1, 0, 1, height - 1);
        g.dispose();
    }

    /**
     * The colors are read from the theme only here, so this must be called again after a theme
     * change; ShadowPanel and ShadowViewport do that in refresh.
     */
    public void updateColors() {
        Color mainColor = ThemeManager.getActiveTheme().getColor(ThemeResource.DOCUMENT, ColorResource.BACKGROUND);
        darkLine = ColorUtils.withAlpha(mainColor, 0.4);
        lightLine = ColorUtils.withAlpha(mainColor, 0.2);
    }

}
