/*
 * Draws a large warning glyph in a 1024-unit square: a ring, a bar and a dot beneath it, all
 * filled with one theme-supplied paint. paintContent scales and offsets the square, then calls
 * paintShape. paintShape records the caller's alpha in opacity, and drawWithOpacity applies it
 * before drawGlyph draws the ring, dot and bar in that order.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.util.logging.Logger;

public class LargeWarningIcon extends BaseIcon {
  private static final Logger log = Logger.getLogger(LargeWarningIcon.class.getName());

  private float opacity = 1;

  int width;
  int height;

  public LargeWarningIcon() {
  }

  /**
   * Opacity is reset on every call. It takes the alpha of a SRC_OVER composite, for example 0.5,
   * and is 1 for any other composite. Only the transform is restored afterwards.
   */
  public void paintShape(Graphics2D g) {
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

    // Inherit the alpha of an existing SRC_OVER composite
    opacity = 1;
    Composite composite = g.getComposite();
    if (composite instanceof AlphaComposite) {
      AlphaComposite alphaComposite = (AlphaComposite) composite;
      if (alphaComposite.getRule() == AlphaComposite.SRC_OVER) {
        opacity = alphaComposite.getAlpha();
      }
    }

    AffineTransform t = g.getTransform();
    drawWithOpacity(g);
    g.setTransform(t);
  }

  private void drawRing(Graphics2D g) {
    GeneralPath shape = new GeneralPath();

    // The inner circle has radius 448 and is traced top, right, bottom, left. Filling closes it
    // implicitly.
    shape.moveTo(512f, 64f);
    shape.curveTo(759f, 64f, 960f, 265f, 960f, 512f);
    shape.curveTo(960f, 759f, 759f, 960f, 512f, 960f);
    shape.curveTo(265f, 960f, 64f, 759f, 64f, 512f);
    shape.curveTo(64f, 265f, 265f, 64f, 512f, 64f);
    // The outer circle has radius 512 and is traced the opposite way, so non-zero winding leaves a
    // hole: a ring 64 units wide.
    shape.moveTo(512f, 0f);
    shape.curveTo(229.20001f, 0f, 0f, 229.2f, 0f, 512f);
    shape.curveTo(0f, 794.8f, 229.2f, 1024f, 512f, 1024f);
    shape.curveTo(794.8f, 1024f, 1024f, 794.8f, 1024f, 512f);
    shape.curveTo(1024f, 229.20001f, 794.8f, 0f, 512f, 0f);
    shape.closePath();

    Paint paint;

    // This is the only paint set. drawDot and drawBar fill with it, so drawRing must run before
    // them.
    paint = getFillPaint();


    g.setPaint(paint);
    g.fill(shape);
  }

  private void drawDot(Graphics2D g) {
    // The 64-unit dot spans x 480–544, centred on x = 512. It starts at y = 704, 64 units below
    // the bar's bottom edge at 640.
    Rectangle2D shape = new Rectangle2D.Double(480f, 704f, 64f, 64f);
    g.fill(shape);
  }

  private void drawBar(Graphics2D g) {
    // The bar is 64 units wide and 384 tall, spanning y 256–640.
    Rectangle2D shape = new Rectangle2D.Double(480f, 256f, 64f, 384f);
    g.fill(shape);
  }

  private void drawGlyph(Graphics2D g) {
    AffineTransform t0 = g.getTransform();
    g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
    drawRing(g);
    g.setTransform(t0);

    AffineTransform t1 = g.getTransform();
    g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
    drawDot(g);
    g.setTransform(t1);

    AffineTransform t2 = g.getTransform();
    g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
    drawBar(g);
    g.setTransform(t2);
  }

  private void drawWithOpacity(Graphics2D g) {
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f * this.opacity));

    AffineTransform t = g.getTransform();
    g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
    drawGlyph(g);
    g.setTransform(t);
  }

  public int getOriginX() { return 0; }

  public int getOriginY() { return 0; }

  public int getViewWidth() {
    return 1024;
  }

  public int getViewHeight() {
    return 1024;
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
  public void setSize(Dimension dimension) {
    this.width = dimension.width;
    this.height = dimension.height;
  }

  @Override
  public void paintContent(Component component, Graphics g, int x, int y) {
    Graphics2D g2d = (Graphics2D) g.create();
    g2d.translate(x, y);
    // The cast before dividing keeps the fraction: 16/1024 = 0.015625. The minimum of the two
    // ratios keeps the glyph square inside a non-square area. Before setSize is called the size is
    // 0, and so is the scale.
    double scale = Math.min((double) width / getViewWidth(), (double) height / getViewHeight());
    g2d.scale(scale, scale);
    g2d.translate(-getOriginX(), -getOriginY());
    paintShape(g2d);
    g2d.dispose();
  }

  @Override
  public Dimension getPreferredSize() {
    return new Dimension(16, 16);
  }

  protected Paint getFillPaint() {
    // The colour comes from the active theme at paint time, so changing the theme changes the next
    // paint.
    return ThemeManager.getActiveTheme().getColor(ThemeResource.TAX_CHECKER_ICON_HAS_WARNINGS, ColorResource.BUTTON_DEFAULT);
  }
}
