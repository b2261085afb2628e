/*
 * A border that reserves 3 pixels at the top and fills them with three full-width lines, one per
 * pixel row, in the etched highlight, shadow and highlight colours.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.EtchedBorder;

class ThreeLineBorder extends EtchedBorder {
	public ThreeLineBorder() {
		super();
	}

	public Insets getBorderInsets(Component c) {
		return new Insets(3, 0, 0, 0);
	}

	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		int lineW = width;
		// Translating to the border's origin lets the lines use y 0 to 2; the reverse translate
		// restores the Graphics for later painting.
		g.translate(x, y);
		g.setColor(getHighlightColor(c));
		g.drawLine(0, 0, lineW, 0);
		g.setColor(getShadowColor(c));
		g.drawLine(0, 1, lineW, 1);
		g.setColor(getHighlightColor(c));
		g.drawLine(0, 2, lineW, 2);
		g.translate(-x, -y);
	}

}
