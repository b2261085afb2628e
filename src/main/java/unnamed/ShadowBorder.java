package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.border.Border;

/**
 * Draws a simple shadow along the right and bottom edges of a FlatTabbedPane
 */
class ShadowBorder implements Border {

	private final Insets insets;
	final FlatTabbedPane owner;

	ShadowBorder(FlatTabbedPane owner) {
		this.owner = owner;
		// The 2px insets on the right and bottom make room for the two shadow lines of each edge.
		insets = new Insets(0, 0, 2, 2);
	}

	@Override
	public Insets getBorderInsets(Component c) {
		return insets;
	}

	@Override
	public boolean isBorderOpaque() {
		return false;
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
		Graphics2D g2d = (Graphics2D) g.create();

		Color darkShadow = new Color(0, 0, 0, 50);
		Color lightShadow = new Color(0, 0, 0, 20);

		// Inner shadow lines on the right and bottom
		g2d.setColor(darkShadow);
		// The shadow lines start a few pixels in from the top and left corners, and the outer
		// lines start further in, so the corners appear to fade.
		g2d.drawLine(w - 2, 3, w - 2, h - 2);
		g2d.drawLine(2, h - 2, w - 3, h - 2);
		// Outer shadow lines on the right and bottom
		g2d.setColor(lightShadow);
		g2d.drawLine(w - 1, 5, w - 1, h - 2);
		g2d.drawLine(4, h - 1, w - 2, h - 1);

		g2d.dispose();
	}
}
