/*
 * Draws a help glyph in a 512-unit square: a ring, a square dot and a question mark. The ring is
 * filled with getFillPaint, and the dot and mark reuse that paint. paintContent scales the square
 * to the set size, offsets by the origin, and calls paintShape. paintShape then captures the
 * caller's alpha into opacity for drawWithOpacity, which calls drawGlyph.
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

public class HelpIcon extends BaseIcon {
  private static final Logger log = Logger.getLogger(HelpIcon.class.getName());

  private float opacity = 1;

  int width;
  int height;

  public HelpIcon() {
  }

  /**
   * Opacity is reset on every call. A SRC_OVER composite at alpha 0.5 gives opacity 0.5; another
   * rule, or a composite that is not an AlphaComposite, gives 1. Only the transform is restored
   * afterwards.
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

    // The outer circle has radius 256 and is traced top, left, bottom, right.
    shape.moveTo(256f, 0f);
    shape.curveTo(114.600006f, 0f, 0f, 114.6f, 0f, 256f);
    shape.curveTo(0f, 397.4f, 114.6f, 512f, 256f, 512f);
    shape.curveTo(397.4f, 512f, 512f, 397.4f, 512f, 256f);
    shape.curveTo(512f, 114.600006f, 397.4f, 0f, 256f, 0f);
    shape.closePath();
    // The inner circle has radius 224 and is traced in the opposite direction. Under GeneralPath's
    // default non-zero winding rule the two windings cancel inside it, leaving a 32-unit-wide
    // ring.
    shape.moveTo(256f, 480f);
    shape.curveTo(132.5f, 480f, 32f, 379.5f, 32f, 256f);
    shape.curveTo(32f, 132.5f, 132.5f, 32f, 256f, 32f);
    shape.curveTo(379.5f, 32f, 480f, 132.5f, 480f, 256f);
    shape.curveTo(480f, 379.5f, 379.5f, 480f, 256f, 480f);
    shape.closePath();

    Paint paint;

    // This is the only paint set for the glyph, so drawDot and drawQuestionMark fill with it as
    // well.
    paint = getFillPaint();

    g.setPaint(paint);
    g.fill(shape);
  }

  private void drawDot(Graphics2D g) {
    // The 32-unit square spans x 240–272, centred on x = 256. Its top at y = 352 leaves a 32-unit
    // gap below the mark's stem, which ends at y = 320.
    Rectangle2D shape = new Rectangle2D.Double(240f, 352f, 32f, 32f);
    g.fill(shape);
  }

  private void drawQuestionMark(Graphics2D g) {
    GeneralPath shape = new GeneralPath();

    shape.moveTo(256f, 128f);
    shape.curveTo(198.8f, 128f, 178.5f, 167.2f, 177.7f, 168.8f);
    shape.lineTo(206.2f, 183.3f);
    shape.curveTo(206.7f, 182.3f, 219.2f, 159.90001f, 256f, 159.90001f);
    shape.curveTo(272.6f, 159.90001f, 304f, 166.6f, 304f, 191.90001f);
    shape.curveTo(304f, 207.50002f, 292.6f, 217.90001f, 275.3f, 231.90001f);
    shape.curveTo(269.9f, 236.3f, 264.8f, 240.40001f, 260.69998f, 244.6f);
    shape.curveTo(240.59998f, 264.80002f, 239.99998f, 300f, 239.99998f, 304f);
    shape.lineTo(239.99998f, 320f);
    shape.lineTo(272f, 320f);
    shape.lineTo(272f, 304f);
    shape.curveTo(272f, 297.4f, 274.2f, 276.4f, 283.3f, 267.3f);
    shape.curveTo(286.69998f, 263.9f, 291f, 260.5f, 295.4f, 256.9f);
    shape.curveTo(312.6f, 243f, 336f, 224.09999f, 336f, 192f);
    shape.curveTo(336f, 150f, 295.8f, 128f, 256f, 128f);
    shape.closePath();

    g.fill(shape);
  }

  /**
   * Order matters: drawRing sets the paint that the dot and question mark then use.
   */
  private void drawGlyph(Graphics2D g) {
    AffineTransform t = g.getTransform();
    g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
    drawRing(g);
    g.setTransform(t);

    AffineTransform t0 = g.getTransform();
    g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
    drawDot(g);
    g.setTransform(t0);

    AffineTransform t1 = g.getTransform();
    g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
    drawQuestionMark(g);
    g.setTransform(t1);
  }

  private void drawWithOpacity(Graphics2D g) {
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f * this.opacity));

    AffineTransform t = g.getTransform();
    g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
    drawGlyph(g);
    g.setTransform(t);
  }

  public int getOriginX() {
    return 0;
  }

  public int getOriginY() {
    return 0;
  }

  public int getViewWidth() {
    return 512;
  }

  public int getViewHeight() {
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
  public void setSize(Dimension dimension) {
    this.width = dimension.width;
    this.height = dimension.height;
  }

  @Override
  public void paintContent(Component component, Graphics g, int x, int y) {
    Graphics2D g2d = (Graphics2D) g.create();
    g2d.translate(x, y);
    // The cast before dividing keeps the fraction. For example, a 48x24 size gives min(0.09375,
    // 0.046875) = 0.046875, a 24x24 glyph drawn at the left of the area. Width and height are 0
    // until setSize is called, which makes the scale 0.
    double scale = Math.min((double) width / getViewWidth(), (double) height / getViewHeight());
    g2d.scale(scale, scale);
    // The translate happens after scaling, so the origin is in view units. With origin (0, 0)
    // nothing moves.
    g2d.translate(-getOriginX(), -getOriginY());
    paintShape(g2d);
    g2d.dispose();
  }

  @Override
  public Dimension getPreferredSize() {
    return new Dimension(16, 16);
  }

  /**
   * This is protected so a subclass can fill the glyph with another paint. The dot and mark follow
   * whatever it returns.
   */
  protected Paint getFillPaint() {
    return ColorPalette.getInstance().getColor(ColorName.riagGreen, ColorShade.Base);
  }

}
