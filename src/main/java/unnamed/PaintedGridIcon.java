/*
 * Draws a fixed vector icon on a 1024 by 1024 grid, scaled into the size last passed to setSize.
 * paintContent copies and scales the Graphics. paint takes over any SRC_OVER alpha already set,
 * and drawWithAlpha applies it before drawAllParts fills each shape in a fixed order. Only the
 * first shape sets the colour from getPaint(), and every later fill reuses it, so the call order
 * in drawAllParts matters.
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
import java.awt.geom.Rectangle2D;
import java.util.logging.Logger;

public class PaintedGridIcon extends ColorShadowIcon
{
	private static final Logger LOG = Logger.getLogger(PaintedGridIcon.class.getName());

	
	private float alpha = 1; // 0: completely transparent; 1: completely opaque
	
	/**
	 * alpha is reset to 1 first, so a Graphics whose composite is not an SRC_OVER AlphaComposite
	 * gets a fully opaque icon, not the previous call's alpha.
	 */
	public void paint(Graphics2D gr)
	{
		gr.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
			                RenderingHints.VALUE_ANTIALIAS_ON);
		alpha = 1;
		Composite composite = gr.getComposite();
		if (composite instanceof AlphaComposite)
		{
			AlphaComposite ac = (AlphaComposite) composite;
			if (ac.getRule() == AlphaComposite.SRC_OVER)
			{
				alpha = ac.getAlpha();
			}
		}
		AffineTransform saved = gr.getTransform();
		drawWithAlpha(gr);
		gr.setTransform(saved);
	}
	
	/**
	 * Cells are 32 by 32 on a 64-unit pitch. The row at y 672 has six cells from x 448 to 768, the
	 * row at y 608 has three from x 640, and the row at y 544 has one at x 768.
	 */
	private void fillSquareLeft(Graphics2D gr)
	{
Rectangle2D.Double shape = new Rectangle2D.Double(448, 672, 32, 32);
// This is the class's only setPaint, and every later fill uses this colour, so this call must stay
// first in drawAllParts.
gr.setPaint(getPaint());
gr.fill(shape);
	}
	
	/**
	 * Fragment inside the cell x 448 to 480, y 608 to 640, one step above a filled cell: a right
	 * triangle closed along x 480 and y 640.
	 */
	private void fillTriangleLeft(Graphics2D gr)
	{
GeneralPath shape = new GeneralPath();
shape.moveTo(480.0f, 625.7f);
shape.lineTo(468.5f, 640.0f);
shape.lineTo(480.0f, 640.0f);
shape.closePath();
gr.fill(shape);
		
	}
	
	private void fillSquareMidLeft(Graphics2D gr)
	{
gr.fill(new Rectangle2D.Double(512, 672, 32, 32));
		
	}
	
	private void fillSquareCenter(Graphics2D gr)
	{
gr.fill(new Rectangle2D.Double(576, 672, 32, 32));
		
	}
	
	/**
	 * Fragment in the cell x 576 to 608, y 608 to 640, with a curved top edge from (608,634.2) to
	 * (576,639.7), closed along y 640 and x 608.
	 */
	private void fillWedgeRight(Graphics2D gr)
	{
GeneralPath shape = new GeneralPath();
shape.moveTo(608.0f, 634.2f);
shape.curveTo(597.7f, 637.9f, 586.9f, 639.7f, 576.0f, 639.7f);
shape.lineTo(576.0f, 640.0f);
shape.lineTo(608.0f, 640.0f);
shape.lineTo(608.0f, 634.2f);
shape.closePath();
gr.fill(shape);
		
	}
	
	/**
	 * Fragment in the cell x 512 to 544, y 608 to 640, below the edge from (544,634.9) to
	 * (512,626.9).
	 */
	private void fillWedgeLeft(Graphics2D gr)
	{
GeneralPath shape = new GeneralPath();
shape.moveTo(544.0f, 634.9f);
shape.lineTo(512.0f, 626.9f);
shape.lineTo(512.0f, 640.0f);
shape.lineTo(544.0f, 640.0f);
shape.closePath();
gr.fill(shape);
		
	}
	
	private void fillSquareBottom640(Graphics2D gr)
	{
gr.fill(new Rectangle2D.Double(640, 672, 32, 32));
		
	}
	
	private void fillSquareTop640(Graphics2D gr)
	{
gr.fill(new Rectangle2D.Double(640, 608, 32, 32));
		
	}
	
	private void fillSquareBottom704(Graphics2D gr)
	{
gr.fill(new Rectangle2D.Double(704, 672, 32, 32));
		
	}
	
	private void fillSquareTop704(Graphics2D gr)
	{
gr.fill(new Rectangle2D.Double(704, 608, 32, 32));
		
	}
	
	private void fillSquareBottom768(Graphics2D gr)
	{
gr.fill(new Rectangle2D.Double(768, 672, 32, 32));
		
	}
	
	private void fillSquareTop768(Graphics2D gr)
	{
gr.fill(new Rectangle2D.Double(768, 608, 32, 32));
		
	}
	
	/**
	 * Fragment in the cell x 704 to 736, y 544 to 576, above the filled cell at y 608.
	 */
	private void fillTriangleSmallRight(Graphics2D gr)
	{
GeneralPath shape = new GeneralPath();
shape.moveTo(736.0f, 571.3f);
shape.lineTo(726.7f, 576.0f);
shape.lineTo(736.0f, 576.0f);
shape.closePath();
gr.fill(shape);
		
	}
	
	private void fillSquareMid768(Graphics2D gr)
	{
gr.fill(new Rectangle2D.Double(768, 544, 32, 32));
		
	}
	
	/**
	 * One closed outline joining three bands. The first is a vertical bar at x 192 to 256 from y
	 * 192 to 832, and the second a horizontal bar at y 768 to 832 from x 192 to 832. The third is
	 * a zigzag band that leaves the vertical bar between y 617 and 704, bends near (460,548),
	 * (572,510) and (771,417), and ends in a triangular head with corners (800,256), (832,448) and
	 * (640,352). The cubic curves round the zigzag's bends.
	 */
	private void fillOutline(Graphics2D gr)
	{
GeneralPath shape = new GeneralPath();
shape.moveTo(256.0f, 684.4f);
shape.lineTo(309.9f, 702.4f);
shape.curveTo(313.19998f, 703.5f, 316.69998f, 704.10004f, 320.0f, 704.10004f);
shape.curveTo(329.5f, 704.10004f, 338.8f, 699.80005f, 345.0f, 692.10004f);
shape.lineTo(460.2f, 548.10004f);
shape.lineTo(568.3f, 575.10004f);
shape.curveTo(575.7f, 577.00006f, 583.5f, 576.10004f, 590.39996f, 572.7f);
shape.lineTo(718.39996f, 508.7f);
shape.curveTo(724.6f, 505.6f, 729.6f, 500.6f, 732.69995f, 494.40002f);
shape.lineTo(771.1f, 417.60004f);
shape.lineTo(832.1f, 448.10004f);
shape.lineTo(800.1f, 256.10004f);
shape.lineTo(640.1f, 352.10004f);
shape.lineTo(713.89996f, 389.00003f);
shape.lineTo(680.3f, 456.30005f);
shape.lineTo(572.39996f, 510.20004f);
shape.lineTo(455.79996f, 481.00003f);
shape.curveTo(443.69995f, 477.90002f, 430.89996f, 482.30002f, 422.99997f, 492.00003f);
shape.lineTo(308.99997f, 634.60004f);
shape.lineTo(255.99997f, 617.00006f);
shape.lineTo(255.99997f, 192.00006f);
shape.lineTo(191.99997f, 192.00006f);
shape.lineTo(191.99997f, 832.00006f);
shape.lineTo(832.0f, 832.00006f);
shape.lineTo(832.0f, 768.00006f);
shape.lineTo(256.0f, 768.00006f);
shape.lineTo(256.0f, 684.4001f);
shape.closePath();
gr.fill(shape);
		
	}
	
	/**
	 * Fragment in the cell x 768 to 800, y 480 to 512, one step above the single cell at y 544.
	 */
	private void fillTriangleTiny(Graphics2D gr)
	{
GeneralPath shape = new GeneralPath();
shape.moveTo(800.0f, 502.7f);
shape.lineTo(795.3f, 512.0f);
shape.lineTo(800.0f, 512.0f);
shape.closePath();
gr.fill(shape);
		
	}
	
	/**
	 * Each part is drawn between a save and a restore of the transform around an identity
	 * transform, so coordinates reach the fill methods unchanged. The outline is filled after the
	 * cells, in the same colour.
	 */
	private void drawAllParts(Graphics2D gr) 
	{
AffineTransform savedSquareLeft = gr.getTransform();
gr.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
fillSquareLeft(gr);
gr.setTransform(savedSquareLeft);

AffineTransform savedTriangleLeft = gr.getTransform();
gr.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
fillTriangleLeft(gr);
gr.setTransform(savedTriangleLeft);

AffineTransform savedSquareMidLeft = gr.getTransform();
gr.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
fillSquareMidLeft(gr);
gr.setTransform(savedSquareMidLeft);

AffineTransform savedSquareCenter = gr.getTransform();
gr.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
fillSquareCenter(gr);
gr.setTransform(savedSquareCenter);

AffineTransform savedWedgeRight = gr.getTransform();
gr.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
fillWedgeRight(gr);
gr.setTransform(savedWedgeRight);

AffineTransform savedWedgeLeft = gr.getTransform();
gr.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
fillWedgeLeft(gr);
gr.setTransform(savedWedgeLeft);

AffineTransform savedSquareBottom640 = gr.getTransform();
gr.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
fillSquareBottom640(gr);
gr.setTransform(savedSquareBottom640);

AffineTransform savedSquareTop640 = gr.getTransform();
gr.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
fillSquareTop640(gr);
gr.setTransform(savedSquareTop640);

AffineTransform savedSquareBottom704 = gr.getTransform();
gr.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
fillSquareBottom704(gr);
gr.setTransform(savedSquareBottom704);

AffineTransform savedSquareTop704 = gr.getTransform();
gr.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
fillSquareTop704(gr);
gr.setTransform(savedSquareTop704);

AffineTransform savedSquareBottom768 = gr.getTransform();
gr.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
fillSquareBottom768(gr);
gr.setTransform(savedSquareBottom768);

AffineTransform savedSquareTop768 = gr.getTransform();
gr.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
fillSquareTop768(gr);
gr.setTransform(savedSquareTop768);

AffineTransform savedTriangleSmallRight = gr.getTransform();
gr.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
fillTriangleSmallRight(gr);
gr.setTransform(savedTriangleSmallRight);

AffineTransform savedSquareMid768 = gr.getTransform();
gr.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
fillSquareMid768(gr);
gr.setTransform(savedSquareMid768);

AffineTransform savedOutline = gr.getTransform();
gr.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
fillOutline(gr);
gr.setTransform(savedOutline);

AffineTransform savedTriangleTiny = gr.getTransform();
gr.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
fillTriangleTiny(gr);
gr.setTransform(savedTriangleTiny);

	}
	
	private void drawWithAlpha(Graphics2D gr)
	{
		// Sets SRC_OVER at the alpha paint found, replacing any other composite on gr for all the
		// fills below.
		gr.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha * 1.0f));
		AffineTransform savedAlpha = gr.getTransform();
		gr.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		drawAllParts(gr);
		gr.setTransform(savedAlpha);
	}
	
	public int getNominalWidth() { return 1024; }
	public int getNominalHeight() { return 1024; }
	
	/**
	 * Target size in pixels; both stay 0 until setSize runs, which makes paintContent's scale 0.
	 */
	int width;
	int height;
	
	@Override
	public int getIconHeight() { return height; }
	
	@Override
	public int getIconWidth() { return width; }
	
	@Override
	public void setSize(Dimension d) { width = d.width; height = d.height; }
	
	@Override
	public void paintContent(Component c, Graphics g, int x, int y) {
		
		// Drawing goes to a copy so translate, scale, hints and composite never reach the caller's
		// Graphics.
		Graphics2D g2 = (Graphics2D)g.create();
		g2.translate(x, y);
		
		// scale to fit
		double scaleX = (double)width / (double)getNominalWidth();
		double scaleY = (double)height / (double)getNominalHeight();
		// The smaller ratio keeps the grid square. Width 24 and height 16 give 0.0234375 and
		// 0.015625, so the picture is 16 pixels on a side at the area's top-left corner.
		double scale = Math.min(scaleX, scaleY);
		g2.scale(scale, scale);
		
		paint(g2);
		
		g2.dispose();
	}
	
	/**
	 * Stays 16 by 16 whatever size setSize was given.
	 */
	@Override
	public Dimension getPreferredSize() { return new Dimension(16, 16); }
}
