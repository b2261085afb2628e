/*
 * Draws a rewind glyph made of two left-pointing chevrons in a 1024-unit square, which
 * paintContent scales to the size set by setSize. Painting runs paintContent → paintShape →
 * drawWithOpacity → drawArrows → left arrow, then right arrow. The opacity field passes the
 * caller's alpha from paintShape to drawWithOpacity.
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

public class RewindIcon extends ColorShadowIcon {
  private static final Logger log = Logger.getLogger(RewindIcon.class.getName());

  private float opacity = 1;

  int width;
  int height;

  public RewindIcon() {
  }

  /**
   * Opacity is reset on every call. A SRC_OVER composite at 0.5 gives 0.5; any other composite
   * gives 1. Only the transform is restored here.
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

  private void drawLeftArrow(Graphics2D g) {
    GeneralPath shape = new GeneralPath();

    // The chevron's tip is at (192, 512) and its inner notch is at (320, 512).
    shape.moveTo(320f, 512f);
    shape.lineTo(576f, 256f);
    shape.lineTo(512f, 192f);
    shape.lineTo(192f, 512f);
    shape.lineTo(512f, 832f);
    shape.lineTo(576f, 768f);
    shape.closePath();

    // Only this arrow sets the paint. drawRightArrow fills with the current paint, so drawArrows
    // must draw this one first.
    Paint paint = getPaint();

    g.setPaint(paint);
    g.fill(shape);
  }

  private void drawRightArrow(Graphics2D g) {
    GeneralPath shape = new GeneralPath();

    // This is the same left-pointing outline shifted 256 units right: its tip moves from 192 to
    // 448 and its notch from 320 to 576.
    shape.moveTo(576f, 512f);
    shape.lineTo(832f, 256f);
    shape.lineTo(768f, 192f);
    shape.lineTo(448f, 512f);
    shape.lineTo(768f, 832f);
    shape.lineTo(832f, 768f);
    shape.closePath();

    g.fill(shape);
  }

  private void drawArrows(Graphics2D g) {
    AffineTransform t0 = g.getTransform();
    g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
    drawLeftArrow(g);
    g.setTransform(t0);

    AffineTransform t1 = g.getTransform();
    g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
    drawRightArrow(g);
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
    Graphics2D g2d = (Graphics2D) g.create();
    g2d.translate(x, y);
    // The cast before dividing keeps the fraction: 16/1024 = 0.015625. Taking the minimum keeps
    // the square glyph inside the area. Width and height stay 0 until setSize is called.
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
