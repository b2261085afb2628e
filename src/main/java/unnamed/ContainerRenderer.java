package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

/**
 * Prints a border element as its page component shows it: a rectangle (an ellipse where the
 * border is oval) in the border colour and width, dashed by its dash length.
 */
public class ContainerRenderer extends BaseRenderer {

	public ContainerRenderer(Graphics g, BorderElement element) {
		super(g, element);
	}

	public void paint() {
		BorderElement element = (BorderElement) getModel();
		float strokeWidth = element.getBorderWidth();
		float dashPhase = element.getDash();
		Graphics2D g2 = (Graphics2D) getGraphics().create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(element.getBorderColor() != null ? element.getBorderColor() : Color.BLACK);
		if (dashPhase == 0) {
			g2.setStroke(new BasicStroke(strokeWidth));
		} else {
			g2.setStroke(new BasicStroke(strokeWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, dashPhase,
					new float[] { dashPhase }, 0.0f));
		}
		Rectangle2D b = element.getBounds();
		Rectangle2D.Double shape = new Rectangle2D.Double(b.getX() + strokeWidth / 2, b.getY() + strokeWidth / 2,
				b.getWidth() - strokeWidth, b.getHeight() - strokeWidth);
		if (element.isOval()) {
			g2.draw(new Ellipse2D.Double(shape.getX(), shape.getY(), shape.getWidth(), shape.getHeight()));
		} else {
			g2.draw(shape);
		}
		g2.dispose();
	}
}
