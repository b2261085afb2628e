/*
 * Draws a magnifying glass, a thick ring with a round-ended handle, as one filled path on a
 * 512×512 grid, scaled to the size set through setSize. paintContent translates and scales a copy
 * of the caller's Graphics, then calls renderIcon. renderIcon stores any SRC_OVER opacity in the
 * alpha field for applyAlphaAndDraw. That method sets the composite and reaches drawMagnifier
 * through drawMagnifierLayer.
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

public class SearchIcon extends ColorShadowIcon {
	private static final Logger logger = Logger.getLogger(SearchIcon.class.getName());

	private float alpha = 1.0f;
	
	public void renderIcon(Graphics2D g) {
		// Basic setup
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		// Cleared every call so stale opacity from a previous render is not applied.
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

	private void drawMagnifier(Graphics2D g) {

		GeneralPath path = new GeneralPath();
		// Outer outline traced counter-clockwise on screen: a circle of radius 224 around (224,
		// 224), joined to a handle ending in a round cap of radius 64 at (448, 448).
		path.moveTo(493.199f, 402.699f);
		path.lineTo(421.064f, 330.564f);
		path.curveTo(438.238f, 298.873f, 448f, 262.578f, 448f, 224f);
		path.curveTo(448f, 100.288f, 347.712f, 0f, 224f, 0f);
		path.curveTo(100.287994f, 0f, 0f, 100.288f, 0f, 224f);
		path.curveTo(0f, 347.712f, 100.288f, 448f, 224f, 448f);
		path.curveTo(262.578f, 448f, 298.873f, 438.238f, 330.564f, 421.064f);
		path.lineTo(402.699f, 493.199f);
		path.curveTo(414.284f, 504.812f, 430.301f, 512f, 448f, 512f);
		path.curveTo(483.347f, 512f, 512f, 483.346f, 512f, 448f);
		path.curveTo(512f, 430.301f, 504.812f, 414.284f, 493.199f, 402.699f);
		path.closePath();

		// Circle of radius 160 around the same centre, traced clockwise; under the non-zero rule
		// it is cut out, leaving a ring 64 units thick.
		path.moveTo(64f, 224f);
		path.curveTo(64f, 135.775f, 135.776f, 64f, 224f, 64f);
		path.curveTo(312.225f, 64f, 384f, 135.775f, 384f, 224f);
		path.curveTo(384f, 312.224f, 312.225f, 384f, 224f, 384f);
		path.curveTo(135.776f, 384f, 64f, 312.224f, 64f, 224f);
		path.closePath();

		g.setPaint(getPaint());
		g.fill(path);
	}

	private void drawMagnifierLayer(Graphics2D g) {
		var transform0 = g.getTransform();
		g.transform(new AffineTransform(
		1.0f,
		0.0f,
		0.0f,
		1.0f,
		0.0f,
		0.0f
		));
		drawMagnifier(g);
		g.setTransform(transform0);
	}

	private void applyAlphaAndDraw(Graphics2D g) {
		// Applies the inherited opacity; without an incoming SRC_OVER composite the glass is drawn
		// opaque.
		var comp0 = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f*alpha);
		g.setComposite(comp0);
		var originalTransform = g.getTransform();
		g.transform(new AffineTransform(
		1.0f,
		0.0f,
		0.0f,
		1.0f,
		-0.0f,
		-0.0f
		));
		drawMagnifierLayer(g);
		g.setTransform(originalTransform);
	}
	
	public int getBaseWidth() { return 512; }
	public int getBaseHeight() { return 512; }
	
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
		var g2 = (Graphics2D) graphics.create();
		g2.translate(x, y);
		// Scale from the base size to the icon size:
		double sX = getIconWidth() / (double) getBaseWidth();
		double sY = getIconHeight() / (double) getBaseHeight();
		// Uniform scaling keeps the glass round; for a 48×32 box, 32/512 = 0.0625 is chosen,
		// giving a 32×32 glass.
		double scaleFactor = Math.min(sX, sY);
		g2.scale(scaleFactor, scaleFactor);
		
		renderIcon(g2);
		
		g2.dispose();
	}

	@Override
	public Dimension getPreferredSize() {
		// Fixed at 16×16 regardless of the size set through setSize.
		return new Dimension(16, 16);
	}
}
