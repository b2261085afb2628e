/*
 * Paints a plus sign with rounded arm ends that fills a 512 by 512 nominal square, scaled to the
 * size given to setSize. paintContent works on a copy of the caller's Graphics, translates it to
 * x, y and scales it by the smaller of the two size ratios. paint captures the opacity of an
 * incoming SRC_OVER composite in alpha. drawWithAlpha sets that opacity and calls drawParts, which
 * runs drawPlus and then fifteen further layer methods in a fixed order. Every level saves the
 * transform before concatenating its own and restores it afterwards, so no step leaves g moved or
 * scaled for the next.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.util.logging.Logger;

public class PlusIcon extends ColorShadowIcon {
	final private static Logger LOG = Logger.getLogger(PlusIcon.class.getName());

	// opacity taken over from an incoming SRC_OVER composite
	private float alpha = 1f;
	/**
	 * Both default to 0 and change only through setSize. Until setSize runs, the reported size and
	 * the scale in paintContent are both zero.
	 */
	int width;
	int height;
	/**
	* Paints this icon in its nominal coordinate space to {@code g}.
	*/
	public void paint(Graphics2D g) {
		g.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
		// Cleared on every call, so an opacity captured during an earlier paint cannot leak into
		// this one.
		alpha = 1f;

		final Composite composite = g.getComposite();
		// Only an AlphaComposite with rule SRC_OVER passes on its alpha; for example, 0.5 gives a
		// half-transparent plus. Any other composite or rule leaves alpha at 1, and drawWithAlpha
		// then switches g to SRC_OVER anyway.
		if (composite instanceof AlphaComposite) {
			final AlphaComposite a = ((AlphaComposite)composite);
			if (a.getRule() == AlphaComposite.SRC_OVER) {
				alpha = a.getAlpha();
			}
		}
		// Saved and restored so that g's transform on return equals the one the caller passed in,
		// even though the drawing levels concatenate their own matrices.
		final AffineTransform start_transform = g.getTransform();
		this.drawWithAlpha(g);
		g.setTransform(start_transform);

	}
	private void drawPlus(Graphics2D g) {
		final GeneralPath path = new GeneralPath();

				// Traced from the right arm: the horizontal bar spans y 224 to 288 and the
				// vertical bar spans x 224 to 288, each 64 units thick. Every arm ends in two
				// curves that form a rounded cap of radius 32; for example, the top cap runs from
				// (288, 32) over (256, 0) to (224, 32).
				path.moveTo(480f, 224f);
				path.lineTo(288f, 224f);
				path.lineTo(288f, 32f);
				path.curveTo(288f, 14.326f, 273.673f, 0f, 256f, 0f);
				path.curveTo(238.327f, 0f, 224f, 14.326f, 224f, 32f);
				path.lineTo(224f, 224f);
				path.lineTo(32f, 224f);
				path.curveTo(14.327f, 224f, 0f, 238.326f, 0f, 256f);
				path.curveTo(0f, 273.673f, 14.327f, 288f, 32f, 288f);
				path.lineTo(224f, 288f);
				path.lineTo(224f, 480f);
				path.curveTo(224f, 497.673f, 238.327f, 512f, 256f, 512f);
				path.curveTo(273.673f, 512f, 288f, 497.673f, 288f, 480f);
				path.lineTo(288f, 288f);
				path.lineTo(480f, 288f);
				path.curveTo(497.673f, 288f, 512f, 273.673f, 512f, 256f);
				path.curveTo(512f, 238.326f, 497.673f, 224f, 480f, 224f);
				path.closePath();

		// Fills with the inherited getPaint, read at the moment of drawing.
		g.setPaint(getPaint());
		g.fill(path);

	}
	private void drawSecondLayer(Graphics2D g) {}
	private void drawThirdLayer(Graphics2D g) {}
	private void drawFourthLayer(Graphics2D g) {}
	private void drawFifthLayer(Graphics2D g) {}
	private void drawSixthLayer(Graphics2D g) {}
	private void drawSeventhLayer(Graphics2D g) {}
	private void drawEighthLayer(Graphics2D g) {}
	private void drawNinthLayer(Graphics2D g) {}
	private void drawTenthLayer(Graphics2D g) {}
	private void drawEleventhLayer(Graphics2D g) {}
	private void drawTwelfthLayer(Graphics2D g) {}
	private void drawThirteenthLayer(Graphics2D g) {}
	private void drawFourteenthLayer(Graphics2D g) {}
	private void drawFifteenthLayer(Graphics2D g) {}
	private void drawSixteenthLayer(Graphics2D g) {}
	/**
	 * Each block stores the current transform, concatenates the matrix built from a to f, draws
	 * one layer and then restores the transform. With a = d = 1 and b, c, e, f = 0 that matrix is
	 * the identity, so every layer draws in the same 512 unit space as drawPlus.
	 */
	private void drawParts(Graphics2D g) {
		AffineTransform t = g.getTransform();
		{
			final AffineTransform pt = g.getTransform();
			final float a = 1.0f;
			final float b = 0.0f;
			final float c = 0.0f;
			final float d = 1.0f;
			final float e = 0.0f;
			final float f = 0.0f;
			final AffineTransform trCtm = new AffineTransform(a, b, c, d, e, f);
			g.transform(trCtm);
			// The plus is drawn first, so anything a later layer fills is painted on top of it.
			drawPlus(g);
			g.setTransform(pt);
		}
		g.setTransform(t);

		// t is read again before each block, so each restore returns to the transform current on
		// entering that block.
		t = g.getTransform();
		{
			final AffineTransform pt = g.getTransform();
			final float a = 1.0f;
			final float b = 0.0f;
			final float c = 0.0f;
			final float d = 1.0f;
			final float e = 0.0f;
			final float f = 0.0f;
			final AffineTransform trCtm = new AffineTransform(a, b, c, d, e, f);
			g.transform(trCtm);
			drawSecondLayer(g);
			g.setTransform(pt);
		}
		g.setTransform(t);

		t = g.getTransform();
		{
			final AffineTransform pt = g.getTransform();
			final float a = 1.0f;
			final float b = 0.0f;
			final float c = 0.0f;
			final float d = 1.0f;
			final float e = 0.0f;
			final float f = 0.0f;
			final AffineTransform trCtm = new AffineTransform(a, b, c, d, e, f);
			g.transform(trCtm);
			drawThirdLayer(g);
			g.setTransform(pt);
		}
		g.setTransform(t);

		t = g.getTransform();
		{
			final AffineTransform pt = g.getTransform();
			final float a = 1.0f;
			final float b = 0.0f;
			final float c = 0.0f;
			final float d = 1.0f;
			final float e = 0.0f;
			final float f = 0.0f;
			final AffineTransform trCtm = new AffineTransform(a, b, c, d, e, f);
			g.transform(trCtm);
			drawFourthLayer(g);
			g.setTransform(pt);
		}
		g.setTransform(t);

		t = g.getTransform();
		{
			final AffineTransform pt = g.getTransform();
			final float a = 1.0f;
			final float b = 0.0f;
			final float c = 0.0f;
			final float d = 1.0f;
			final float e = 0.0f;
			final float f = 0.0f;
			final AffineTransform trCtm = new AffineTransform(a, b, c, d, e, f);
			g.transform(trCtm);
			drawFifthLayer(g);
			g.setTransform(pt);
		}
		g.setTransform(t);

		t = g.getTransform();
		{
			final AffineTransform pt = g.getTransform();
			final float a = 1.0f;
			final float b = 0.0f;
			final float c = 0.0f;
			final float d = 1.0f;
			final float e = 0.0f;
			final float f = 0.0f;
			final AffineTransform trCtm = new AffineTransform(a, b, c, d, e, f);
			g.transform(trCtm);
			drawSixthLayer(g);
			g.setTransform(pt);
		}
		g.setTransform(t);

		t = g.getTransform();
		{
			final AffineTransform pt = g.getTransform();
			final float a = 1.0f;
			final float b = 0.0f;
			final float c = 0.0f;
			final float d = 1.0f;
			final float e = 0.0f;
			final float f = 0.0f;
			final AffineTransform trCtm = new AffineTransform(a, b, c, d, e, f);
			g.transform(trCtm);
			drawSeventhLayer(g);
			g.setTransform(pt);
		}
		g.setTransform(t);

		t = g.getTransform();
		{
			final AffineTransform pt = g.getTransform();
			final float a = 1.0f;
			final float b = 0.0f;
			final float c = 0.0f;
			final float d = 1.0f;
			final float e = 0.0f;
			final float f = 0.0f;
			final AffineTransform trCtm = new AffineTransform(a, b, c, d, e, f);
			g.transform(trCtm);
			drawEighthLayer(g);
			g.setTransform(pt);
		}
		g.setTransform(t);

		t = g.getTransform();
		{
			final AffineTransform pt = g.getTransform();
			final float a = 1.0f;
			final float b = 0.0f;
			final float c = 0.0f;
			final float d = 1.0f;
			final float e = 0.0f;
			final float f = 0.0f;
			final AffineTransform trCtm = new AffineTransform(a, b, c, d, e, f);
			g.transform(trCtm);
			drawNinthLayer(g);
			g.setTransform(pt);
		}
		g.setTransform(t);

		t = g.getTransform();
		{
			final AffineTransform pt = g.getTransform();
			final float a = 1.0f;
			final float b = 0.0f;
			final float c = 0.0f;
			final float d = 1.0f;
			final float e = 0.0f;
			final float f = 0.0f;
			final AffineTransform trCtm = new AffineTransform(a, b, c, d, e, f);
			g.transform(trCtm);
			drawTenthLayer(g);
			g.setTransform(pt);
		}
		g.setTransform(t);

		t = g.getTransform();
		{
			final AffineTransform pt = g.getTransform();
			final float a = 1.0f;
			final float b = 0.0f;
			final float c = 0.0f;
			final float d = 1.0f;
			final float e = 0.0f;
			final float f = 0.0f;
			final AffineTransform trCtm = new AffineTransform(a, b, c, d, e, f);
			g.transform(trCtm);
			drawEleventhLayer(g);
			g.setTransform(pt);
		}
		g.setTransform(t);

		t = g.getTransform();
		{
			final AffineTransform pt = g.getTransform();
			final float a = 1.0f;
			final float b = 0.0f;
			final float c = 0.0f;
			final float d = 1.0f;
			final float e = 0.0f;
			final float f = 0.0f;
			final AffineTransform trCtm = new AffineTransform(a, b, c, d, e, f);
			g.transform(trCtm);
			drawTwelfthLayer(g);
			g.setTransform(pt);
		}
		g.setTransform(t);

		t = g.getTransform();
		{
			final AffineTransform pt = g.getTransform();
			final float a = 1.0f;
			final float b = 0.0f;
			final float c = 0.0f;
			final float d = 1.0f;
			final float e = 0.0f;
			final float f = 0.0f;
			final AffineTransform trCtm = new AffineTransform(a, b, c, d, e, f);
			g.transform(trCtm);
			drawThirteenthLayer(g);
			g.setTransform(pt);
		}
		g.setTransform(t);

		t = g.getTransform();
		{
			final AffineTransform pt = g.getTransform();
			final float a = 1.0f;
			final float b = 0.0f;
			final float c = 0.0f;
			final float d = 1.0f;
			final float e = 0.0f;
			final float f = 0.0f;
			final AffineTransform trCtm = new AffineTransform(a, b, c, d, e, f);
			g.transform(trCtm);
			drawFourteenthLayer(g);
			g.setTransform(pt);
		}
		g.setTransform(t);

		t = g.getTransform();
		{
			final AffineTransform pt = g.getTransform();
			final float a = 1.0f;
			final float b = 0.0f;
			final float c = 0.0f;
			final float d = 1.0f;
			final float e = 0.0f;
			final float f = 0.0f;
			final AffineTransform trCtm = new AffineTransform(a, b, c, d, e, f);
			g.transform(trCtm);
			drawFifteenthLayer(g);
			g.setTransform(pt);
		}
		g.setTransform(t);

		t = g.getTransform();
		{
			final AffineTransform pt = g.getTransform();
			final float a = 1.0f;
			final float b = 0.0f;
			final float c = 0.0f;
			final float d = 1.0f;
			final float e = 0.0f;
			final float f = 0.0f;
			final AffineTransform trCtm = new AffineTransform(a, b, c, d, e, f);
			g.transform(trCtm);
			drawSixteenthLayer(g);
			g.setTransform(pt);
		}
		g.setTransform(t);

	}
	private void drawWithAlpha(Graphics2D g) {
		// Sets g to SRC_OVER at the captured opacity and leaves it that way; callers that go
		// through paintContent only change their own copy.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * alpha));
		final AffineTransform t = g.getTransform();
		{
			final AffineTransform pt = g.getTransform();
			final float a = 1.0f;
			final float b = 0.0f;
			final float c = 0.0f;
			final float d = 1.0f;
			// A translation of -0.0 moves nothing, exactly like 0.0.
			final float e = -0.0f;
			final float f = -0.0f;
			final AffineTransform trCtm = new AffineTransform(a, b, c, d, e, f);
			g.transform(trCtm);
			drawParts(g);
			g.setTransform(pt);
		}
		g.setTransform(t);

	}
	public int getNominalWidth() {
		return 512;
	}
	public int getNominalHeight() {
		return 512;
	}
	@Override
	public int getIconHeight() {
		return height;
	}
	@Override
	public int getIconWidth() {
		return width;
	}
	@Override
	public void setSize(java.awt.Dimension d) {
		width = d.width;
		height = d.height;
	}
	@Override
	public void paintContent(Component c,Graphics g,int x,int y) {
		// Working on a copy keeps the translate, scale, rendering hint and composite away from the
		// caller's Graphics; dispose releases the copy.
		final Graphics2D g2=(Graphics2D)g.create();
		g2.translate(x, y);
		// Example: the preferred 16 by 16 gives 16/512 = 0.03125, so each 64 unit arm is 2 pixels
		// thick and the plus fills the whole icon.
		final double scale = Math.min(((double)width)/((double)getNominalWidth()),((double)height)/((double)getNominalHeight()));
		g2.scale(scale,scale);
		paint(g2);
		g2.dispose();
	}
	@Override
	public java.awt.Dimension getPreferredSize() {
		// Only reports 16 by 16; the size actually painted still comes from width and height set
		// through setSize.
		return new java.awt.Dimension(16,16);
	}
}
