/*
 * Draws an exclamation mark inside a ring on a 512 by 512 grid, scaled to the size that setSize
 * last stored. paintContent works on a copy of the caller's Graphics: it moves the copy to x,y,
 * scales it uniformly and offsets it by the origin before calling paint. paint captures the
 * current SRC_OVER alpha and passes control through paintWithAlpha to paintIcon3Group, which draws
 * the ring, then the bar, then the dot. Only paintCircle sets a paint, using createPaint, so the
 * bar and dot inherit that colour and must be drawn after it.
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

public class AlertIcon extends BaseIcon {

  private static final Logger logger103 = Logger.getLogger(AlertIcon.class.getName());
  
  private float alpha = 1f;

  int width;

  int height;

  // Paints in icon coordinates, keeping the alpha of an SRC_OVER composite already set on g2d
  public void paint(Graphics2D g2d) {
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    // Reset on every call; any composite other than an SRC_OVER AlphaComposite leaves it at 1.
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

  // Ring around the exclamation mark
	private void paintCircle(Graphics2D g2d) {
		final GeneralPath path = new GeneralPath();
		// The inner circle (radius 224 around 256,256) and the outer circle (radius 256) wind in
		// opposite directions, so the default non-zero rule fills only a 32-unit ring.
		path.moveTo(256, 32);
		path.curveTo(379.5, 32, 480, 132.5, 480, 256);
		path.curveTo(480, 379.5, 379.5, 480, 256, 480);
		path.curveTo(132.5, 480, 32, 379.5, 32, 256);
		path.curveTo(32, 132.5, 132.5, 32, 256, 32);
		path.moveTo(256, 0);
		path.curveTo(114.600006f, 0, 0, 114.6f, 0, 256);
		path.curveTo(0, 397.4f, 114.6f, 512, 256, 512);
		path.curveTo(397.4f, 512, 512, 397.4f, 512, 256);
		path.curveTo(512, 114.600006f, 397.4f, 0, 256, 0);
		path.closePath();
		g2d.setPaint(createPaint());
		g2d.fill(path);
	}

	
  private void paintBar(Graphics2D g2d) {
	    // The bar is 32 wide at x 240 to 272, centred on 256, and runs from y 192 to 384, which
	    // leaves a 32-unit gap below the dot.
	    final Rectangle2D r = new Rectangle2D.Double(240, 192, 32, 192);
	    g2d.fill(r);
  }

	private void paintDot(Graphics2D g2d) {
	    // The dot spans y 128 to 160 and shares the bar's columns.
	    final Rectangle2D r = new Rectangle2D.Double(240, 128, 32, 32);
	    g2d.fill(r);
	}
	
  private void paintIcon3Group(Graphics2D g2d) {
    AffineTransform savedTx = g2d.getTransform();
    
    // Identity matrix: the coordinates do not change, and the save and restore keep each layer's
    // transform separate.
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
    // Always installs SRC_OVER, so any other composite on the caller's graphics is replaced at
    // full opacity.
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
    // For a 16 by 16 size the scale is 16/512 = 0.03125 on both axes; a zero width or height
    // yields scale 0.
    final double sx = Math.min(width / (double) getDrawWidth(), height / (double) getDrawHeight());
    final double sy = sx;
    copyG.scale(sx, sy);
    // Both origins are 0, so this shift has no effect here.
    copyG.translate(-getOriginX(), -getOriginY());
    paint(copyG);
    copyG.dispose();
  }
  
  @Override
	public Dimension getPreferredSize() {
		return new Dimension(16,16);
	}
  
  /**
   * Protected, so a subclass that overrides it recolours the ring, bar and dot together.
   */
  protected Paint createPaint() {
	  // The colour is looked up from ColorPalette on every call and is not kept in a field.
	  final ColorName colorName = ColorName.riagBlue;
	  final ColorShade highlight = ColorShade.Plus20;
	  final ColorPalette colorPalette = ColorPalette.getInstance();
	  final Paint paint = colorPalette.getColor(colorName, highlight);
	  return paint;
  }
}
