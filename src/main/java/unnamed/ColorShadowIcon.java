package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.util.logging.Logger;

import com.beltavia.app.tool.ColorUtils;

/**
 * <p>An icon whose color can be customized. Compared to {@link PaintableIcon},
 * it can draw a gradient with a shadow and a highlight.</p>
 *
 * <p><strong>Implementation notes.</strong> The content is first rendered to get
 * its bounds, which are filled with a gradient and a blurred shadow. Then the
 * content is painted in the highlight color one pixel toward the bottom, and the
 * buffered image is drawn on top of it.</p>
 */
public abstract class ColorShadowIcon extends PaintableIcon {
  private static final Logger logger = Logger.getLogger(ColorShadowIcon.class.getName());

  private Color color;
  private Color shadowColor;
  private Color highlightColor;
  private boolean raised;
  private boolean useColors;

  /**
   * In color mode the current color replaces the paint that was set.
   */
  @Override
  protected Paint getPaint() {
    if (useColors)
      return color;
    else
      return super.getRawPaint();
  }

  @Override
  public final void setPaint(final Paint paint) {
    super.setPaint(paint);
    useColors = false;
  }

  /**
   * Switches to shadowed painting; a later setPaint switches back to plain painting.
   */
  public void setColors(final Color color, final Color shadowColor, final Color highlightColor, final boolean raised) {
    this.color = color;
    this.shadowColor = shadowColor;
    this.highlightColor = highlightColor;
    this.raised = raised;
    useColors = true;
  }

  /**
   * Paints the icon.
   *
   * @param c a component
   * @param g a graphics
   * @param x the x coordinate
   * @param y the y coordinate
   */
  @Override
  public final void paintIcon(final Component c, final Graphics g, final int x, final int y) {
    if (useColors) {
      // A raised icon is painted one pixel lower.
      final int y0 = raised ? y + 1 : y;
      paintShadowed(c, g, x, y0);
    } else
      paintContent(c, g, x, y);
  }

  private void paintShadowed(final Component c, final Graphics g, final int x, final int y) {
    final Graphics2D g2 = (Graphics2D) g.create();

    // Renders the bounds.
    final BufferedImage bounds = renderToImage(c, x, y);

    // Renders the color only in the bounds.
    final BufferedImage buf = new BufferedImage(getIconWidth(), getIconHeight(), BufferedImage.TYPE_4BYTE_ABGR);
    final Graphics2D bg = buf.createGraphics();
    // Vertical gradient from the color down to a version 1.2 times brighter.
    bg.setPaint(new GradientPaint(0F, 0F, color, 0F, getIconHeight(), ColorUtils.scaleBrightness(color, 1.2)));
    bg.fillRect(0, 0, buf.getWidth(), buf.getHeight());
    // DstIn keeps the gradient only where the rendered content has alpha.
    bg.setComposite(AlphaComposite.DstIn);
    bg.drawImage(bounds, 0, 0, null);

    // Draws the shadow.
    final BufferedImage shadow = createShadow(bounds);
    bg.setComposite(AlphaComposite.SrcAtop);
    bg.drawImage(shadow, 0, 0, null);
    bg.dispose();

    // Swaps the color for the highlight pass, which is one pixel lower, then restores it; the
    // buffered image is drawn over that pass.
    final Color color0 = color;
    color = highlightColor;
    paintContent(c, g2, x, y + 1);
    color = color0;

    g2.drawImage(buf, x, y, null);
    g2.dispose();
  }

  private BufferedImage renderToImage(final Component c, final int x, final int y) {
    final BufferedImage image = new BufferedImage(getIconWidth(), getIconHeight(), BufferedImage.TYPE_4BYTE_ABGR);
    final Graphics2D g = image.createGraphics();
    paintContent(c, g, 0, 0);
    g.dispose();
    return image;
  }

  private BufferedImage createShadow(final Image image) {
    final int offset = 2;
    // Two extra rows, so the shadow image is two rows taller than the bounds image.
    final BufferedImage image2 = new BufferedImage(image.getWidth(null), image.getHeight(null) + offset, BufferedImage.TYPE_INT_ARGB);
    final Graphics2D g2 = image2.createGraphics();
    g2.setColor(shadowColor);
    g2.fillRect(0, 0, image2.getWidth(), image2.getHeight());
    g2.setComposite(AlphaComposite.DstOut);
    g2.drawImage(image, 0, offset, null);
    g2.dispose();
    // Crops from row 1 back to the original height.
    return createBlurOp(1).filter(image2, null).getSubimage(0, 1, image2.getWidth(), image2.getHeight() - offset);
  }

  private static ConvolveOp createBlurOp(final int radius) {
    // The kernel is radius by radius, not 2r+1; with radius 1 it is a single value of 1.
    final int size = radius * radius;
    final float[] kdata = new float[size];
    final float value = 1F / size;
    for (int i = 0; i < kdata.length; i++) {
      kdata[i] = value;
    }
    final Kernel kernel = new Kernel(radius, radius, kdata);
    return new ConvolveOp(kernel);
  }
}
