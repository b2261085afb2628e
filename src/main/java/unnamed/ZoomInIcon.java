/*
 * Draws a magnifier with a plus sign, defined in a 512 by 512 space and scaled to the icon size.
 * paintContent translates and scales a copy of the graphics, then calls paint. paint takes the
 * caller's alpha and descends through drawWithAlpha, drawContent and drawIcon to drawRing and
 * drawPlus. Each level saves the transform and restores it afterwards. The ring gets its paint
 * from getPaint, so ColorShadowIcon's chosen color reaches it.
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

public class ZoomInIcon extends ColorShadowIcon {
  private static final Logger logger = Logger.getLogger(ZoomInIcon.class.getName());

  private float alpha = 1.0f;

  /**
   * The width of this icon.
   */
  int width;

  /**
   * The height of this icon.
   */
  int height;

  /**
   * Paints the icon.
   */
  public void paint(final Graphics2D g) {

    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    // Reset on every call so the alpha of an earlier graphics does not carry over. Only a SRC_OVER
    // AlphaComposite passes on its alpha; for example, 0.5 makes the whole icon half transparent.
    // Any other composite gives 1.
    alpha = 1.0f;

    final Composite composite = g.getComposite();
    if (composite instanceof AlphaComposite) {
      final AlphaComposite alphaComposite = (AlphaComposite) composite;
      if (alphaComposite.getRule() == AlphaComposite.SRC_OVER) {
        alpha = alphaComposite.getAlpha();
      }
    }

    final AffineTransform at = g.getTransform();
    drawWithAlpha(g);
    g.setTransform(at);
  }

  /**
   * Draws the magnifier ring with its handle.
   */
  private void drawRing(final Graphics2D g) {
    final GeneralPath p = new GeneralPath();
    // The outer outline circles 240,240 at radius 144, with the handle toward the lower right. The
    // inner subpath, radius 112, runs the opposite way, so the non-zero fill leaves it as a hole.
    p.moveTo(416F, 368F);
    p.lineTo(362.848F, 314.848F);
    p.curveTo(376.179F, 293.017F, 384F, 267.452F, 384F, 240F);
    p.curveTo(384F, 160.47101F, 319.529F, 96F, 240F, 96F);
    p.curveTo(160.47101F, 96F, 96F, 160.47101F, 96F, 240F);
    p.curveTo(96F, 319.528F, 160.47101F, 384F, 240F, 384F);
    p.curveTo(267.452F, 384F, 293.017F, 376.18F, 314.848F, 362.848F);
    p.lineTo(368F, 416F);
    p.lineTo(416F, 368F);
    p.closePath();
    p.moveTo(128F, 240F);
    p.curveTo(128F, 178.243F, 178.243F, 128F, 240F, 128F);
    p.curveTo(301.75702F, 128F, 352F, 178.243F, 352F, 240F);
    p.curveTo(352F, 301.75702F, 301.757F, 352F, 240F, 352F);
    p.curveTo(178.24301F, 352F, 128F, 301.757F, 128F, 240F);
    p.closePath();

    // drawPlus fills with whatever paint is set here, so drawRing must run first.
    g.setPaint(getPaint());
    g.fill(p);
  }

  /**
   * Draws the plus sign.
   */
  private void drawPlus(final Graphics2D g) {
    final GeneralPath p = new GeneralPath();
    // Two bars 32 units thick, spanning 176 to 304 and centred on 240,240, inside the ring's hole.
    p.moveTo(256F, 176F);
    p.lineTo(224F, 176F);
    p.lineTo(224F, 224F);
    p.lineTo(176F, 224F);
    p.lineTo(176F, 256F);
    p.lineTo(224F, 256F);
    p.lineTo(224F, 304F);
    p.lineTo(256F, 304F);
    p.lineTo(256F, 256F);
    p.lineTo(304F, 256F);
    p.lineTo(304F, 224F);
    p.lineTo(256F, 224F);
    p.closePath();

    g.fill(p);
  }

  /**
   * Draws the parts of the icon.
   */
  private void drawIcon(final Graphics2D g) {
    AffineTransform ringTransform = g.getTransform();
    g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
    drawRing(g);
    g.setTransform(ringTransform);

    AffineTransform plusTransform = g.getTransform();
    g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
    drawPlus(g);
    g.setTransform(plusTransform);
  }

  private void drawContent(final Graphics2D g) {

    AffineTransform contentTransform = g.getTransform();
    g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
    drawIcon(g);
    g.setTransform(contentTransform);
  }

  private void drawWithAlpha(final Graphics2D g) {

    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha * 1.0f));
    final AffineTransform oldTransform = g.getTransform();
    g.transform(new AffineTransform(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F));
    drawContent(g);
    g.setTransform(oldTransform);
  }

  /**
   * Returns the base width of the icon.
   */
  public int getBaseWidth() {
    return 512;
  }

  /**
   * Returns the base height of the icon.
   */
  public int getBaseHeight() {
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
  public void setSize(final Dimension dim) {
    // Kept free of initializers: BaseIcon's constructor calls setSize before subclass initializers
    // run.
    width = dim.width;
    height = dim.height;
  }

  @Override
  public void paintContent(final Component c, final Graphics g, final int x, final int y) {
    final Graphics2D g2 = (Graphics2D) g.create();
    g2.translate(x, y);
    // A single factor keeps the aspect ratio. At 16 by 16 it is 16/512 = 0.03125, so the ring's 96
    // to 416 lands on pixels 3 to 13. At 32 by 16 the smaller 0.03125 wins, and the drawing stays
    // 16 pixels square at the top left.
    final double sx = Math.min((double) width / getBaseWidth(), (double) height / getBaseHeight());
    g2.scale(sx, sx);
    paint(g2);
    g2.dispose();
  }

  @Override
  public Dimension getPreferredSize() {
    return new Dimension(16, 16);
  }
}
