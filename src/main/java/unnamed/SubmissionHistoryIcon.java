/*
 * Paints a page-shaped frame with short bars and slanted strips inside it, plus a ring with a
 * triangle at its top, all in a 1024 by 1024 nominal square scaled to the size passed to setSize.
 * paintContent copies and scales the caller's Graphics. paint takes the opacity of an incoming
 * SRC_OVER composite. drawWithAlpha applies it before drawParts runs seven fill methods in a fixed
 * order. Only drawPage sets a paint; the six later fills reuse whatever paint is still on g, so
 * drawPage has to stay first.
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
import java.awt.geom.Rectangle2D;
import java.util.logging.Logger;

public class SubmissionHistoryIcon extends ColorShadowIcon {
	final private static Logger LOG = Logger.getLogger(SubmissionHistoryIcon.class.getName());

	// opacity taken over from an incoming SRC_OVER composite
	private float alpha = 1f;

	/**
	 * Both default to 0 until setSize runs, which gives zero size and a scale of 0 in
	 * paintContent.
	 */
	int width;
	int height;

	/**
	* Paints this icon in its nominal coordinate space to {@code g}.
	*/
	public void paint(Graphics2D g) {
		g.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
		// Reset on every call so that a missing SRC_OVER composite means full opacity rather than
		// the previous value.
		alpha = 1f;

		final Composite composite = g.getComposite();
		if (composite instanceof AlphaComposite) {
			final AlphaComposite a = ((AlphaComposite)composite);
			if (a.getRule() == AlphaComposite.SRC_OVER) {
				alpha = a.getAlpha();
			}
		}

		final AffineTransform start_transform = g.getTransform();
		this.drawWithAlpha(g);
		g.setTransform(start_transform);

	}
	/**
	 * Builds a frame 64 units thick, with outer corners rounded at radius 96 and inner corners at
	 * radius 32. Its right side is cut away by a diagonal near the top and a curve near the
	 * bottom, leaving room for the ring drawn by drawBadge.
	 */
	private void drawPage(Graphics2D g) {
		final GeneralPath path = new GeneralPath();
				path.moveTo(418.6f, 768f);
				path.lineTo(288f, 768f);
				path.curveTo(270.3f, 768f, 256f, 753.7f, 256f, 736f);
				path.lineTo(256f, 288f);
				path.curveTo(256f, 270.3f, 270.3f, 256f, 288f, 256f);
				path.lineTo(512f, 256f);
				path.lineTo(512f, 352f);
				path.curveTo(512f, 354.6f, 512.9f, 357f, 513.5f, 359.4f);
				path.lineTo(640.2f, 275f);
				path.lineTo(566.60004f, 201.4f);
				path.curveTo(560.80005f, 195.59999f, 552.80005f, 192f, 544.00006f, 192f);
				path.lineTo(288.00006f, 192f);
				path.curveTo(235.00006f, 192f, 192.00006f, 235f, 192.00006f, 288f);
				path.lineTo(192.00006f, 736f);
				path.curveTo(192.00006f, 789f, 235.00006f, 832f, 288.00006f, 832f);
				path.lineTo(471.20007f, 832f);
				path.curveTo(450.4001f, 813.7f, 432.60007f, 792.1f, 418.60007f, 768f);
				path.closePath();



		// This paint stays on g for every later fill in drawParts, because none of those methods
		// sets its own.
		g.setPaint(getPaint());
		g.fill(path);

	}
	private void drawPageBar(Graphics2D g) {
 		// Covers x 320 to 448 and y 320 to 352. At 16 by 16 (scale 1/64) that is 2 by 0.5 pixels,
 		// so the antialiasing turned on in paint blends its edges.
 		g.fill(new Rectangle2D.Double(320f, 320f, 128f, 32f));
	}
	private void drawWedgeTop(Graphics2D g) {
		final GeneralPath path = new GeneralPath();
				path.moveTo(320f, 448f);
				path.lineTo(320f, 480f);
				path.lineTo(332.6f, 480f);
				path.lineTo(380.6f, 448f);
				path.closePath();

		g.fill(path);
	}
	private void drawWedgeMid(Graphics2D g) {
		final GeneralPath path = new GeneralPath();
				path.moveTo(380.6f, 512f);
				path.lineTo(320f, 512f);
				path.lineTo(320f, 544f);
				path.lineTo(428.6f, 544f);
				path.closePath();

		g.fill(path);
	}
	private void drawBottomPageBar(Graphics2D g) {
 		// 64 by 32 units, half the width of the bar drawn by drawPageBar at the same x.
 		g.fill(new Rectangle2D.Double(320f, 576f, 64f, 32f));
	}
	private void drawWedgeLow(Graphics2D g) {
		final GeneralPath path = new GeneralPath();
				path.moveTo(448f, 403.1f);
				path.lineTo(448f, 384f);
				path.lineTo(320f, 384f);
				path.lineTo(320f, 416f);
				path.lineTo(428.6f, 416f);
				path.closePath();

		g.fill(path);
	}
	private void drawBadge(Graphics2D g) {
		final GeneralPath path = new GeneralPath();
				path.moveTo(384f, 640f);
				path.lineTo(320f, 640f);
				path.lineTo(320f, 672f);
				path.lineTo(386.2f, 672f);
				// The first subpath is a small strip from x 320 to about 386 and y 640 to 672,
				// separate from the second subpath.
				path.curveTo(384.90002f, 661.5f, 384f, 650.9f, 384f, 640f);
				path.closePath();
				// The second subpath is a triangle with tips at (640, 352), (448, 480) and (640,
				// 608). It is joined to a ring of inner radius 128 and outer radius 192 around
				// (640, 640) that runs from its top through right and bottom to its left.
				path.moveTo(640f, 448f);
				path.lineTo(640f, 352f);
				path.lineTo(448f, 480f);
				path.lineTo(640f, 608f);
				path.lineTo(640f, 512f);
				path.curveTo(710.6f, 512f, 768f, 569.4f, 768f, 640f);
				path.curveTo(768f, 710.6f, 710.6f, 768f, 640f, 768f);
				path.curveTo(569.4f, 768f, 512f, 710.6f, 512f, 640f);
				path.lineTo(448f, 640f);
				path.curveTo(448f, 745.9f, 534.1f, 832f, 640f, 832f);
				path.curveTo(745.9f, 832f, 832f, 745.9f, 832f, 640f);
				path.curveTo(832f, 534.1f, 745.9f, 448f, 640f, 448f);
				path.closePath();

		g.fill(path);
	}
	private void drawParts(Graphics2D g) {
		// Each block saves the transform, concatenates the identity matrix built from a to f,
		// fills one part and restores the transform, so all seven parts share the same 1024 unit
		// space.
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
			drawPage(g);
			g.setTransform(pt);
		}
		g.setTransform(t);

		// t is read again before each block, so each restore goes back to the transform in effect
		// when that block began.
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
			drawPageBar(g);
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
			drawWedgeTop(g);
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
			drawWedgeMid(g);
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
			drawBottomPageBar(g);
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
			drawWedgeLow(g);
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
			drawBadge(g);
			g.setTransform(pt);
		}
		g.setTransform(t);

	}
	private void drawWithAlpha(Graphics2D g) {
		// Switches g to SRC_OVER at the captured alpha and does not restore the previous
		// composite.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * alpha));
		final AffineTransform t = g.getTransform();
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
			drawParts(g);
			g.setTransform(pt);
		}
		g.setTransform(t);

	}
	public int getNominalWidth() {
		return 1024;
	}
	public int getNominalHeight() {
		return 1024;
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
		// All transform, hint and composite changes land on this copy, which is disposed at the
		// end, so the caller's Graphics keeps its state.
		final Graphics2D g2=(Graphics2D)g.create();
		g2.translate(x, y);
		// Example: 16 by 16 gives 16/1024 = 0.015625, so the frame's outer left edge at 192 lands
		// at pixel 3 and the ring's outer right edge at 832 lands at pixel 13.
		final double scale = Math.min(((double)width)/((double)getNominalWidth()),((double)height)/((double)getNominalHeight()));
		g2.scale(scale,scale);
		paint(g2);
		g2.dispose();
	}
	@Override
	public java.awt.Dimension getPreferredSize() {
		// Only reports 16 by 16; painting still uses the width and height set through setSize.
		return new java.awt.Dimension(16,16);
	}
}
