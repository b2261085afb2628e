/*
 * Paints one filled outline, made of straight runs and three rounded corners, into a 1024 by 1024
 * nominal square that is scaled to the size last passed to setSize. paintContent copies the
 * caller's Graphics, moves it to x, y and scales it evenly. paint then reads the opacity of an
 * incoming SRC_OVER composite into alpha. drawArrowWithAlpha applies that opacity and calls
 * drawArrowTransformed, which calls drawArrow to build and fill the path. Each level saves the
 * transform and restores it afterwards.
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

public class ArrowIcon extends ColorShadowIcon {
	final private static Logger LOG = Logger.getLogger(ArrowIcon.class.getName());

	// opacity taken over from an incoming SRC_OVER composite
	private float alpha = 1f;
	/**
	 * Both stay 0 until setSize runs, so until then the icon reports zero size and paintContent
	 * scales by 0.
	 */
	int width;
	int height;
	/**
	* Paints this icon in its nominal coordinate space to {@code g}.
	*/
	public void paint(Graphics2D g) {
		g.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
		// Reset on every call so that an opacity read during an earlier paint is not reused when g
		// carries no SRC_OVER AlphaComposite.
		alpha = 1f;

		final Composite composite = g.getComposite();
		if (composite instanceof AlphaComposite) {
			final AlphaComposite a = ((AlphaComposite)composite);
			if (a.getRule() == AlphaComposite.SRC_OVER) {
				alpha = a.getAlpha();
			}
		}
		final AffineTransform start_transform = g.getTransform();
		this.drawArrowWithAlpha(g);
		g.setTransform(start_transform);

	}
	private void drawArrow(Graphics2D g) {
		final GeneralPath path = new GeneralPath();

				// The outline spans x 192 to 832 and y 224 to 800. At 16 by 16 the scale is 1/64,
				// so it covers pixels 3 to 13 across.
				path.moveTo(800f, 288f);
				path.lineTo(416f, 288f);
				path.lineTo(512f, 224f);
				path.lineTo(480f, 224f);
				path.lineTo(384f, 288f);
				path.lineTo(384f, 416f);
				path.lineTo(288f, 480f);
				path.lineTo(288f, 608f);
				path.lineTo(192f, 672f);
				path.lineTo(192f, 800f);
				path.lineTo(576f, 800f);
				path.curveTo(611.3f, 800f, 640f, 771.3f, 640f, 736f);
				path.lineTo(640f, 672f);
				path.lineTo(736f, 608f);
				path.lineTo(704f, 608f);
				path.lineTo(608f, 672f);
				path.lineTo(224f, 672f);
				path.lineTo(320f, 608f);
				path.lineTo(672f, 608f);
				path.curveTo(707.3f, 608f, 736f, 579.3f, 736f, 544f);
				path.lineTo(736f, 480f);
				path.lineTo(832f, 416f);
				path.lineTo(800f, 416f);
				path.lineTo(704f, 480f);
				path.lineTo(320f, 480f);
				path.lineTo(416f, 416f);
				path.lineTo(768f, 416f);
				path.curveTo(803.3f, 416f, 832f, 387.3f, 832f, 352f);
				path.lineTo(832f, 266.7f);
				path.lineTo(800f, 288f);
				path.closePath();



		// The colour comes from the inherited getPaint each time the arrow is filled.
		g.setPaint(getPaint());
		g.fill(path);

	}
	private void drawArrowTransformed(Graphics2D g) {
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
			drawArrow(g);
			g.setTransform(pt);
		}
		g.setTransform(t);

	}
	private void drawArrowWithAlpha(Graphics2D g) {
		// Replaces g's composite and does not put it back; paintContent only ever hands in its own
		// copy of the Graphics.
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
			drawArrowTransformed(g);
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
		final Graphics2D g2=(Graphics2D)g.create();
		g2.translate(x, y);
		// Example: 32 by 16 gives min(32/1024, 16/1024) = 0.015625, so the square is drawn 16 by
		// 16 at the left and keeps its aspect.
		final double scale = Math.min(((double)width)/((double)getNominalWidth()),((double)height)/((double)getNominalHeight()));
		g2.scale(scale,scale);
		paint(g2);
		g2.dispose();
	}
	@Override
	public java.awt.Dimension getPreferredSize() {
		return new java.awt.Dimension(16,16);
	}
}
