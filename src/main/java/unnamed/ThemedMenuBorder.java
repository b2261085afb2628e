/*
 * Menu bar border with fixed insets of 4, 12, 5 and 12 that draws one line in the given color
 * along the bottom pixel row.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

class ThemedMenuBorder extends AbstractBorder {

	private Insets borderInsets = new Insets(4, 12, 5, 12);
	private Color borderColor;

	final ThemedMenuBarUI owner;

	public ThemedMenuBorder(ThemedMenuBarUI toolBar, Color theBorderColor) {
		super();
		this.owner = toolBar;
		this.borderColor = theBorderColor;
	}

	public Insets getBorderInsets(Component c) {
		return borderInsets;
	}

	public Insets getBorderInsets(Component c, Insets insets) {
		// Fills the caller's Insets without making a new object; the other overload returns the
		// shared field itself, so changes to that object would affect every later call.
		insets.left = borderInsets.left;
		insets.top = borderInsets.top;
		insets.right = borderInsets.right;
		insets.bottom = borderInsets.bottom;
		return insets;
	}

	public void paintBorder(Component c, Graphics g, int x, int y, int width,
			int height) {

		Graphics graphics = g.create();
		graphics.setColor(borderColor);
		graphics.drawLine(x, height - 1, width - 1, height - 1);
		graphics.dispose();
	}

}
