/*
 * Paints an X-shaped close glyph from a vector path. paintIcon scales the icon's fixed 400 by 400
 * natural size to the size given by setSize, then paintShape, applyScale, applyOffset and drawPath
 * each apply their step and restore the transform. The fill is orange when hovered and dark grey
 * otherwise, both taken from ColorPalette, and it is converted to grayscale when
 * AppConfig.isUsingU() is true. The glyph also keeps any SRC_OVER opacity already set on the
 * graphics.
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
import java.awt.geom.GeneralPath;

import javax.swing.Icon;

import com.beltavia.app.tool.ColorUtils;

public class CloseIcon implements Icon {

    private boolean hovered;
    /**
     * Opacity read from the incoming composite in paintShape and reapplied in applyScale.
     */
    private float alpha;
    int width;
    int height;
    final CloseButton owner;

    public CloseIcon(CloseButton owner, boolean hovered) {
        super();
        this.owner = owner;
        alpha = 1f;
        this.hovered = hovered;
    }

    public void paintShape(Graphics2D g) {
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // Alpha is reset and then taken only from an SRC_OVER composite; any other composite makes
        // the glyph draw fully opaque.
        alpha = 1f;
        Composite composite = g.getComposite();
        if (composite instanceof AlphaComposite) {
            AlphaComposite alphaComposite = (AlphaComposite) composite;
            if (alphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                alpha = alphaComposite.getAlpha();
            }
        }

        AffineTransform savedTransform = g.getTransform();
        applyScale(g);
        g.setTransform(savedTransform);
    }

    private void drawPath(Graphics2D g) {
        // The path coordinates span 192 to 832 on both axes, centred on 512.
        GeneralPath shape = new GeneralPath();
        shape.moveTo(813.2f, 722.7f);
        shape.lineTo(602.5f, 512f);
        shape.lineTo(813.2f, 301.3f);
        shape.curveTo(824.8f, 289.69998f, 832f, 273.69998f, 832f, 255.99998f);
        shape.curveTo(832f, 220.69998f, 803.3f, 191.99998f, 768f, 191.99998f);
        shape.curveTo(750.3f, 191.99998f, 734.3f, 199.19998f, 722.7f, 210.79999f);
        shape.lineTo(512f, 421.5f);
        shape.lineTo(301.3f, 210.8f);
        shape.curveTo(289.69998f, 199.2f, 273.69998f, 192f, 255.99998f, 192f);
        shape.curveTo(220.69998f, 192f, 191.99998f, 220.7f, 191.99998f, 256f);
        shape.curveTo(191.99998f, 273.7f, 199.19998f, 289.7f, 210.79999f, 301.3f);
        shape.lineTo(421.5f, 512f);
        shape.lineTo(210.8f, 722.7f);
        shape.curveTo(199.2f, 734.3f, 192f, 750.3f, 192f, 768f);
        shape.curveTo(192f, 803.3f, 220.7f, 832f, 256f, 832f);
        shape.curveTo(273.7f, 832f, 289.7f, 824.8f, 301.3f, 813.2f);
        shape.lineTo(512f, 602.5f);
        shape.lineTo(722.7f, 813.2f);
        shape.curveTo(734.3f, 824.8f, 750.3f, 832f, 768f, 832f);
        shape.curveTo(803.3f, 832f, 832f, 803.3f, 832f, 768f);
        shape.curveTo(832f, 750.3f, 824.8f, 734.3f, 813.2f, 722.7f);
        shape.closePath();


        Color orange = ColorPalette.getInstance().getColor(ColorName.modOrange, ColorShade.Plus20);
        Color antracite = ColorPalette.getInstance().getColor(ColorName.modAntracite, ColorShade.Minus40);
        Color fill = hovered ? orange : antracite;
        if (AppConfig.isUsingU()) {
            fill = ColorUtils.toGrayscale(fill);
        }
        g.setPaint(fill);
        g.fill(shape);
    }

    private void applyOffset(Graphics2D g) {
        AffineTransform savedTransform = g.getTransform();
        g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
        drawPath(g);
        g.setTransform(savedTransform);
    }

    private void applyScale(Graphics2D g) {
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f * alpha));
        AffineTransform savedTransform = g.getTransform();
        // The factor 0.390625 maps 1024 path units to 400, the natural size, so the glyph lands
        // between 75 and 325.
        g.transform(new AffineTransform(0.390625f, 0f, 0f, 0.390625f, -0f, -0f));
        applyOffset(g);
        g.setTransform(savedTransform);
    }

    public int getNaturalWidth() {
        return 400;
    }

    public int getNaturalHeight() {
        return 400;
    }

    @Override
    public int getIconHeight() {
        return height;
    }

    @Override
    public int getIconWidth() {
        return width;
    }

    /**
     * Must be called before paintIcon, because width and height start at 0, which gives a scale of
     * 0 and draws nothing visible.
     */
    public void setSize(Dimension size) {
        width = size.width;
        height = size.height;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.translate(x, y);
        // Using the smaller scale keeps the glyph square. Example: 20 by 30 gives scaleX 0.05 and
        // scaleY 0.075, so scale is 0.05 and a 20 by 20 glyph is drawn at the top-left.
        double scaleX = (double) width / getNaturalWidth();
        double scaleY = (double) height / getNaturalHeight();
        double scale = Math.min(scaleX, scaleY);
        g2.scale(scale, scale);
        paintShape(g2);
        g2.dispose();
    }
}
