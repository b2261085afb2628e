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

/**
 * Vector funnel icon with a nominal box of 256 by 192, scaled into the size given through setSize.
 */
public class FunnelIcon extends ColorShadowIcon {
	final private static Logger LOG = Logger.getLogger(FunnelIcon.class.getName());

	// opacity taken over from an incoming SRC_OVER composite
	private float alpha = 1f;
	int width;
	int height;
	/**
	* Paints this icon in its nominal coordinate space to {@code g}.
	*/
	public void paint(Graphics2D g) {
		g.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );

		// Reset every call so an earlier caller's opacity never leaks in.
		alpha = 1f;

		final Composite composite = g.getComposite();
		if (composite instanceof AlphaComposite) {
			final AlphaComposite a = ((AlphaComposite)composite);
			if (a.getRule() == AlphaComposite.SRC_OVER) {
				alpha = a.getAlpha();
			}
		}
		final AffineTransform start_transform = g.getTransform();
		this.drawFunnelWithAlpha(g);
		g.setTransform(start_transform);

	}
	private void drawFunnel(Graphics2D g) {
		final GeneralPath path = new GeneralPath();
				// The outline runs x 0 to 256 and y 160 to 352, a height of 192 that matches
				// getNominalHeight. paintContent shifts y back by 160, so the shape starts at the
				// top of the icon.
				path.moveTo(256f, 192f);
				path.curveTo(256f, 174.326f, 241.673f, 160f, 224f, 160f);
				path.lineTo(32f, 160f);
				path.curveTo(14.327f, 160f, 0f, 174.326f, 0f, 192f);
				path.curveTo(0f, 199.207f, 2.47f, 205.784f, 6.49f, 211.134f);
				path.lineTo(6.398f, 211.203f);
				path.lineTo(102.398f, 339.203f);
				path.lineTo(102.490005f, 339.134f);
				path.curveTo(108.329f, 346.902f, 117.534f, 352f, 128f, 352f);
				path.curveTo(138.464f, 352f, 147.669f, 346.904f, 153.507f, 339.138f);
				path.lineTo(153.59401f, 339.203f);
				path.lineTo(249.59401f, 211.203f);
				path.lineTo(249.507f, 211.138f);
				path.curveTo(253.529f, 205.788f, 256f, 199.209f, 256f, 192f);
				path.closePath();


		g.setPaint(getPaint());
		g.fill(path);

	}
	private void drawFunnelTransformed(Graphics2D g) {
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
			drawFunnel(g);
			g.setTransform(pt);
		}
		g.setTransform(t);

	}
	private void drawFunnelWithAlpha(Graphics2D g) {
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * alpha));
		final AffineTransform t = g.getTransform();
		{
			final AffineTransform pt = g.getTransform();
			final float a = 1.0f;
			final float b = 0.0f;
			final float c = 0.0f;
			final float d = 1.0f;
			final float e = -0.0f;
			final float f = -0.0f;
			final AffineTransform trCtm = new AffineTransform(a, b, c, d, e, f);
			g.transform(trCtm);
			drawFunnelTransformed(g);
			g.setTransform(pt);
		}
		g.setTransform(t);

	}
	public int getOriginX() {
		return 0;
	}
	public int getNominalWidth() {
		return 256;
	}
	public int getNominalHeight() {
		return 192;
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
		// Example: 8 by 12 gives min(8/256, 12/192) = min(0.03125, 0.0625) = 0.03125. The funnel
		// is then 8 pixels wide and drawn from y 0 to y 6.
		final double scale = Math.min(((double)width)/((double)getNominalWidth()),((double)height)/((double)getNominalHeight()));
		g2.scale(scale,scale);
		// Origin x is 0; the outline starts 160 units down, so y is shifted back by that much.
		g2.translate(-getOriginX(), -160);
		paint(g2);
		g2.dispose();
	}
	@Override
	public java.awt.Dimension getPreferredSize() {
		return new java.awt.Dimension(8,12);
	}
}
