/*
 * Draws a thin bar plus one shape made of a rounded frame, a small sliver and a circle with a plus
 * cut out, all in a 1024 by 1024 space. paintContent copies the Graphics, translates and scales it
 * uniformly, then calls paint, which turns the incoming SRC_OVER opacity into alpha. drawWithAlpha
 * sets that opacity as the composite before drawTransformed paints two layers in a fixed order.
 * The order matters because drawBackgroundRect sets the fill paint and drawShape fills with
 * whatever paint is current.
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
import java.awt.geom.Rectangle2D;
import java.util.logging.Logger;

public class AddCommentIcon extends ColorShadowIcon {

	private static final Logger logger = Logger.getLogger(AddCommentIcon.class.getName());

	/**
	 * Paints the icon
	 * 
	 * @param g2
	 *            the Graphics2D context
	 */
	public void paint(Graphics2D g2) {
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// Assigning gives the same result as multiplying, because alpha was just reset to 1.0. A
		// composite at 0.4 yields 0.4, and a non-SRC_OVER one leaves 1.0.
		alpha = 1.0f;
		Composite savedComposite = g2.getComposite();
		if (savedComposite instanceof AlphaComposite) {
			AlphaComposite alphaComposite = (AlphaComposite) savedComposite;
			if (alphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				 alpha = alphaComposite.getAlpha();
			}
		}
		// Save the transform set by the parent
		AffineTransform savedTransform = g2.getTransform();
		drawWithAlpha(g2);
		g2.setTransform(savedTransform);
	}

	/**
	 * Paints the background rectangle
	 * 
	 * @param g2
	 *            the Graphics2D context
	 */
	private void drawBackgroundRect(Graphics2D g2) {

		/** Rectangle */
		Rectangle2D.Double rectangle = new Rectangle2D.Double(320.0, 320.0, 256.0, 32.0);
		// This paint stays set on g2 and is also what drawShape fills with, since drawShape sets
		// none.
		g2.setPaint(getPaint());
		g2.fill(rectangle);

	}

	/**
	 * Paints the icon shape
	 * 
	 * @param g2
	 *            the Graphics2D context
	 */
	private void drawShape(Graphics2D g2) {
		// Path
		GeneralPath path = new GeneralPath();

		// First subpath is a sliver between y 416 and 448, whose right edge curves up from (471.1,
		// 448) to (516.2, 416).
		path.moveTo(516.2f, 416.0f);

		path.lineTo(320.0f, 416.0f);

		path.lineTo(320.0f, 448.0f);

		path.lineTo(471.1f, 448.0f);

		path.curveTo(484.9f, 435.8f, 499.9f, 425.0f, 516.2f, 416.0f);

		path.closePath();

		// Second subpath goes round an inner edge spanning x 256 to 640 and then an outer edge
		// spanning x 192 to 704, forming one rounded frame. Its tail reaches (288, 704), and its
		// lower right closes along a curve from (385, 620.2), leaving room for the circle below.
		path.moveTo(418.5f, 512.0f);

		path.lineTo(416.0f, 512.0f);

		path.lineTo(288.0f, 640.0f);

		path.lineTo(288.0f, 512.0f);

		path.curveTo(270.3f, 512.0f, 256.0f, 497.7f, 256.0f, 480.0f);

		path.lineTo(256.0f, 288.0f);

		path.curveTo(256.0f, 270.3f, 270.3f, 256.0f, 288.0f, 256.0f);

		path.lineTo(608.0f, 256.0f);

		path.curveTo(625.7f, 256.0f, 640.0f, 270.3f, 640.0f, 288.0f);

		path.lineTo(640.0f, 384.0f);

		path.curveTo(662.1f, 384.0f, 683.5f, 387.1f, 704.0f, 392.4f);

		path.lineTo(704.0f, 256.0f);

		path.curveTo(704.0f, 220.7f, 675.3f, 192.0f, 640.0f, 192.0f);

		path.lineTo(256.0f, 192.0f);

		path.curveTo(220.7f, 192.0f, 192.0f, 220.7f, 192.0f, 256.0f);

		path.lineTo(192.0f, 512.0f);

		path.curveTo(192.0f, 547.3f, 220.7f, 576.0f, 256.0f, 576.0f);

		path.lineTo(256.0f, 672.0f);

		path.curveTo(256.0f, 689.7f, 270.3f, 704.0f, 288.0f, 704.0f);

		path.curveTo(296.8f, 704.0f, 304.8f, 700.4f, 310.6f, 694.6f);

		path.lineTo(385.0f, 620.19995f);

		path.curveTo(388.0f, 580.99994f, 399.8f, 544.2999f, 418.5f, 511.99994f);

		path.closePath();

		// Circle of radius 192 centred at (640, 640), running top, left, bottom, right.
		path.moveTo(640.0f, 448.0f);

		path.curveTo(534.0f, 448.0f, 448.0f, 534.0f, 448.0f, 640.0f);

		path.curveTo(448.0f, 746.0f, 534.0f, 832.0f, 640.0f, 832.0f);

		path.curveTo(746.0f, 832.0f, 832.0f, 746.0f, 832.0f, 640.0f);

		path.curveTo(832.0f, 534.0f, 746.0f, 448.0f, 640.0f, 448.0f);

		path.closePath();

		// The plus runs in the opposite direction to the circle, so under the default non-zero
		// winding rule its 64-unit bars stay unfilled inside the circle.
		path.moveTo(736.0f, 672.0f);

		path.lineTo(672.0f, 672.0f);

		path.lineTo(672.0f, 736.0f);

		path.lineTo(608.0f, 736.0f);

		path.lineTo(608.0f, 672.0f);

		path.lineTo(544.0f, 672.0f);

		path.lineTo(544.0f, 608.0f);

		path.lineTo(608.0f, 608.0f);

		path.lineTo(608.0f, 544.0f);

		path.lineTo(672.0f, 544.0f);

		path.lineTo(672.0f, 608.0f);

		path.lineTo(736.0f, 608.0f);

		path.lineTo(736.0f, 672.0f);

		path.closePath();

		// No paint is set here, so the fill uses the one drawBackgroundRect left on g2; that layer
		// must run first.
		g2.fill(path);

	}

	private void drawTransformed(Graphics2D g2) {
		// Save the transform set by the parent
		AffineTransform savedTransform = g2.getTransform();

		/** 1 layers: rect: */

		// Setup the transform for a drawBackgroundRect
		g2.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
		// Must run before drawShape so its paint is in place for the second layer.
		drawBackgroundRect(g2);
		g2.setTransform(savedTransform);

		/** 2 layers: shape: */

		// Setup the transform for a drawShape
		g2.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f));
		drawShape(g2);
		g2.setTransform(savedTransform);

	}

	private void drawWithAlpha(Graphics2D g2) {
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (1f * alpha)));
		AffineTransform transform = g2.getTransform();
		// The identity transform keeps shapes in their 1024-unit coordinates. Restoring it
		// afterwards returns g2 to the transform it had on entry.
		g2.transform(new AffineTransform(1f, 0f, 0f, 1f, 0f, 0f)); // translate
		drawTransformed(g2);
		g2.setTransform(transform);
	}

	public int getNominalWidth() {
		return 1024;
	}

	public int getNominalHeight() {
		return 1024;
	}

	private float alpha = 1.0f;

	int width;

	int height;

	@Override
	public int getIconHeight() {
		return height;
	}

	@Override
	public int getIconWidth() {
		return width;
	}

	@Override
	public void setSize(Dimension size) {
		this.width = size.width;
		this.height = size.height;
	}

	@Override
	public void paintContent(Component c, Graphics g, int x, int y) {
		g = g.create();
		g.translate(x, y);
		// For a 32 by 32 size, s = 32/1024 = 0.03125, so the 1024-unit drawing fills exactly 32 by
		// 32 pixels. Unequal sides take the smaller ratio.
		double s = Math.min((double) this.width / (double) getNominalWidth(),
				(double) this.height / (double) getNominalHeight());
		((Graphics2D) g).scale(s, s);
		paint((Graphics2D) g);
		g.dispose();
	}

	@Override
	public Dimension getPreferredSize() {
		// Fixed at 16 by 16 whatever size setSize stored.
		return new Dimension(16, 16);
	}

}
