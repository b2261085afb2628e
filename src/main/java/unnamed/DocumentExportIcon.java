/*
 * Draws a fixed vector icon on a 1024 by 1024 grid into the size last given to setSize.
 * paintContent copies, moves and scales the Graphics. paint then keeps any SRC_OVER alpha already
 * set on it, and drawWithAlpha applies that alpha before drawFlagGroup fills two outlines. Only
 * the first outline sets the colour from getPaint(), and the second reuses it, so their order
 * matters. The alpha field is rewritten on each paint call.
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

public class DocumentExportIcon extends ColorShadowIcon
{
	private static final Logger LOG = Logger.getLogger(DocumentExportIcon.class.getName());

	
	private float alpha = 1; // 0: completely transparent; 1: completely opaque
	
	/**
	 * alpha is reset to 1 first, so a composite that is not an SRC_OVER AlphaComposite gives a
	 * fully opaque icon, not the last call's value.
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
	 * Closed polygon in the top-right area, x 384 to 1024 and y 0 to 640: a diagonal band from the
	 * edge (384,512)-(512,640) up to a block at the corner (1024,0).
	 */
	private void drawFlagShape(Graphics2D gr)
	{
GeneralPath shape = new GeneralPath();
shape.moveTo(832.0f, 0.0f);
shape.lineTo(512.0f, 0.0f);
shape.lineTo(512.0f, 192.0f);
shape.lineTo(704.0f, 192.0f);
shape.lineTo(384.0f, 512.0f);
shape.lineTo(512.0f, 640.0f);
shape.lineTo(832.0f, 320.0f);
shape.lineTo(832.0f, 512.0f);
shape.lineTo(1024.0f, 512.0f);
shape.lineTo(1024.0f, 192.0f);
shape.lineTo(1024.0f, 0.0f);
shape.closePath();
// drawTrayShape fills with this same paint, so this shape has to be drawn first.
gr.setPaint(getPaint());
gr.fill(shape);
		
	}
	
	/**
	 * One closed outline forming a 64-unit frame around the square, left open at the top right
	 * where drawFlagShape's polygon sits. The cubic curves round the outer corners with radius 128
	 * and the inner ones with radius 64.
	 */
	private void drawTrayShape(Graphics2D gr)
	{
GeneralPath shape = new GeneralPath();
shape.moveTo(960.0f, 896.0f);
shape.curveTo(960.0f, 931.3f, 931.3f, 960.0f, 896.0f, 960.0f);
shape.lineTo(640.0f, 960.0f);
shape.lineTo(640.0f, 640.0f);
shape.lineTo(576.0f, 704.0f);
shape.lineTo(576.0f, 960.0f);
shape.lineTo(128.0f, 960.0f);
shape.curveTo(92.7f, 960.0f, 64.0f, 931.3f, 64.0f, 896.0f);
shape.lineTo(64.0f, 448.0f);
shape.lineTo(320.0f, 448.0f);
shape.lineTo(384.0f, 384.0f);
shape.lineTo(64.0f, 384.0f);
shape.lineTo(64.0f, 128.0f);
shape.curveTo(64.0f, 92.7f, 92.7f, 64.0f, 128.0f, 64.0f);
shape.lineTo(384.0f, 64.0f);
shape.lineTo(384.0f, 0.0f);
shape.lineTo(128.0f, 0.0f);
shape.curveTo(57.300003f, 0.0f, 0.0f, 57.3f, 0.0f, 128.0f);
shape.lineTo(0.0f, 896.0f);
shape.curveTo(0.0f, 966.7f, 57.3f, 1024.0f, 128.0f, 1024.0f);
shape.lineTo(896.0f, 1024.0f);
shape.curveTo(966.7f, 1024.0f, 1024.0f, 966.7f, 1024.0f, 896.0f);
shape.lineTo(1024.0f, 640.0f);
shape.lineTo(960.0f, 640.0f);
shape.lineTo(960.0f, 896.0f);
shape.closePath();
gr.fill(shape);
		
	}
	
	private void drawFlagGroup(Graphics2D gr)
	{
AffineTransform savedFlagShape = gr.getTransform();
gr.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
drawFlagShape(gr);
gr.setTransform(savedFlagShape);

AffineTransform savedTrayShape = gr.getTransform();
gr.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
drawTrayShape(gr);
gr.setTransform(savedTrayShape);

	}
	
	private void drawWithAlpha(Graphics2D gr)
	{
		gr.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha * 1.0f));
		AffineTransform savedAlpha = gr.getTransform();
		gr.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f));
		drawFlagGroup(gr);
		gr.setTransform(savedAlpha);
	}
	
	public int getNominalWidth() { return 1024; }
	public int getNominalHeight() { return 1024; }
	
	/**
	 * Both stay 0 until setSize runs, which makes paintContent's scale 0.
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
		
		// Working on a copy keeps the translate, scale, hints and composite off the caller's
		// Graphics.
		Graphics2D g2 = (Graphics2D)g.create();
		g2.translate(x, y);
		
		// scale to fit
		double scaleX = (double)width / (double)getNominalWidth();
		double scaleY = (double)height / (double)getNominalHeight();
		// The smaller ratio keeps the grid square: for 16 by 32, scaleX is 16/1024 = 0.015625 and
		// scaleY is 0.03125, so the icon is drawn 16 pixels on each side.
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
