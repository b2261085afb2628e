/*
 * Draws an exclamation mark inside a ring, with the space inside the ring filled white, on a 512
 * by 512 grid scaled to the size that setSize last stored. paintContent copies the caller's
 * Graphics, moves the copy to x,y, scales it uniformly and offsets it by the origin before calling
 * paint. paint captures the current SRC_OVER alpha, and paintWithAlpha then passes control to
 * paintIcon3Group, which draws the circle layers, the bar and the dot in that order. paintCircle
 * ends by setting the createPaint colour, so the bar and dot use it only because they are drawn
 * afterwards.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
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

public class AlertOutlineIcon extends BaseIcon {

  private static final Logger logger = Logger.getLogger(AlertOutlineIcon.class.getName());
  
  private float alpha = 1f;

  int width;

  int height;

  // Paints in icon coordinates, keeping the alpha of an SRC_OVER composite already set on g2d
  public void paint(Graphics2D g2d) {
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    // Reset on every call; a composite that is not an SRC_OVER AlphaComposite keeps it at 1.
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

  // White filled disc, then the ring around it
	private void paintCircle(Graphics2D g2d) {
		// This first path is only the inner disc of radius 224 around 256,256; the trailing moveTo
		// and closePath form a one-point subpath that adds no area.
		final GeneralPath path = new GeneralPath();
		path.moveTo(256, 32);
		path.curveTo(379.5, 32, 480, 132.5, 480, 256);
		path.curveTo(480, 379.5, 379.5, 480, 256, 480);
		path.curveTo(132.5, 480, 32, 379.5, 32, 256);
		path.curveTo(32, 132.5, 132.5, 32, 256, 32);
		path.moveTo(256, 0);
		path.closePath();
		// The white fill goes down before the ring, so the ring's edge covers the disc's edge
		// rather than the other way round.
		g2d.setPaint(Color.white);
		g2d.fill(path);
		// The same inner circle and an outer circle of radius 256 wind in opposite directions, so
		// non-zero filling paints only the 32-unit band between them.
		final GeneralPath path2 = new GeneralPath();
		path2.moveTo(256, 32);
		path2.curveTo(379.5, 32, 480, 132.5, 480, 256);
		path2.curveTo(480, 379.5, 379.5, 480, 256, 480);
		path2.curveTo(132.5, 480, 32, 379.5, 32, 256);
		path2.curveTo(32, 132.5, 132.5, 32, 256, 32);
		path2.moveTo(256, 0);
		path2.curveTo(114.600006f, 0, 0, 114.6f, 0, 256);
		path2.curveTo(0, 397.4f, 114.6f, 512, 256, 512);
		path2.curveTo(397.4f, 512, 512, 397.4f, 512, 256);
		path2.curveTo(512, 114.600006f, 397.4f, 0, 256, 0);
		path2.closePath();
		// This is the last paint set before the bar and dot, so they take the ring colour and not
		// white.
		g2d.setPaint(createPaint());
		g2d.fill(path2);
	}

  private void paintBar(Graphics2D g2d) {
	    // The bar is centred on x 256 and runs from y 192 to 384.
	    final Rectangle2D r = new Rectangle2D.Double(240, 192, 32, 192);
	    g2d.fill(r);
  }

	private void paintDot(Graphics2D g2d) {
	    // The dot is the same width as the bar and spans y 128 to 160.
	    final Rectangle2D r = new Rectangle2D.Double(240, 128, 32, 32);
	    g2d.fill(r);
	}
	
  private void paintIcon3Group(Graphics2D g2d) {
    AffineTransform savedTx = g2d.getTransform();
    
    AffineTransform tx = new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);
    g2d.transform(tx);

    paintCircle(g2d);
    g2d.setTransform(savedTx);
    savedTx = g2d.getTransform();
    
    tx = new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);
    g2d.transform(tx);
    
    paintBar(g2d);
    g2d.setTransform(savedTx);
    savedTx = g2d.getTransform();

    tx = new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);
    g2d.transform(tx);

    paintDot(g2d);
    g2d.setTransform(savedTx);
  }

  private void paintWithAlpha(Graphics2D g2d) {
    // Replaces any composite with SRC_OVER at the captured alpha, and the white disc is drawn at
    // that alpha too.
    g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * alpha));

    AffineTransform savedTx = g2d.getTransform();
    AffineTransform tx = new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);
    g2d.transform(tx);

    paintIcon3Group(g2d);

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
    // For a 24 by 24 size the scale is 24/512 = 0.046875, and the whole 512-unit grid maps onto 24
    // pixels.
    final double sx = Math.min(width / (double) getDrawWidth(), height / (double) getDrawHeight());
    final double sy = sx;
    copyG.scale(sx, sy);
    copyG.translate(-getOriginX(), -getOriginY());
    paint(copyG);
    copyG.dispose();
  }
  
  
  @Override
	public Dimension getPreferredSize() {
		return new Dimension(16,16);
	}
  
  protected Paint createPaint() {
	  // The colour is fetched from ColorPalette on every paint; overriding createPaint changes the
	  // ring, bar and dot but not the white disc.
	  final ColorName colorName = ColorName.riagBlue;
	  final ColorShade highlight = ColorShade.Plus20;
	  final ColorPalette colorPalette = ColorPalette.getInstance();
	  final Paint paint = colorPalette.getColor(colorName, highlight);
	  return paint;
  }
}
