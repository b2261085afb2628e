/*
 * Fills two vector paths designed on a 1024-unit square, scaled to the size given by setSize.
 * paintContent copies the Graphics, moves it to the given origin, scales it and calls render.
 * render picks an opacity and goes through applyAlpha and drawParts to the two fillers. Each step
 * restores the transform it found, so the caller's transform is unchanged afterwards.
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

public class BagIcon extends ColorShadowIcon {

  private static final Logger LOG = Logger.getLogger(BagIcon.class.getName());

  private float alpha = 1.0f;
  /**
   * Pixel size set only by setSize; while both are 0 the zoom is 0 and nothing shows.
   */
  int width , height;

  public void render(Graphics2D gr) {
    gr.setRenderingHint(RenderingHints.KEY_ANTIALIASING ,
            RenderingHints.VALUE_ANTIALIAS_ON);
    alpha = 1.0f;
    Composite comp  = gr.getComposite();
    // Only a SRC_OVER AlphaComposite passes its alpha on; any other composite means full opacity,
    // and applyAlpha then replaces it with SRC_OVER.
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

  private void fillTab(Graphics2D gr) {
GeneralPath path = new GeneralPath();
path.moveTo(832.0F, 480.0F);
path.lineTo(704.0F, 352.0F);
path.lineTo(704.0F, 416.0F);
path.lineTo(576.0F, 416.0F);
path.lineTo(576.0F, 544.0F);
path.lineTo(704.0F, 544.0F);
path.lineTo(704.0F, 608.0F);
path.closePath();
 // Only this filler sets the paint; fillBody reuses whatever paint is left on gr, so drawParts
 // must call fillTab first.
 gr.setPaint(this.getPaint());
gr.fill(path);
  }

  /**
   * The outline leaves an open notch at x 576 to 640 between y 352 and 608, which is where the
   * fillTab shape sits.
   */
  private void fillBody(Graphics2D gr) {
GeneralPath path = new GeneralPath();
path.moveTo(576.0F, 624.0F);
path.curveTo(576.0F, 632.8F, 568.8F, 640.0F, 560.0F, 640.0F);
path.lineTo(448.0F, 640.0F);
path.lineTo(448.0F, 384.0F);
path.curveTo(448.0F, 366.3F, 440.8F, 350.3F, 429.2F, 338.7F);
path.lineTo(346.5F, 256.0F);
path.lineTo(560.0F, 256.0F);
path.curveTo(568.8F, 256.0F, 576.0F, 263.2F, 576.0F, 272.0F);
path.lineTo(576.0F, 352.0F);
path.lineTo(640.0F, 352.0F);
path.lineTo(640.0F, 256.0F);
path.curveTo(640.0F, 220.7F, 611.3F, 192.0F, 576.0F, 192.0F);
path.lineTo(256.0F, 192.0F);
path.curveTo(220.7F, 192.0F, 192.0F, 220.7F, 192.0F, 256.0F);
path.lineTo(192.0F, 640.0F);
path.curveTo(192.0F, 657.7F, 199.2F, 673.7F, 210.8F, 685.3F);
path.lineTo(338.7F, 813.2F);
path.curveTo(350.30002F, 824.8F, 366.30002F, 832.0F, 384.0F, 832.0F);
path.curveTo(419.3F, 832.0F, 448.0F, 803.3F, 448.0F, 768.0F);
path.lineTo(448.0F, 704.0F);
path.lineTo(576.0F, 704.0F);
path.curveTo(611.3F, 704.0F, 640.0F, 675.3F, 640.0F, 640.0F);
path.lineTo(640.0F, 608.0F);
path.lineTo(576.0F, 608.0F);
path.lineTo(576.0F, 624.0F);
path.closePath();
 gr.fill(path);
  }

  private void drawParts(Graphics2D gr) {
AffineTransform saved_1 = gr.getTransform();
gr.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
fillTab(gr);
gr.setTransform(saved_1);
AffineTransform saved_2 = gr.getTransform();
gr.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
fillBody(gr);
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
    // Example: a size of 32 by 48 gives sx 0.03125 and sy 0.046875. The smaller wins, so the art
    // is 32 by 32 at the top-left, and its 192 to 832 span leaves a 6 pixel margin on each side.
    double sx = width / (double) getBaseWidth();
    double sy = height / (double) getBaseHeight();
    double zoom = Math.min(sx, sy);
    gr.scale(zoom, zoom);
    render(gr);
    // Disposing the copy drops the transform, hints and composite that render set, so none of them
    // reach the caller's Graphics.
    gr.dispose();
  }

  @Override
  public Dimension getPreferredSize() {
    return new Dimension(16, 16);
  }

}
