/*
 * Paints a one pixel frame just inside the given area and reports a one pixel inset on each side,
 * so content laid out inside the border stays clear of the line.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

/**
 * A one pixel frame in the look and feel's shadow colour around a framed panel.
 */
public class PanelBorder extends AbstractBorder {

	private static final Insets INSETS = new Insets(1, 1, 1, 1);

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		Color color = UIManager.getColor("controlShadow");
		g.setColor(color != null ? color : Color.GRAY);
		// drawRect covers width plus one pixels, so subtracting one keeps the right and bottom
		// lines inside the area; a 100 by 20 area draws from 0 to 99 and 0 to 19.
		g.drawRect(x, y, width - 1, height - 1);
	}

	@Override
	public Insets getBorderInsets(Component c) {
		return INSETS;
	}

	@Override
	public Insets getBorderInsets(Component c, Insets insets) {
		// Fills the caller's Insets object with the same one pixel values and returns that object.
		insets.set(INSETS.top, INSETS.left, INSETS.bottom, INSETS.right);
		return insets;
	}
}
