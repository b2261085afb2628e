/*
 * Paints a one-pixel line along the top and bottom edges of a component, using the scroll pane
 * border colour when the look and feel supplies a LineBorder, otherwise a fixed blue-grey.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.logging.Logger;

import javax.swing.JScrollPane;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

/**
 * A simple horizontal line border.
 */
public class HorizontalLineBorder extends AbstractBorder {

	private static final Logger logger = Logger.getLogger(HorizontalLineBorder.class
			.getName());

	private static final Insets insets = new Insets(1, 1, 1, 1);

	private static Color lineColor = new Color(127, 157, 185);

	public HorizontalLineBorder() {
		// Each construction reads a fresh scroll pane's border and, if it is a LineBorder,
		// overwrites the static colour, which every instance shares.
		final Border b = new JScrollPane().getBorder();
		if (b != null) {
			if (b instanceof LineBorder)
				lineColor = ((LineBorder) b).getLineColor();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public Insets getBorderInsets(Component c) {
		return insets;
	}

	/**
	 * {@inheritDoc}
	 */
	public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
		// Draws on a copy so the translate and colour change do not reach the caller's Graphics.
		g = g.create();
		g.translate(x, y);
		g.setColor(lineColor);

		g.drawLine(0, 0, w - 1, 0);

		g.drawLine(0, h - 1, w - 1, h - 1);

		g.dispose();
	}
}
