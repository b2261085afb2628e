/*
 * Draws a single ring on a 512 by 512 grid, scaled to the size that setSize last stored, in a
 * colour taken from ThemeManager. paintContent copies the caller's Graphics, moves the copy to
 * x,y, scales it uniformly and offsets it by the origin before calling paint. paint captures the
 * current SRC_OVER alpha and passes control down through paintWithAlpha, paintRingGroup and
 * paintRingLayer to paintRing. Each of these steps saves the transform, applies an identity
 * matrix, draws and restores the transform, so none of them moves the shape.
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

public class OkIcon extends BaseIcon {

  private static final Logger logger104 = Logger.getLogger(OkIcon.class.getName());
  
  private float alpha = 1f;

  int width;

  int height;

  // Paints in icon coordinates, keeping the alpha of an SRC_OVER composite already set on g2d
  public void paint(Graphics2D g2d) {
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    // Reset on every call; it stays 1 unless g2d carries an SRC_OVER AlphaComposite.
    alpha = 1f;
    final Composite composite = g2d.getComposite();
    if (composite instanceof AlphaComposite) {
    	final AlphaComposite ac = (AlphaComposite) composite;
    	if (ac.getRule() == AlphaComposite.SRC_OVER) {
    		final float a = ac.getAlpha();
    		alpha = a;
    	}
    }
   	final AffineTransform savedTx = g2d.getTransform();

    paintWithAlpha(g2d);
    
    g2d.setTransform(savedTx);
  }

  private void paintRing(Graphics2D g2d) {

    final GeneralPath path = new GeneralPath();
    // The outer circle (radius 256 around 256,256) and the inner one (radius 224) turn in opposite
    // directions, so the default non-zero rule fills only the 32-unit band.
    path.moveTo(256, 0);
    path.curveTo(114.6150, 0, 0, 114.6150, 0, 256);
    path.curveTo(0, 397.3850, 114.6150, 512, 256, 512);
    path.curveTo(397.3850, 512, 512, 397.3850, 512, 256);
    path.curveTo(512, 114.61499f, 397.3850, 0, 256, 0);
    path.closePath();
    path.moveTo(256, 480);
    path.curveTo(132.4860, 480, 32, 379.5140, 32, 256);
    path.curveTo(32, 132.4850, 132.4860, 32, 256, 32);
    path.curveTo(379.5150, 32, 480, 132.4850, 480, 256);
    path.curveTo(480, 379.5140, 379.5150, 480, 256, 480);
    path.closePath();
    // This is the only paint set in the class; no other shape is drawn afterwards.
    g2d.setPaint(createPaint());
    g2d.fill(path);
  }

  private void paintRingLayer(Graphics2D g2d) {
    final AffineTransform savedTx = g2d.getTransform();
    final AffineTransform tx = new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);
    g2d.transform(tx);

    paintRing(g2d);
    g2d.setTransform(savedTx);
  }

  private void paintRingGroup(Graphics2D g2d) {
    AffineTransform savedTx = g2d.getTransform();
    AffineTransform tx = new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);
    g2d.transform(tx);

    paintRingLayer(g2d);

    g2d.setTransform(savedTx);
  }

  private void paintWithAlpha(Graphics2D g2d) {
    // Always installs SRC_OVER, so a different composite on the caller's graphics is replaced at
    // full opacity.
    g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * alpha));

    AffineTransform savedTx = g2d.getTransform();
    // The negative zeros still give an identity matrix.
    AffineTransform tx = new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -0.0f, -0.0f);
    g2d.transform(tx);

    paintRingGroup(g2d);

    g2d.setTransform(savedTx);
  }

  public int getOriginX() {
    return 0;
  }

  public int getOriginY() {
    return 0;
  }

  public int getDrawWidth() {
    return 512;
  }

  public int getDrawHeight() {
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
  public void paintContent(Component component, Graphics graphics, int x, int y) {
    final Graphics2D copyG = (Graphics2D) graphics.create();
    copyG.translate(x, y);
    // At 20 by 40 the scale is min(20/512, 40/512) = 0.0390625, which draws a 20 by 20 ring at the
    // top-left; a width or height of 0 gives scale 0.
    final double sx = Math.min(width / (double) getDrawWidth(), height / (double) getDrawHeight());
    final double sy = sx;
    copyG.scale(sx, sy);
    copyG.translate(-getOriginX(), -getOriginY());
    paint(copyG);
    copyG.dispose();
  }
  
  /**
   * Fixed at 16 by 16, apart from setSize.
   */
  @Override
	public Dimension getPreferredSize() {
		return new Dimension(16,16);
	}
  
  protected Paint createPaint() {
	  // The paint is fetched from ThemeManager with these two keys on every paint and is never
	  // stored in a field.
	  final Paint paint = ThemeManager.getInstance().getPaint(ThemeResource.TAX_CHECKER_ICON_OK, ColorResource.BUTTON_DEFAULT);
	  return paint;
  }

}
