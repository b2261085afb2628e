package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.logging.Logger;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

/**
 * A Border that paints a highlight line along the top and left edges and a
 * shadow line along the bottom edge of a component.
 */
class HighlightShadowBorder extends AbstractBorder {

	private static final Logger logger = Logger.getLogger(HighlightShadowBorder.class
			.getName());
	/**
	 * No right inset, because no line is painted on the right edge.
	 */
	private static final Insets insets = new Insets(1, 1, 1, 0);

	@Override
	public Insets getBorderInsets(Component c) {
		return insets;
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
		// Translates so drawing uses coordinates relative to the border, and is undone at the end.
		g.translate(x, y);

		// Highlight along the top edge.
		g.setColor(UIManager.getColor("controlLtHighlight"));
		g.fillRect(0, 0, w, 1);

		// Highlight along the left edge.
		g.fillRect(0, 1, 1, h - 1);

		// Shadow along the bottom edge.
		g.setColor(UIManager.getColor("controlShadow"));
		g.fillRect(0, h - 1, w, 1);

		g.translate(-x, -y);
	}
}
