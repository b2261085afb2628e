/*
 * Draws a warning glyph in a 512-unit square: a ring with a bar and a dot inside it. paintContent
 * scales the square to the set size and calls paintShape. paintShape captures the caller's alpha
 * into opacity for drawWithOpacity. Below that, drawBase and drawSymbol call the spacer methods,
 * which draw nothing. They also descend through nested wrappers, each applying an identity
 * transform, to drawExclamation, which draws the ring, dot and bar.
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

public class WarningIcon extends ColorShadowIcon {
  private static final Logger log = Logger.getLogger(WarningIcon.class.getName());

  private float opacity = 1;

  int width;
  int height;

  public WarningIcon() {
  }

  /**
   * Opacity is reset on every call. A SRC_OVER composite at alpha 0.5 gives 0.5; another rule or
   * composite type gives 1. Only the transform is restored, so the composite and paint remain set
   * on g.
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

  /**
   * The spacer methods draw nothing. Their calls in drawBase and drawSymbol only save and restore
   * the transform.
   */
  private void drawSpacerB(Graphics2D g) {
    // No op
  }

  private void drawSpacerC(Graphics2D g) {
    // No op
  }

  private void drawSpacerD(Graphics2D g) {
    // No op
  }

  private void drawSpacerE(Graphics2D g) {
    // No op
  }

  private void drawSpacerF(Graphics2D g) {
    // No op
  }

  private void drawRing(Graphics2D g) {
    GeneralPath shape = new GeneralPath();

    // The outer circle has radius 224 around (256, 256) and is traced top, right, bottom, left.
    shape.moveTo(256f, 32f);
    shape.curveTo(379.7f, 32f, 480f, 132.3f, 480f, 256f);
    shape.curveTo(480f, 379.7f, 379.7f, 480f, 256f, 480f);
    shape.curveTo(132.29999f, 480f, 32f, 379.7f, 32f, 256f);
    shape.curveTo(32f, 132.29999f, 132.3f, 32f, 256f, 32f);
    shape.closePath();
    // The inner circle has radius 192 and is traced the other way round. Non-zero winding cancels
    // inside it, leaving a ring 32 units wide.
    shape.moveTo(448f, 256f);
    shape.curveTo(448f, 150.1f, 361.9f, 64f, 256f, 64f);
    shape.curveTo(150.1f, 64f, 64f, 150.1f, 64f, 256f);
    shape.curveTo(64f, 361.9f, 150.1f, 448f, 256f, 448f);
    shape.curveTo(361.9f, 448f, 448f, 361.9f, 448f, 256f);
    shape.closePath();

    // This is the only paint set for the glyph. drawDot and drawBar fill with it.
    Paint paint = getPaint();

    g.setPaint(paint);
    g.fill(shape);
  }

  private void drawDot(Graphics2D g) {
    // The 64-unit dot spans x 224–288, centred on x = 256, and y 320–384. That leaves a 32-unit
    // gap below the bar.
    Rectangle2D shape = new Rectangle2D.Double(224f, 320f, 64f, 64f);
    g.fill(shape);
  }

  private void drawBar(Graphics2D g) {
    // The bar spans y 128–288, inside the ring's inner edge, which runs from y = 64 to y = 448.
    Rectangle2D shape = new Rectangle2D.Double(224f, 128f, 64f, 160f);
    g.fill(shape);
  }

  /**
   * Order matters here: drawRing sets the paint before the dot and bar are filled.
   */
  private void drawExclamation(Graphics2D g) {
    AffineTransform t1 = g.getTransform();
    g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
    drawRing(g);
    g.setTransform(t1);

    AffineTransform t20 = g.getTransform();
    g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
    drawDot(g);
    g.setTransform(t20);

    AffineTransform t0 = g.getTransform();
    g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
    drawBar(g);
    g.setTransform(t0);
  }

  private void drawExclamationWrapped(Graphics2D g) {
    AffineTransform t1 = g.getTransform();
    g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
    drawExclamation(g);
    g.setTransform(t1);
  }

  private void drawSymbolWrapped(Graphics2D g) {
    AffineTransform t1 = g.getTransform();
    g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
    drawExclamationWrapped(g);
    g.setTransform(t1);
  }

  private void drawSymbolLayers(Graphics2D g) {
    AffineTransform t1 = g.getTransform();
    g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
    drawSymbolWrapped(g);
    g.setTransform(t1);
  }

  /**
   * The four spacers run before drawSymbolLayers. Because they draw nothing, only the last call
   * adds visible shapes.
   */
  private void drawSymbol(Graphics2D g) {
    AffineTransform t0 = g.getTransform();
    g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
    drawSpacerC(g);
    g.setTransform(t0);

    AffineTransform t1 = g.getTransform();
    g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
    drawSpacerD(g);
    g.setTransform(t1);

    AffineTransform t2 = g.getTransform();
    g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
    drawSpacerE(g);
    g.setTransform(t2);

    AffineTransform t3 = g.getTransform();
    g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
    drawSpacerF(g);
    g.setTransform(t3);

    AffineTransform t4 = g.getTransform();
    g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
    drawSymbolLayers(g);
    g.setTransform(t4);
  }

  private void drawBase(Graphics2D g) {
    AffineTransform t0 = g.getTransform();
    g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
    drawSpacerB(g);
    g.setTransform(t0);

    AffineTransform t1 = g.getTransform();
    g.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
    drawSymbol(g);
    g.setTransform(t1);
  }

  private void drawWithOpacity(Graphics2D g) {
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f * this.opacity));

    AffineTransform t = g.getTransform();
    // A negative zero translation is the same as zero, so this is an identity transform.
    g.transform(new AffineTransform(1f, 0f, 0f, 1f, -0f, -0f));
    drawBase(g);
    g.setTransform(t);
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
    // The cast before dividing keeps the fraction: 16/512 = 0.03125. For a 32x16 size the minimum
    // is also 0.03125, giving a 16x16 glyph at the left. Before setSize is called the scale is 0.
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
