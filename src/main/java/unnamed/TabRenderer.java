package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * Prints a line control as its page component shows it: one line through the middle of its
 * bounds, horizontal where the bounds are wider than high, in the foreground of its style.
 */
public class TabRenderer extends BaseRenderer {

	public TabRenderer(Graphics g, LineControl element) {
		super(g, element);
	}

	public void paint() {
		Theme theme = getModel().getStyle();
		Rectangle2D b = getModel().getBounds();
		Graphics2D g2 = (Graphics2D) getGraphics().create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(theme != null && theme.getMouseOverBorderColor() != null ? theme.getMouseOverBorderColor() : Color.BLACK);
		g2.setStroke(new BasicStroke(1));
		if (b.getWidth() >= b.getHeight()) {
			g2.draw(new Line2D.Double(b.getX(), b.getCenterY(), b.getMaxX(), b.getCenterY()));
		} else {
			g2.draw(new Line2D.Double(b.getCenterX(), b.getY(), b.getCenterX(), b.getMaxY()));
		}
		g2.dispose();
	}
}
