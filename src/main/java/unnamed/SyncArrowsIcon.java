/*
 * Draws a fixed pair of curved arrow outlines on a 512 by 512 grid, scaled into the size last
 * passed to setSize. paintContent copies, translates and scales the Graphics. paint takes over any
 * SRC_OVER alpha already set on it, and drawWithAlpha applies that alpha. drawArrowsGroup and
 * drawArrowsAt then wrap drawArrows in identity transforms, so its coordinates reach a single fill
 * unchanged.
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

public class SyncArrowsIcon extends ColorShadowIcon
{
	private static final Logger LOG = Logger.getLogger(SyncArrowsIcon.class.getName());

	
	private float alpha = 1; // 0: completely transparent; 1: completely opaque
	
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
	 * Two closed subpaths, each a curved band with a triangular head, one pointing up at (176,192)
	 * and one down at (336,320). Each is the other turned half a turn about (256,256), and the
	 * curves are quarter-circle arcs of radius 96 and 128.
	 */
	private void drawArrows(Graphics2D gr)
	{
GeneralPath shape = new GeneralPath();
shape.moveTo(304.0f, 384.0f);
shape.curveTo(250.98f, 384.0f, 208.0f, 341.02f, 208.0f, 288.0f);
shape.lineTo(256.0f, 288.0f);
shape.lineTo(176.0f, 192.0f);
shape.lineTo(96.0f, 288.0f);
shape.lineTo(144.0f, 288.0f);
shape.curveTo(144.0f, 358.69202f, 201.308f, 416.0f, 272.0f, 416.0f);
shape.curveTo(342.69202f, 416.0f, 400.0f, 358.69202f, 400.0f, 288.0f);
shape.curveTo(400.0f, 341.02f, 357.02f, 384.0f, 304.0f, 384.0f);
shape.closePath();
shape.moveTo(208.0f, 128.0f);
shape.curveTo(261.02f, 128.0f, 304.0f, 170.98f, 304.0f, 224.0f);
shape.lineTo(256.0f, 224.0f);
shape.lineTo(336.0f, 320.0f);
shape.lineTo(416.0f, 224.0f);
shape.lineTo(368.0f, 224.0f);
shape.curveTo(368.0f, 153.308f, 310.69202f, 96.0f, 240.0f, 96.0f);
shape.curveTo(169.30798f, 96.0f, 112.0f, 153.308f, 112.0f, 224.0f);
shape.curveTo(112.0f, 170.98f, 154.98f, 128.0f, 208.0f, 128.0f);
shape.closePath();
// Both subpaths go into one fill, so they share one colour and one alpha.
gr.setPaint(getPaint());
gr.fill(shape);
		
	}
	
	private void drawArrowsAt(Graphics2D gr) 
	{
AffineTransform savedArrows = gr.getTransform();
gr.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
drawArrows(gr);
gr.setTransform(savedArrows);

	}
	
	private void drawArrowsGroup(Graphics2D gr)
	{
AffineTransform savedArrowsAt = gr.getTransform();
gr.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
drawArrowsAt(gr);
gr.setTransform(savedArrowsAt);

		
	}
	
	private void drawWithAlpha(Graphics2D gr)
	{
		gr.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha * 1.0f));
		AffineTransform savedAlpha = gr.getTransform();
		gr.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		drawArrowsGroup(gr);
		gr.setTransform(savedAlpha);
	}
	
	/**
	 * Every point lies between 96 and 416, so a 16-pixel icon scales by 16/512 = 0.03125 and the
	 * arrows span pixels 3 to 13.
	 */
	public int getNominalWidth() { return 512; }
	public int getNominalHeight() { return 512; }
	
	/**
	 * Both stay 0 until setSize runs, which makes the scale 0.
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
		
		Graphics2D g2 = (Graphics2D)g.create();
		g2.translate(x, y);
		
		// scale to fit
		double scaleX = (double)width / (double)getNominalWidth();
		double scaleY = (double)height / (double)getNominalHeight();
		// The smaller ratio keeps the arrows' proportions when the area is not square.
		double scale = Math.min(scaleX, scaleY);
		g2.scale(scale, scale);
		
		paint(g2);
		
		// Disposing the copy leaves the caller's Graphics as it was.
		g2.dispose();
	}
	
	@Override
	public Dimension getPreferredSize() { return new Dimension(16, 16); }
}
