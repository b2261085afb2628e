/*
 * Draws a plus sign inside a ring as vector paths on a 1024 by 1024 grid, scaled to the size that
 * setSize last stored. paintContent copies the caller's Graphics, moves the copy to x,y, scales it
 * uniformly and passes it to paint. paint records the current SRC_OVER alpha in the alpha field,
 * and paintWithAlpha then draws the ring and the plus at that alpha. The ring sets the paint from
 * getPaint, and the plus fills with whatever paint is current, so the two must be drawn in that
 * order.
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

public class AddIcon extends ColorShadowIcon {

  private static final Logger logger105 = Logger.getLogger(AddIcon.class.getName());
  
  private float alpha = 1f;

  int width;

  int height;

  // Paints in icon coordinates, keeping the alpha of an SRC_OVER composite already set on g2d
  public void paint(Graphics2D g2d) {
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    // Reset on every call so an alpha captured from an earlier Graphics never carries over; a
    // composite that is not an SRC_OVER AlphaComposite leaves it at 1.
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
    
    // Only the transform is put back; the composite, paint and antialiasing hint stay changed on
    // g2d, which paintContent contains by disposing its copy.
    g2d.setTransform(savedTx);
  }

  // Ring around the plus sign
	private void paintCircle(Graphics2D g2d) {
		// The inner circle (radius 448 around 512,512) and the outer one (radius 512) run in
		// opposite directions, so GeneralPath's default non-zero winding leaves the inner disc
		// empty and fills a 64-unit ring.
		final GeneralPath path = new GeneralPath();
		path.moveTo(512, 64);
		path.curveTo(759, 64, 960, 265, 960, 512);
		path.curveTo(960, 759, 759, 960, 512, 960);
		path.curveTo(265, 960, 64, 759, 64, 512);
		path.curveTo(64, 265, 265, 64, 512, 64);
		path.moveTo(512, 0);
		path.curveTo(229.20001f, 0, 0, 229.2, 0, 512);
		path.curveTo(0, 794.8, 229.2, 1024, 512, 1024);
		path.curveTo(794.8, 1024, 1024, 794.8, 1024, 512);
		path.curveTo(1024, 229.20001f, 794.8, 0, 512, 0);
		path.closePath();
		g2d.setPaint(getPaint());
		g2d.fill(path);
	}

  private void paintPlus(Graphics2D g2d) {

    final GeneralPath path = new GeneralPath();
    path.moveTo(768, 480);
    path.lineTo(544, 480);
    path.lineTo(544, 256);
    path.lineTo(480, 256);
    path.lineTo(480, 480);
    path.lineTo(256, 480);
    path.lineTo(256, 544);
    path.lineTo(480, 544);
    path.lineTo(480, 768);
    path.lineTo(544, 768);
    path.lineTo(544, 544);
    path.lineTo(768, 544);
    path.closePath();

    // No paint is set here; the plus reuses the paint that paintCircle left on g2d.
    g2d.fill(path);
  }

  private void paintPurpleAdd(Graphics2D g2d) {
    AffineTransform savedTx = g2d.getTransform();
    AffineTransform tx = new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);
    g2d.transform(tx);

    paintCircle(g2d);
    g2d.setTransform(savedTx);
    savedTx = g2d.getTransform();

    tx = new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);
    g2d.transform(tx);

    paintPlus(g2d);
    g2d.setTransform(savedTx);
  }

  private void paintWithAlpha(Graphics2D g2d) {
    // Always installs SRC_OVER, so a caller's non-SRC_OVER composite is replaced by plain SRC_OVER
    // at full opacity.
    g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * alpha));

    AffineTransform savedTx = g2d.getTransform();
    AffineTransform tx = new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);
    g2d.transform(tx);

    paintPurpleAdd(g2d);

    g2d.setTransform(savedTx);
  }

  public int getDrawWidth() {
    return 1024;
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
    // Taking the smaller ratio keeps the ring round and inside the box: 32 by 48 gives
    // min(0.03125, 0.046875) = 0.03125, a 32 by 32 icon at the top-left. A width or height still 0
    // gives scale 0.
    final double sx = Math.min(width / (double) getDrawWidth(), height / (double) getDrawHeight());
    final double sy = sx;
    copyG.scale(sx, sy);
    paint(copyG);
    copyG.dispose();
  }
  
  @Override
	public Dimension getPreferredSize() {
		return new Dimension(16,16);
	}
}
