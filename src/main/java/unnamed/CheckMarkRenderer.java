/*
 * Draws a boolean value inside an anchor element's bounds. paint passes the element's outline flag
 * to paintShape. paintShape strokes a thin border when asked and, for a true value, draws one of
 * three marks: a stretched check glyph, an inset filled box or a cross. createCheckPath supplies
 * the glyph outline, shifted to the origin. paintShape uses getGraphics() directly, without
 * create(), so its stroke, hints and translation apply to that object, and it disposes it at the
 * end.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.util.logging.Logger;

public class CheckMarkRenderer extends TextRenderer {

	private static final Logger logger = Logger.getLogger(CheckMarkRenderer.class.getName());
	
	public CheckMarkRenderer(Graphics g, Anchor element) {
		super(g, element);
	}

	protected Anchor getElement() {
		return (Anchor) getModel();
	}
	
	public void paint(BooleanValue value) {
		paintShape(value, getElement().showsOutline());
	}
	
	public void paintShape(BooleanValue value, boolean solidFill) {
		Graphics2D g2 = (Graphics2D) getGraphics();
		Anchor element = getElement();
		
		if (solidFill) {
			// 0.5 pt border
			g2.setStroke(new BasicStroke(.5f));
			g2.draw(element.getBounds());
		}
		
		// paint actual check mark here
		if (value != null && value.isTrue()) {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
			g2.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);

			Rectangle2D b = element.getBounds();
			// Cross inset and stroke width are 14.25% of the width; for example, a width of 20
			// gives 2.85.
			double spacing = b.getWidth() * 0.95 * 0.15;

			g2.translate(b.getX(), b.getY());
			if (element.isCheckMarkStyle()) {
				// The box is inset by one unit on each side. The glyph is scaled separately in x
				// and y to fill it, so it stretches to the box's proportions.
				Rectangle2D bounds = new Rectangle2D.Double(1, 1, b.getWidth() - 2, b.getHeight() - 2);
				GeneralPath shape = createCheckPath();
				Rectangle2D pathBounds = shape.getBounds2D();
				shape.transform(AffineTransform.getScaleInstance(bounds.getWidth() / pathBounds.getWidth(), bounds.getHeight() / pathBounds.getHeight()));
				shape.transform(AffineTransform.getTranslateInstance(bounds.getX(), bounds.getY()));
				g2.fill(shape);
			} else if (element.isFilledBoxStyle()) {
				// The inset is 15% on each side; a 20 x 10 box gives a 14 x 7 rectangle at (3,
				// 1.5).
				double spacingX = b.getWidth() * 0.15;
				double spacingY = b.getHeight() * 0.15;
				g2.fill(new Rectangle2D.Double(spacingX, spacingY, b.getWidth() - 2 * spacingX, b.getHeight() - 2 * spacingY));
			} else {
				// The width and height here end up as the far corner coordinates. The two strokes
				// therefore run from (s, s) to (w - s, h - s) and from (w - s, s) to (s, h - s),
				// with round caps.
				Rectangle2D bounds = new Rectangle2D.Double(spacing, spacing, b.getWidth() - spacing, b.getHeight() - spacing);
				GeneralPath path = new GeneralPath();
				path.moveTo((float) bounds.getX(), (float) bounds.getY());
				path.lineTo((float) bounds.getWidth(), (float) bounds.getHeight());
				path.moveTo((float) bounds.getWidth(), (float) bounds.getY());
				path.lineTo((float) bounds.getX(), (float) bounds.getHeight());
				g2.setStroke(new BasicStroke((float) spacing, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
				g2.draw(path);
			}
		}
		g2.dispose();
	}

	/**
	 * The glyph is defined at negative y. Translating by its bounds origin puts the top-left of
	 * its bounding box at (0, 0), so callers can scale it from the origin.
	 */
	public static GeneralPath createCheckPath() {
		GeneralPath path = new GeneralPath();
		path.moveTo(14.65625f, -15.3125f);
		path.lineTo(14.984375f, -14.828125f);
		path.quadTo(12.90625f, -13.25f, 10.34375f, -9.9765625f);
		path.quadTo(7.78125f, -6.703125f, 6.4375f, -3.875f);
		path.lineTo(5.71875f, -3.375f);
		path.quadTo(4.8125f, -2.75f, 4.5f, -2.453125f);
		path.quadTo(4.359375f, -2.90625f, 3.9375f, -3.953125f);
		path.lineTo(3.65625f, -4.59375f);
		path.quadTo(3.078125f, -5.953125f, 2.578125f, -6.609375f);
		path.quadTo(2.078125f, -7.265625f, 1.453125f, -7.484375f);
		path.quadTo(2.5f, -8.59375f, 3.375f, -8.59375f);
		path.quadTo(4.125f, -8.59375f, 5.046875f, -6.546875f);
		path.lineTo(5.359375f, -5.875f);
		path.quadTo(7.0f, -8.65625f, 9.5859375f, -11.28125f);
		path.quadTo(12.171875f, -13.90625f, 14.65625f, -15.3125f);
		path.closePath();
		Rectangle2D bounds = path.getBounds2D();
		path.transform(AffineTransform.getTranslateInstance(-bounds.getX(), -bounds.getY()));
		return path;
	}
}
