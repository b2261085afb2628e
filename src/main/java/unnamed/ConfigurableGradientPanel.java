/*
 * Fills a panel background with solid white or with a horizontal, vertical or diagonal gradient
 * between two colors. paintComponent hands the panel's full size to paintGradient. That method
 * fills only the current clip, falls back to white below 24 bits per pixel, and otherwise picks a
 * helper by style. The gradient anchors come from the full panel size while only the clip is
 * filled, so partial repaints line up with the whole. The horizontal and vertical helpers first
 * raise the end color to brightness 0.7.
 */
package unnamed;

import com.jgoodies.swing.panels.GradientBackgroundPanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.logging.Logger;

public class ConfigurableGradientPanel extends GradientBackgroundPanel {
    //~ Static Fields · ---------------------------------------------------------------------------

    private static final Logger log = Logger.getLogger(ConfigurableGradientPanel.class.getName());

    //~ Instance Fields · -------------------------------------------------------------------------

    private GradientStyle gradientStyle = GradientStyle.GRADIENT_VERTICAL;
    /**
     * These defaults are always overwritten, because every constructor chains to the
     * three-argument one.
     */
    private Color         startColor  = Color.GRAY;
    private Color         endColor   = Color.DARK_GRAY;

    //~ Constructors · ----------------------------------------------------------------------------

    /**
     * Creates a panel without gradient and without colors.
     */
    public ConfigurableGradientPanel() {
        // With NO_GRADIENT the null colors are never read, since that style only fills white.
        this(GradientStyle.NO_GRADIENT, null, null);
    }

    /**
     * Creates a panel with the given gradient style, from white to the given color.
     */
    public ConfigurableGradientPanel(GradientStyle gradientStyle, Color c) {
        this(gradientStyle, Color.WHITE, c);
    }

    /**
     * Creates a panel with the given gradient style and the two colors.
     */
    public ConfigurableGradientPanel(GradientStyle gradientStyle, Color startColor, Color endColor) {
        this.gradientStyle = gradientStyle;
        this.startColor  = startColor;
        this.endColor   = endColor;
    }

    //~ Methods · ---------------------------------------------------------------------------------

    @Override
    protected void paintComponent(Graphics g) {
        // Passing the panel's own size means the gradient spans the whole panel, whatever area the
        // clip limits painting to.
        paintGradient(g, this, getWidth(), getHeight());
    }

    public void paintGradient(
        Graphics  g,
        Component parent,
        int       parentWidth,
        int       parentHeight) {
        Graphics2D g2d = (Graphics2D) g;
        Rectangle  clip = g2d.getClipBounds();
        int       x, y, width, height;

        // Without a clip, the whole parent area is filled.
        if (clip != null) {
            x      = clip.x;
            y      = clip.y;
            width  = clip.width;
            height = clip.height;
        } else {
            x      = 0;
            y      = 0;
            width  = parentWidth;
            height = parentHeight;
        }

        // Displays with fewer than 24 bits per pixel, for example 16-bit color, get a plain white
        // fill instead of a gradient.
        if (!isTrueColorAvailable(parent)) {
            fillSolid(g2d, x, y, width, height);
        } else {
            switch (gradientStyle) {
            case GRADIENT_HORIZONTAL:
                paintHorizontal(g2d, x, y, width, height, parentWidth, parentHeight);

                break;

            case GRADIENT_DIAGONAL:
                paintDiagonal(g2d, x, y, width, height, parentWidth, parentHeight);

                break;

            case GRADIENT_VERTICAL:
                paintVertical(g2d, x, y, width, height, parentWidth, parentHeight);

                break;

            case NO_GRADIENT:
                fillSolid(g2d, x, y, width, height);

                break;
            }
        }
    }

    //~ Methods þ private helper methods ----------------------------------------------------------

    private boolean isTrueColorAvailable(Component parent) {
        // The color model comes from the component's toolkit, not from the Graphics being painted.
        return parent.getToolkit().getColorModel().getPixelSize() >= 24;
    }

    private void fillSolid(Graphics2D g2d, int x, int y, int width, int height) {
        // The solid fill is always white and ignores both configured colors.
        g2d.setColor(Color.white);
        g2d.fillRect(x, y, width, height);
    }

    private void paintHorizontal(
        Graphics2D g2d,
        int       x,
        int       y,
        int       width,
        int       height,
        int       parentWidth,
        int       parentHeight) {
        // The gradient runs along the bottom edge from one third of the width to the full width,
        // and colors clamp outside that span. For example, width 300 keeps pure start color up to
        // x 100, then blends to the brightened end color at x 300.
        Color c2 = ensureMinBrightness(endColor);
        g2d.setPaint(
            new GradientPaint(
                parentWidth / 3,
                parentHeight,
                startColor,
                parentWidth,
                parentHeight,
                c2));
        g2d.fillRect(x, y, width, height);
    }

    private void paintVertical(
        Graphics2D g2d,
        int       x,
        int       y,
        int       width,
        int       height,
        int       parentWidth,
        int       parentHeight) {
        Color c2 = ensureMinBrightness(endColor);
        // Both points share the same x, so the gradient is purely vertical. For example, height
        // 600 keeps the start color down to y 100 and blends to the brightened end color at y 600.
        g2d.setPaint(
            new GradientPaint(
                parentWidth,
                parentHeight / 6,
                startColor,
                parentWidth,
                parentHeight,
                c2));
        g2d.fillRect(x, y, width, height);
    }

    private void paintDiagonal(
        Graphics2D g2d,
        int       x,
        int       y,
        int       width,
        int       height,
        int       parentWidth,
        int       parentHeight) {
        // factor is 80% of the shorter side and diff is 30% of factor. For example, 400 by 300
        // gives factor 240 and diff 72, so the gradient runs from the start color at (160,60) to
        // the end color at (472,372), past the bottom-right corner. The panel therefore never
        // shows the pure end color.
        int factor = (int) (Math.min(parentWidth, parentHeight) * 0.8);
        int diff   = (int) (factor * 0.3);

        g2d.setColor(startColor);
        g2d.fillRect(x, y, width, height);

        g2d.setPaint(
            new GradientPaint(
                parentWidth - factor,
                parentHeight - factor,
                startColor,
                parentWidth + diff,
                parentHeight + diff,
                endColor));
        g2d.fillRect(x, y, width, height);
    }

    /**
     * Returns the given color with a brightness of at least 0.7.
     */
    private static Color ensureMinBrightness(Color c) {
        // A brightness above 0.7 keeps the color as is. Otherwise the brightness is set to 0.7
        // with hue and saturation kept, and the rebuilt color is opaque. For example, DARK_GRAY
        // (64,64,64), brightness about 0.25, becomes (179,179,179).
        float minBrightness = 0.7f;
        float[] hsbvalues = new float[3];

        Color.RGBtoHSB(c.getRed(), c.getGreen(), c.getBlue(), hsbvalues);
        float brightness = hsbvalues[2];

        if (brightness > minBrightness) {
            return c;
        } else {
            return Color.getHSBColor(hsbvalues[0], hsbvalues[1], Math.max(minBrightness, brightness));
        }
    }
}
