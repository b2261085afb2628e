/*
 * Fills three path groups on a 1024-unit square scaled to the size from setSize: an outline, a
 * small polygon to its right and four glyph subpaths. paintContent offsets and scales a copy of
 * the Graphics and calls render. render chooses the opacity, applyAlpha installs it, and drawParts
 * calls the three fillers in a fixed order. Each stage restores the transform it found.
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

public class PdfFileIcon extends ColorShadowIcon {

  private static final Logger LOG = Logger.getLogger(PdfFileIcon.class.getName());

  private float alpha = 1.0f;
  int width , height;

  public void render(Graphics2D gr) {
    gr.setRenderingHint(RenderingHints.KEY_ANTIALIASING ,
            RenderingHints.VALUE_ANTIALIAS_ON);
    // The alpha is worked out again on each call: a SRC_OVER AlphaComposite on gr supplies it,
    // while any other composite falls back to 1.0.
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

  /**
   * The right edge is open at x 640 to 704 from y 448 down to 704. The glyphs reaching x 672 and
   * the drawFoldMark shape starting at x 704 sit in or beside that opening.
   */
  private void fillDocument(Graphics2D gr) {
GeneralPath path = new GeneralPath();
path.moveTo(640.0F, 704.0F);
path.lineTo(640.0F, 736.0F);
path.curveTo(640.0F, 753.7F, 625.7F, 768.0F, 608.0F, 768.0F);
path.lineTo(288.0F, 768.0F);
path.curveTo(270.3F, 768.0F, 256.0F, 753.7F, 256.0F, 736.0F);
path.lineTo(256.0F, 288.0F);
path.curveTo(256.0F, 270.3F, 270.3F, 256.0F, 288.0F, 256.0F);
path.lineTo(512.0F, 256.0F);
path.lineTo(512.0F, 352.0F);
path.curveTo(512.0F, 369.7F, 526.3F, 384.0F, 544.0F, 384.0F);
path.lineTo(640.0F, 384.0F);
path.lineTo(640.0F, 448.0F);
path.lineTo(704.0F, 448.0F);
path.lineTo(704.0F, 352.0F);
path.curveTo(704.0F, 343.2F, 700.4F, 335.2F, 694.6F, 329.4F);
path.lineTo(566.6F, 201.4F);
path.curveTo(560.8F, 195.59999F, 552.8F, 192.0F, 544.0F, 192.0F);
path.lineTo(288.0F, 192.0F);
path.curveTo(235.0F, 192.0F, 192.0F, 235.0F, 192.0F, 288.0F);
path.lineTo(192.0F, 736.0F);
path.curveTo(192.0F, 789.0F, 235.0F, 832.0F, 288.0F, 832.0F);
path.lineTo(608.0F, 832.0F);
path.curveTo(661.0F, 832.0F, 704.0F, 789.0F, 704.0F, 736.0F);
path.lineTo(704.0F, 704.0F);
path.lineTo(640.0F, 704.0F);
path.closePath();
 // The paint set here stays on gr for drawFoldMark and drawGlyphs, which set none, so this filler
 // has to run first.
 gr.setPaint(this.getPaint());
gr.fill(path);
  }

  private void drawFoldMark(Graphics2D gr) {
GeneralPath path = new GeneralPath();
path.moveTo(832.0F, 512.0F);
path.lineTo(832.0F, 480.0F);
path.lineTo(704.0F, 480.0F);
path.lineTo(704.0F, 672.0F);
path.lineTo(736.0F, 672.0F);
path.lineTo(736.0F, 608.0F);
path.lineTo(800.0F, 608.0F);
path.lineTo(800.0F, 576.0F);
path.lineTo(736.0F, 576.0F);
path.lineTo(736.0F, 512.0F);
path.closePath();
 gr.fill(path);
  }

  /**
   * Holds two pairs of subpaths, each inner loop lying inside its outer one. The inner loops run
   * the opposite way round, so under GeneralPath's default non-zero winding rule their areas
   * cancel and stay unfilled as holes. Reversing one inner loop would fill its hole in.
   */
  private void drawGlyphs(Graphics2D gr) {
GeneralPath path = new GeneralPath();
path.moveTo(416.0F, 480.0F);
path.lineTo(352.0F, 480.0F);
path.lineTo(352.0F, 672.0F);
path.lineTo(384.0F, 672.0F);
path.lineTo(384.0F, 608.0F);
path.lineTo(416.0F, 608.0F);
path.curveTo(451.3F, 608.0F, 480.0F, 579.3F, 480.0F, 544.0F);
path.curveTo(480.0F, 508.7F, 451.3F, 480.0F, 416.0F, 480.0F);
path.closePath();
path.moveTo(416.0F, 576.0F);
path.lineTo(384.0F, 576.0F);
path.lineTo(384.0F, 512.0F);
path.lineTo(416.0F, 512.0F);
path.curveTo(433.6F, 512.0F, 448.0F, 526.3F, 448.0F, 544.0F);
path.curveTo(448.0F, 561.7F, 433.6F, 576.0F, 416.0F, 576.0F);
path.closePath();
path.moveTo(576.0F, 480.0F);
path.lineTo(512.0F, 480.0F);
path.lineTo(512.0F, 672.0F);
path.lineTo(576.0F, 672.0F);
path.curveTo(628.9F, 672.0F, 672.0F, 628.9F, 672.0F, 576.0F);
path.curveTo(672.0F, 523.1F, 628.9F, 480.0F, 576.0F, 480.0F);
path.closePath();
path.moveTo(576.0F, 640.0F);
path.lineTo(544.0F, 640.0F);
path.lineTo(544.0F, 512.0F);
path.lineTo(576.0F, 512.0F);
path.curveTo(611.3F, 512.0F, 640.0F, 540.7F, 640.0F, 576.0F);
path.curveTo(640.0F, 611.3F, 611.3F, 640.0F, 576.0F, 640.0F);
path.closePath();
 gr.fill(path);
  }

  private void drawParts(Graphics2D gr) {
AffineTransform saved_1 = gr.getTransform();
gr.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
fillDocument(gr);
gr.setTransform(saved_1);
AffineTransform saved_2 = gr.getTransform();
gr.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
drawFoldMark(gr);
gr.setTransform(saved_2);
AffineTransform saved_3 = gr.getTransform();
gr.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
drawGlyphs(gr);
gr.setTransform(saved_3);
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
    // Example: a 24 by 24 size gives a zoom of 0.0234375, so the 1024 square maps to 24 pixels and
    // the drawn span from 192 to 832 lands between 4.5 and 19.5 pixels.
    double sx = width / (double) getBaseWidth();
    double sy = height / (double) getBaseHeight();
    double zoom = Math.min(sx, sy);
    gr.scale(zoom, zoom);
    render(gr);
    gr.dispose();
  }

  /**
   * Fixed at 16 by 16, whatever width and height setSize has stored.
   */
  @Override
  public Dimension getPreferredSize() {
    return new Dimension(16, 16);
  }

}
