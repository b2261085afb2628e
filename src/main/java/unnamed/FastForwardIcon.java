/*
 * Draws a fast-forward glyph made of two right-pointing chevrons in a 1024-unit square, which
 * paintContent scales to the size given to setSize. Painting runs paintContent → paintShape →
 * drawWithOpacity → drawArrows → right arrow, then left arrow. The opacity field carries the
 * caller's alpha from paintShape into drawWithOpacity.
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
import java.util.logging.Logger;

public class FastForwardIcon extends ColorShadowIcon {
  private static final Logger log = Logger.getLogger(FastForwardIcon.class.getName());

  private float opacity = 1;

  int width;
  int height;

  public FastForwardIcon() {
  }

  /**
   * Opacity is reset on every call so an earlier paint's alpha is not reused. A SRC_OVER composite
   * at 0.5 gives 0.5; any other rule or composite type gives 1. Only the transform is restored
   * here, so the composite, paint and hint stay set on g.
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

  private void drawRightArrow(Graphics2D g) {
    GeneralPath shape = new GeneralPath();

    // The chevron's tip is at (832, 512). The left arrow is the same outline shifted 256 units
    // left, with its tip at 576.
    shape.moveTo(512f, 192f);
    shape.lineTo(448f, 256f);
    shape.lineTo(704f, 512f);
    shape.lineTo(448f, 768f);
    shape.lineTo(512f, 832f);
    shape.lineTo(832f, 512f);
    shape.closePath();

    // Only this arrow sets the paint. drawLeftArrow fills with whatever paint is current, so
    // drawArrows must draw this one first.
    Paint paint = getPaint();

    g.setPaint(paint);
    g.fill(shape);
  }

  private void drawLeftArrow(Graphics2D g) {
    GeneralPath shape = new GeneralPath();

    shape.moveTo(256f, 192f);
    shape.lineTo(192f, 256f);
    shape.lineTo(448f, 512f);
    shape.lineTo(192f, 768f);
    shape.lineTo(256f, 832f);
    shape.lineTo(576f, 512f);
    shape.closePath();

    g.fill(shape);
  }

  private void drawArrows(Graphics2D g) {
    AffineTransform t0 = g.getTransform();
    g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
    drawRightArrow(g);
    g.setTransform(t0);

    AffineTransform t1 = g.getTransform();
    g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
    drawLeftArrow(g);
    g.setTransform(t1);
  }

  private void drawWithOpacity(Graphics2D g) {
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f * this.opacity));

    AffineTransform t = g.getTransform();
    g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
    drawArrows(g);
    g.setTransform(t);
  }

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
    // All drawing happens on a copy that is disposed at the end, so the caller's Graphics keeps
    // its own transform and composite.
    Graphics2D g2d = (Graphics2D) g.create();
    g2d.translate(x, y);
    // The cast before dividing keeps the fraction: 16/1024 = 0.015625, where integer division
    // would give 0. The minimum keeps the square inside the area; a 32x16 size also scales by
    // 0.015625. Until setSize is called, width and height are 0 and nothing shows.
    double scale = Math.min((double) width / getViewWidth(), (double) height / getViewHeight());
    g2d.scale(scale, scale);
    paintShape(g2d);
    g2d.dispose();
  }

  @Override
  public Dimension getPreferredSize() {
    return new Dimension(16, 16);
  }
}
