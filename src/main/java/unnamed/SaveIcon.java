/*
 * Draws a save-style document icon from one filled path on a 512×512 grid, scaled to the size
 * given to setSize. paintContent copies the caller's Graphics, translates and uniformly scales it,
 * then calls renderIcon. renderIcon reads any SRC_OVER opacity into the alpha field, and
 * applyAlphaAndDraw uses it to set the composite before drawDocumentLayer reaches drawDocument.
 * drawDocument fills several subpaths together, and their winding directions decide which parts
 * become holes.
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

public class SaveIcon extends ColorShadowIcon {
	private static final Logger logger = Logger.getLogger(SaveIcon.class.getName());

	private float alpha = 1.0f;
	
	public void renderIcon(Graphics2D g) {
		// Basic setup
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		// Reset so opacity from an earlier call is not reused when the composite is not SRC_OVER.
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

	private void drawDocument(Graphics2D g) {

		// Outer outline, running counter-clockwise on screen from x 97 to 417 and y 96 to 416,
		// with a diagonal corner at the top right.
		GeneralPath path = new GeneralPath();
		path.moveTo(412.308f, 132.683f);
		path.lineTo(380.31802f, 100.693f);
		path.curveTo(377.42102f, 97.794f, 373.42102f, 96f, 369.00003f, 96f);
		path.lineTo(129.00003f, 96f);
		path.curveTo(111.32703f, 96f, 97.00003f, 110.326004f, 97.00003f, 128f);
		path.lineTo(97.00003f, 384f);
		path.curveTo(97.00003f, 401.673f, 111.32703f, 416f, 129.00003f, 416f);
		path.lineTo(385.00003f, 416f);
		path.curveTo(402.67303f, 416f, 417.00003f, 401.673f, 417.00003f, 384f);
		path.lineTo(417.00003f, 144f);
		path.curveTo(417.00003f, 139.579f, 415.20602f, 135.579f, 412.30804f, 132.683f);
		path.closePath();

		// Traced clockwise inside a filled region, so under the non-zero winding rule this 32×64
		// rounded slot is cut out.
		path.moveTo(289f, 128f);
		path.lineTo(321f, 128f);
		path.lineTo(321f, 184f);
		path.curveTo(321f, 188.418f, 317.418f, 192f, 313f, 192f);
		path.lineTo(297f, 192f);
		path.curveTo(292.582f, 192f, 289f, 188.418f, 289f, 184f);
		path.lineTo(289f, 128f);
		path.closePath();

		// Also clockwise and inside filled area, so this 160×112 rectangle becomes a hole.
		path.moveTo(177f, 272f);
		path.lineTo(337f, 272f);
		path.lineTo(337f, 384f);
		path.lineTo(177f, 384f);
		path.lineTo(177f, 272f);
		path.closePath();

		// The large inner outline is clockwise, which hollows the body. It leaves filled the strip
		// around the edge, the band at x 193–353 above y 224 that holds the slot, and the frame at
		// x 161–353 below y 256 that surrounds the rectangle hole.
		path.moveTo(385f, 368f);
		path.curveTo(385f, 376.836f, 377.837f, 384f, 369f, 384f);
		path.lineTo(353f, 384f);
		path.lineTo(353f, 264f);
		path.curveTo(353f, 259.581f, 349.418f, 256f, 345f, 256f);
		path.lineTo(169f, 256f);
		path.curveTo(164.582f, 256f, 161f, 259.581f, 161f, 264f);
		path.lineTo(161f, 384f);
		path.lineTo(145f, 384f);
		path.curveTo(136.163f, 384f, 129f, 376.836f, 129f, 368f);
		path.lineTo(129f, 144f);
		path.curveTo(129f, 135.163f, 136.163f, 128f, 145f, 128f);
		path.lineTo(193f, 128f);
		path.lineTo(193f, 208f);
		path.curveTo(193f, 216.836f, 200.163f, 224f, 209f, 224f);
		path.lineTo(337f, 224f);
		path.curveTo(345.837f, 224f, 353f, 216.836f, 353f, 208f);
		path.lineTo(353f, 128f);
		path.lineTo(361f, 128f);
		path.lineTo(385f, 152f);
		path.lineTo(385f, 368f);
		path.closePath();

		// All four subpaths are filled in a single call, so the winding rule can combine them;
		// filling them separately would paint the holes solid.
		g.setPaint(getPaint());
		g.fill(path);
	}

	private void drawDocumentLayer(Graphics2D g) {
		var transform0 = g.getTransform();
		g.transform(new AffineTransform(
		1.0f,
		0.0f,
		0.0f,
		1.0f,
		0.0f,
		0.0f
		));
		drawDocument(g);
		g.setTransform(transform0);
	}

	private void applyAlphaAndDraw(Graphics2D g) {
		// SRC_OVER at the inherited opacity, 1.0 unless the caller's composite carried another
		// value.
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
		drawDocumentLayer(g);
		g.setTransform(originalTransform);
	}
	
	public int getBaseWidth() { return 512; }
	public int getBaseHeight() { return 512; }
	
	/**
	 * Zero until setSize runs, which gives a zero scale and an invisible icon.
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
		var g2 = (Graphics2D) graphics.create();
		g2.translate(x, y);
		// Scale from the base size to the icon size:
		double sX = getIconWidth() / (double) getBaseWidth();
		double sY = getIconHeight() / (double) getBaseHeight();
		// The minimum keeps the square grid inside a non-square box; at the default 16×16, 16/512
		// = 0.03125.
		double scaleFactor = Math.min(sX, sY);
		g2.scale(scaleFactor, scaleFactor);
		
		renderIcon(g2);
		
		// Drops the copy along with its changed composite, hint and transform.
		g2.dispose();
	}

	@Override
	public Dimension getPreferredSize() {
		return new Dimension(16, 16);
	}
}
