/*
 * Draws a diagonal cross inside a ring on a grid whose shapes span x 1 to 1025 and y 0 to 1024,
 * scaled to the size that setSize last stored. paintContent copies the caller's Graphics, moves
 * the copy to x,y, scales it by the smaller of the two size ratios and shifts it by the origin so
 * that x 1 lands on the left edge. paint captures the current SRC_OVER alpha, and paintWithAlpha
 * then passes control to paintIcon4Group, which draws the ring and then the cross. Only the ring
 * sets a paint, from getPaint, so the cross must follow it to get that colour.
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

public class CancelIcon extends ColorShadowIcon {

  private static final Logger logger102 = Logger.getLogger(CancelIcon.class.getName());
  
  private float alpha = 1f;

  int width;

  int height;

  // Paints in icon coordinates, keeping the alpha of an SRC_OVER composite already set on g
  public void paint(Graphics2D g) {
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    // Reset on every call; without an SRC_OVER AlphaComposite on g it stays 1.
    alpha = 1f;
    final Composite composite = g.getComposite();
    if (composite instanceof AlphaComposite) {
    	final AlphaComposite ac = (AlphaComposite) composite;
    	if (ac.getRule() == AlphaComposite.SRC_OVER) {
    		final float a = ac.getAlpha();
    		alpha = a;
    	}
    }
   	final AffineTransform savedTx = g.getTransform();

    paintWithAlpha(g);
    
    g.setTransform(savedTx);
  }

  // Ring around the cross
	private void paintCircle(Graphics2D g) {
		// The outer circle (radius 512 around 513,512) and the inner circle (radius 448) are drawn
		// in opposite directions, so non-zero filling leaves the middle empty and paints a 64-unit
		// ring.
		final GeneralPath path1 = new GeneralPath();
		path1.moveTo(513, 0);
		path1.curveTo(230.20001f, 0, 1, 229.2, 1, 512);
		path1.curveTo(1, 794.8, 230.2, 1024, 513, 1024);
		path1.curveTo(795.8, 1024, 1025, 794.8, 1025, 512);
		path1.curveTo(1025, 229.20001f, 795.8, 0, 513, 0);
		path1.closePath();
		path1.moveTo(513, 960);
		path1.curveTo(266, 960, 65, 759, 65, 512);
		path1.curveTo(65, 265, 266, 64, 513, 64);
		path1.curveTo(760, 64, 961, 265, 961, 512);
		path1.curveTo(961, 759, 760, 960, 513, 960);
		path1.closePath();
		
		g.setPaint(getPaint());
		g.fill(path1);
	}


  private void paintCross(Graphics2D g) {

    final GeneralPath path = new GeneralPath();
    // The twelve vertices outline two crossing diagonal bars whose inner corners (513,448),
    // (449,512), (513,576) and (577,512) surround the centre 513,512.
    path.moveTo(705, 256);
    path.lineTo(513, 448);
    path.lineTo(321, 256);
    path.lineTo(257, 320);
    path.lineTo(449, 512);
    path.lineTo(257, 704);
    path.lineTo(321, 768);
    path.lineTo(513, 576);
    path.lineTo(705, 768);
    path.lineTo(769, 704);
    path.lineTo(577, 512);
    path.lineTo(769, 320);
    path.closePath();

    // Fills with the paint left by paintCircle.
    g.fill(path);
  }

  private void paintIcon4Group(Graphics2D g) {
    AffineTransform savedTx = g.getTransform();
    AffineTransform tx = new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);
    g.transform(tx);

    paintCircle(g);
    g.setTransform(savedTx);
    savedTx = g.getTransform();
    tx = new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);
    g.transform(tx);

    paintCross(g);
    g.setTransform(savedTx);
  }

  private void paintWithAlpha(Graphics2D g) {
    // Always sets SRC_OVER, so another composite on g is replaced at full opacity.
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * alpha));

    AffineTransform savedTx = g.getTransform();
    AffineTransform tx = new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);
    g.transform(tx);

    paintIcon4Group(g);

    g.setTransform(savedTx);
  }

  /**
   * An origin of 1 cancels the one-unit offset of every x coordinate in the paths.
   */
  public int getOriginX() {
    return 1;
  }

  public int getOriginY() {
    return 0;
  }

  public int getDrawWidth() {
    return 1023;
  }

  public int getDrawHeight() {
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
  public void paintContent(Component component, Graphics graphics, int x, int y) {
    final Graphics2D copyG = (Graphics2D) graphics.create();
    copyG.translate(x, y);
    // The width and height divisors differ: at 32 by 32 the ratios are about 0.03128 and 0.03125,
    // so the smaller value, 0.03125, is used for both axes.
    final double sx = Math.min(width / (double) getDrawWidth(), height / (double) getDrawHeight());
    final double sy = sx;
    copyG.scale(sx, sy);
    // The translate runs after scale, so the one-unit shift is in grid units, 0.03125 pixels at
    // that size.
    copyG.translate(-getOriginX(), -getOriginY());
    paint(copyG);
    copyG.dispose();
  }
  
  
  /**
   * Stays 16 by 16 whatever setSize stored.
   */
  @Override
	public Dimension getPreferredSize() {
		return new Dimension(16,16);
	}
}
