/*
 * Draws a 2×2 grid of rounded tiles, each with a cut-out mark (a bar, two bars, a plus and a
 * diagonal cross), laid out in 1024-unit coordinates. drawScaled first shrinks these to the
 * 400-unit base grid. paintContent then scales that base to the size set by setSize, on a
 * disposable copy of the caller's Graphics. renderIcon carries any incoming SRC_OVER opacity
 * through the alpha field into drawScaled's composite. drawQuadrants calls the four tile methods
 * in a fixed order. Only the first of them sets the paint, and the other three fill with whatever
 * paint is current.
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

public class QuadrantIcon extends ColorShadowIcon {
	private static final Logger logger = Logger.getLogger(QuadrantIcon.class.getName());

	private float alpha = 1.0f;
	
	public void renderIcon(Graphics2D g) {
		// Basic setup
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		// Cleared each call so a previous caller's opacity is not reused when the new composite is
		// not SRC_OVER.
		alpha = 1.0f;
		var originalComposite = g.getComposite();
		if (originalComposite instanceof AlphaComposite ac) {
			if (ac.getRule() == AlphaComposite.SRC_OVER) {
				alpha = ac.getAlpha();
			}
		}
		var originalTransform = g.getTransform();

		drawScaled(g);

		g.setTransform(originalTransform);
	}

	private void drawLockShackle(Graphics2D g) {

		// Each tile's inner mark is traced in the opposite direction to its outer outline, so
		// under GeneralPath's default non-zero winding rule the mark is cut out rather than
		// filled.
		GeneralPath path = new GeneralPath();
		// right top path
		path.moveTo(768, 192);
		path.lineTo(544, 192);
		path.lineTo(544, 480);
		path.lineTo(832, 480);
		path.lineTo(832, 256);
		path.curveTo(832, 220.7, 803.3, 192, 768, 192);
		path.closePath();

		path.moveTo(768, 352);
		path.lineTo(608, 352);
		path.lineTo(608, 320);
		path.lineTo(768, 320);
		path.lineTo(768, 352);
		path.closePath();

		// This is the only tile that sets the paint; drawLockBody, drawPlusSquare and
		// drawCrossIcon fill with whatever paint is current, so they depend on running after this.
		g.setPaint(getPaint());
		g.fill(path);
	}

	private void drawLockBody(Graphics2D g) {

		// right bottom path
		GeneralPath path = new GeneralPath();
		path.moveTo(544, 544);
		path.lineTo(544, 832);
		path.lineTo(768, 832);
		path.curveTo(803.3, 832, 832, 803.3, 832, 768);
		path.lineTo(832, 544);
		path.lineTo(544, 544);
		path.closePath();

		path.moveTo(768, 736);
		path.lineTo(608, 736);
		path.lineTo(608, 704);
		path.lineTo(768, 704);
		path.lineTo(768, 736);
		path.closePath();

		path.moveTo(768, 672);
		path.lineTo(608, 672);
		path.lineTo(608, 640);
		path.lineTo(768, 640);
		path.lineTo(768, 672);
		path.closePath();

		// No setPaint here: the fill uses the paint left by drawLockShackle.
		g.fill(path);
	}

	private void drawPlusSquare(Graphics2D g) {

		// left top path
		GeneralPath path = new GeneralPath();
		path.moveTo(256, 192);
		path.curveTo(220.7, 192, 192, 220.7, 192, 256);
		path.lineTo(192, 480);
		path.lineTo(480, 480);
		path.lineTo(480, 192);
		path.lineTo(256, 192);
		path.closePath();

		path.moveTo(416, 352);
		path.lineTo(352, 352);
		path.lineTo(352, 416);
		path.lineTo(320, 416);
		path.lineTo(320, 352);
		path.lineTo(256, 352);
		path.lineTo(256, 320);
		path.lineTo(320, 320);
		path.lineTo(320, 256);
		path.lineTo(352, 256);
		path.lineTo(352, 320);
		path.lineTo(416, 320);
		path.lineTo(416, 352);
		path.closePath();

		g.fill(path);
	}

	private void drawCrossIcon(Graphics2D g) {

		// Left bottom path
		GeneralPath path = new GeneralPath();
		path.moveTo(192, 544);
		path.lineTo(192, 768);
		path.curveTo(192, 803.3, 220.7, 832, 256, 832);
		path.lineTo(480, 832);
		path.lineTo(480, 544);
		path.lineTo(192, 544);
		path.closePath();

		// The twelve corners trace a diagonal cross centred at (336, 688), with arms 32 units wide
		// at 45°.
		path.moveTo(411.3f, 740.7f);
		path.lineTo(388.69998f, 763.3f);
		path.lineTo(335.99997f, 710.6f);
		path.lineTo(283.29996f, 763.3f);
		path.lineTo(260.69995f, 740.7f);
		path.lineTo(313.39996f, 688);
		path.lineTo(260.69995f, 635.3f);
		path.lineTo(283.29996f, 612.7f);
		path.lineTo(335.99997f, 665.4f);
		path.lineTo(388.69998f, 612.7f);
		path.lineTo(411.3f, 635.3f);
		path.lineTo(358.59998f, 688);
		path.lineTo(411.3f, 740.7f);
		path.closePath();

		g.fill(path);
	}

	private void drawQuadrants(Graphics2D g) {
		var transform1 = g.getTransform();
		g.transform(new AffineTransform(
		1.0f,
		0.0f,
		0.0f,
		1.0f,
		0.0f,
		0.0f
		));
		// Keep this call first; reordering would let the other tiles fill with a paint set
		// somewhere else.
		drawLockShackle(g);
		g.setTransform(transform1);

		var transform3 = g.getTransform();
		g.transform(new AffineTransform(
		1.0f,
		0.0f,
		0.0f,
		1.0f,
		0.0f,
		0.0f
		));
		drawLockBody(g);
		g.setTransform(transform3);

		var transform5 = g.getTransform();
		g.transform(new AffineTransform(
		1.0f,
		0.0f,
		0.0f,
		1.0f,
		0.0f,
		0.0f
		));
		drawPlusSquare(g);
		g.setTransform(transform5);

		var transform7 = g.getTransform();
		g.transform(new AffineTransform(
		1.0f,
		0.0f,
		0.0f,
		1.0f,
		0.0f,
		0.0f
		));
		drawCrossIcon(g);
		g.setTransform(transform7);
	}

	private void drawScaled(Graphics2D g) {
		// Opacity inherited in renderIcon; with no SRC_OVER composite on the incoming graphics
		// this is fully opaque.
		var comp0 = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f*alpha);
		g.setComposite(comp0);
		var originalTransform = g.getTransform();
		// The paths are drawn in a 1024 space; scale them to the 400 base size
		g.transform(new AffineTransform(
		0.390625f,
		0.0f,
		0.0f,
		0.390625f,
		-0.0f,
		-0.0f
		));
		// After the 0.390625 scale, the tiles' span of 192–832 becomes 75–325 on the 400 grid,
		// leaving a 75-unit margin on every side.
		drawQuadrants(g);
		g.setTransform(originalTransform);
	}
	
	public int getBaseWidth() { return 400; }
	public int getBaseHeight() { return 400; }
	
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
		// For 16×16, 16/400 = 0.04; combined with 0.390625 that is 0.015625, so 1024 design units
		// map to 16 pixels.
		double scaleFactor = Math.min(sX, sY);
		g2.scale(scaleFactor, scaleFactor);
		
		renderIcon(g2);
		
		// Discards the composite, antialiasing hint and transforms applied to the copy.
		g2.dispose();
	}

	@Override
	public Dimension getPreferredSize() {
		return new Dimension(16, 16);
	}
}
