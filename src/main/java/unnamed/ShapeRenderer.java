/*
 * Fills an element's bounds with its color. An oval element gets an ellipse inscribed in the
 * rectangle; otherwise the plain rectangle is filled. paint uses the element's own bounds, while
 * the static paintShape accepts any rectangle and draws on an antialiased copy of the context,
 * which it disposes.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.util.logging.Logger;

public class ShapeRenderer extends BaseRenderer {

	private static final Logger logger = Logger.getLogger(ShapeRenderer.class.getName());
	
	public ShapeRenderer(Graphics g, ColorControl element) {
		super(g, element);
	}

	protected ColorControl getElement() {
		return (ColorControl) getModel();
	}

	public void paint() {
		paintShape(getGraphics(), getElement(), getElement().getBounds());
	}
	
	public static void paintShape(Graphics g, ColorControl element, Rectangle2D rect) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(element.getColor());
		if (element.isOval()) {
			g2.fill(new Ellipse2D.Double(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()));
		} else {
			g2.fill(rect);
		}
		g2.dispose();
	}
}
