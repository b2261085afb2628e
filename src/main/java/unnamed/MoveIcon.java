/*
 * Fills a frame-like path and a second polygon below it, both on a 1024-unit square scaled to the
 * size from setSize. paintContent offsets and scales a copy of the Graphics, and render works out
 * the opacity. applyAlpha and drawParts then fill the two paths in order, restoring the transform
 * after each.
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

public class MoveIcon extends ColorShadowIcon {

  private static final Logger LOG = Logger.getLogger(MoveIcon.class.getName());

  /**
   * Reset to 1.0 at the start of each render, then taken from gr's composite if that is a SRC_OVER
   * AlphaComposite.
   */
  private float alpha = 1.0f;
  int width , height;

  public void render(Graphics2D gr) {
    gr.setRenderingHint(RenderingHints.KEY_ANTIALIASING ,
            RenderingHints.VALUE_ANTIALIAS_ON);
    alpha = 1.0f;
    Composite comp  = gr.getComposite();
    if ( comp instanceof AlphaComposite ) {
      AlphaComposite ac = (AlphaComposite) comp;
      if ( ac.getRule() == AlphaComposite.SRC_OVER ) {
        alpha = ac.getAlpha();
      }
    }
    AffineTransform saved = gr.getTransform();
    applyAlpha(gr);
    gr.setTransform(saved);
  }

  private void fillBox(Graphics2D gr) {
GeneralPath path = new GeneralPath();
path.moveTo(768.0F, 192.0F);
path.lineTo(256.0F, 192.0F);
path.curveTo(220.7F, 192.0F, 192.0F, 220.7F, 192.0F, 256.0F);
// The side drops to y 581.5 and then slants up to (256, 517.5), parallel to the drawCross edge
// from (352, 512) to (192, 672). At x 192 they are 90.5 apart vertically, a gap of 64 units
// measured across.
path.lineTo(192.0F, 581.5F);
path.lineTo(256.0F, 517.5F);
path.lineTo(256.0F, 288.0F);
path.curveTo(256.0F, 270.3F, 270.3F, 256.0F, 288.0F, 256.0F);
path.lineTo(736.0F, 256.0F);
path.curveTo(753.7F, 256.0F, 768.0F, 270.3F, 768.0F, 288.0F);
path.lineTo(768.0F, 517.5F);
path.lineTo(832.0F, 581.5F);
path.lineTo(832.0F, 256.0F);
path.curveTo(832.0F, 220.7F, 803.3F, 192.0F, 768.0F, 192.0F);
path.closePath();
 // Sets the paint once for both parts; drawCross fills with it too, so drawCross must run after
 // this.
 gr.setPaint(this.getPaint());
gr.fill(path);
  }

  private void drawCross(Graphics2D gr) {
GeneralPath path = new GeneralPath();
path.moveTo(624.0F, 560.0F);
path.lineTo(704.0F, 640.0F);
path.lineTo(320.0F, 640.0F);
path.lineTo(400.0F, 560.0F);
path.lineTo(352.0F, 512.0F);
path.lineTo(192.0F, 672.0F);
path.lineTo(352.0F, 832.0F);
path.lineTo(400.0F, 784.0F);
path.lineTo(320.0F, 704.0F);
path.lineTo(704.0F, 704.0F);
path.lineTo(624.0F, 784.0F);
path.lineTo(672.0F, 832.0F);
path.lineTo(832.0F, 672.0F);
path.lineTo(672.0F, 512.0F);
path.closePath();
 gr.fill(path);
  }

  private void drawParts(Graphics2D gr) {
AffineTransform saved_1 = gr.getTransform();
gr.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
fillBox(gr);
gr.setTransform(saved_1);
AffineTransform saved_2 = gr.getTransform();
gr.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
drawCross(gr);
gr.setTransform(saved_2);
  }

  private void applyAlpha(Graphics2D gr) {
gr.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER ,
                  1.0f * alpha));
AffineTransform saved = gr.getTransform();
gr.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
 drawParts(gr);
 gr.setTransform(saved);
  }

  public int getBaseWidth() {return 1024;}
  public int getBaseHeight() {return 1024;}
  @Override
  public int getIconHeight() { return this.height;}
  @Override
  public int getIconWidth() { return this.width;}
  @Override
  public void setSize(Dimension dimension) {
    this.width = dimension.width;
    this.height = dimension.height;
  }


  @Override
  public void paintContent(Component c, Graphics g, int ox, int oy) {
    Graphics2D gr = (Graphics2D) g.create();
    gr.translate(ox, oy);
    // The smaller ratio keeps the square art undistorted: at 16 by 16 the zoom is 0.015625, so the
    // 192-unit margin becomes 3 pixels.
    double sx = width / (double) getBaseWidth();
    double sy = height / (double) getBaseHeight();
    double zoom = Math.min(sx, sy);
    gr.scale(zoom, zoom);
    render(gr);
    gr.dispose();
  }

  @Override
  public Dimension getPreferredSize() {
    return new Dimension(16, 16);
  }

}
