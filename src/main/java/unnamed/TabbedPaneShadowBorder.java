/*
 * Paints a soft drop shadow of two translucent black lines along the right and bottom edges of a
 * tabbed pane, inside the two pixels the insets reserve there.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.border.Border;

class TabbedPaneShadowBorder implements Border {

	private final Insets borderInsets;

	final TabbedPane tabbedPane;

	TabbedPaneShadowBorder(TabbedPane tabbedPane) {

		this.tabbedPane = tabbedPane;

		// Space is reserved only on the bottom and right, two pixels each, matching the two shadow
		// lines drawn there.
		borderInsets = new Insets(0, 0, 2, 2);
	}

	public Insets getBorderInsets(final Component c) {

		return borderInsets;
	}

	public boolean isBorderOpaque() {

		return false;
	}

	public void paintBorder(final Component c, final Graphics g, final int x, final int y, final int width, final int height) {

		Graphics2D g2 = (Graphics2D) g.create();

		// The inner line is at alpha 50 of 255 and the outer at 20, so the shadow fades outward.
		final Color line = new Color(0x00, 0x00, 0x00, 50);
		final Color line2 = new Color(0x00, 0x00, 0x00, 20);

		g2.setColor(line);
		/* thick shadow */
		g2.drawLine(width - 2, 3, width - 2, height - 2);
		// The side line starts at y 3 and the bottom line at x 2, leaving the top left unshaded.
		g2.drawLine(2, height - 2, width - 3, height - 2);

		g2.setColor(line2);
		/* thin shadow */
		g2.drawLine(width - 1, 5, width - 1, height - 2);
		g2.drawLine(4, height - 1, width - 2, height - 1);

		g2.dispose();
	}
}
