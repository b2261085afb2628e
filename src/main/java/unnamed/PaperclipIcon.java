/*
 * Draws a paperclip as a single filled vector outline on a 512×512 design grid, scaled to whatever
 * size was last passed to setSize. paintContent works on a copy of the caller's Graphics, moves it
 * to the target point and scales it uniformly before calling renderIcon. renderIcon picks up any
 * SRC_OVER opacity already on that graphics and passes it through the alpha field to
 * applyAlphaAndDraw. That method sets the composite and hands off through drawPaperclipLayer to
 * drawPaperclipPath, which fills the shape with getPaint().
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.util.logging.Logger;

public class PaperclipIcon extends ColorShadowIcon {
	private static final Logger logger = Logger.getLogger(PaperclipIcon.class.getName());

	/**
	 * Opacity for the current render, shared between renderIcon and applyAlphaAndDraw; it is only
	 * meaningful during a renderIcon call.
	 */
	private float alpha = 1.0f;
	
	public void renderIcon(Graphics2D g) {
		// Basic setup
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		// Reset first so an opacity read on an earlier call does not carry into this one when the
		// incoming composite is not SRC_OVER.
		alpha = 1.0f;
		var originalComposite = g.getComposite();
		if (originalComposite instanceof AlphaComposite ac) {
			if (ac.getRule() == AlphaComposite.SRC_OVER) {
				alpha = ac.getAlpha();
			}
		}
		var originalTransform = g.getTransform();

		applyAlphaAndDraw(g);

		g.setTransform(originalTransform);
	}

	private void drawPaperclipPath(Graphics2D g) {
		// One closed outline of nested straight runs and round ends, lying within x 144–368 and y
		// 96–416 of the 512 grid; it has no inner subpaths, so the whole outline is filled.
		GeneralPath path = new GeneralPath();
		path.moveTo(352f, 128f);
		path.curveTo(343.163f, 128f, 336f, 135.163f, 336f, 144f);
		path.lineTo(336f, 304f);
		path.curveTo(336f, 348.109f, 300.109f, 384f, 256f, 384f);
		path.curveTo(211.89099f, 384f, 176f, 348.109f, 176f, 304f);
		path.lineTo(176f, 176f);
		path.curveTo(176f, 149.531f, 197.531f, 128f, 224f, 128f);
		path.curveTo(250.469f, 128f, 272f, 149.531f, 272f, 176f);
		path.lineTo(272f, 304f);
		path.curveTo(272f, 312.828f, 264.828f, 320f, 256f, 320f);
		path.curveTo(247.18f, 320f, 240f, 312.828f, 240f, 304f);
		path.lineTo(240f, 208f);
		path.curveTo(240f, 199.163f, 232.837f, 192f, 224f, 192f);
		path.curveTo(215.163f, 192f, 208f, 199.163f, 208f, 208f);
		path.lineTo(208f, 304f);
		path.curveTo(208f, 330.469f, 229.531f, 352f, 256f, 352f);
		path.curveTo(282.469f, 352f, 304f, 330.469f, 304f, 304f);
		path.lineTo(304f, 176f);
		path.curveTo(304f, 131.89099f, 268.109f, 96f, 224f, 96f);
		path.curveTo(179.89099f, 96f, 144f, 131.89099f, 144f, 176f);
		path.lineTo(144f, 304f);
		path.curveTo(144f, 365.75f, 194.242f, 416f, 256f, 416f);
		path.curveTo(317.75f, 416f, 368f, 365.75f, 368f, 304f);
		path.lineTo(368f, 144f);
		path.curveTo(368f, 135.163f, 360.837f, 128f, 352f, 128f);
		path.closePath();

		g.setPaint(getPaint());
		g.fill(path);
	}

	private void drawPaperclipLayer(Graphics2D g) {
		var transform0 = g.getTransform();
		g.transform(new AffineTransform(
		1.0f,
		0.0f,
		0.0f,
		1.0f,
		0.0f,
		0.0f
		));
		drawPaperclipPath(g);
		g.setTransform(transform0);
	}

	private void applyAlphaAndDraw(Graphics2D g) {
		// Replaces the composite with SRC_OVER at the inherited opacity, so a caller painting at
		// 0.5 alpha gets a half-transparent clip.
		var comp0 = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f*alpha);
		g.setComposite(comp0);
		var originalTransform = g.getTransform();
		g.transform(new AffineTransform(
		1.0f,
		0.0f,
		0.0f,
		1.0f,
		0.0f,
		0.0f
		));
		drawPaperclipLayer(g);
		g.setTransform(originalTransform);
	}
	
	public int getBaseWidth() { return 512; }
	public int getBaseHeight() { return 512; }
	
	/**
	 * Both stay 0 until setSize is called, which makes the scale factor 0 and draws nothing
	 * visible.
	 */
	int width;
	int height;
	
	@Override
	public int getIconHeight() {
		return this.height;
	}
	
	@Override
	public int getIconWidth() {
		return this.width;
	}
	
	@Override
	public void setSize(Dimension size) {
		width = size.width;
		height = size.height;
	}
	
	@Override
	public void paintContent(Component c, Graphics graphics, int x, int y) {
		// The composite, hints and transform changed below all land on this copy, so disposing it
		// leaves the caller's Graphics as it was.
		var g2 = (Graphics2D) graphics.create();
		g2.translate(x, y);
		// Scale from the base size to the icon size:
		double sX = getIconWidth() / (double) getBaseWidth();
		double sY = getIconHeight() / (double) getBaseHeight();
		// The smaller ratio keeps the square grid inside the box without distortion; for a 32×24
		// box, 24/512 = 0.046875 wins, giving a 24×24 clip aligned to x.
		double scaleFactor = Math.min(sX, sY);
		g2.scale(scaleFactor, scaleFactor);
		
		renderIcon(g2);
		
		g2.dispose();
	}

	@Override
	public Dimension getPreferredSize() {
		return new Dimension(16, 16);
	}
}
