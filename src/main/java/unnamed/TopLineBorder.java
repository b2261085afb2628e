/*
 * Border that reserves 2 pixels at the top and draws two horizontal lines there. The first is in
 * the look and feel's controlShadow color and the second, just below it, is in controlLtHighlight.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.util.logging.Logger;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

public class TopLineBorder extends AbstractBorder {

	private static final Logger logger = Logger.getLogger(TopLineBorder.class.getName());

	@Override
	public Insets getBorderInsets(Component comp) {
		return new Insets(2, 0, 0, 0);
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		int w = width;

		// Drawing on a copy keeps the translation and colors away from the caller's Graphics.
		Graphics2D g2 = (Graphics2D) g.create();

		//translate the origin to the border's upper-left corner
		g2.translate(x, y);

		//draw the border
		g2.setColor(UIManager.getColor("controlShadow"));

		// Both lines run from 0 to width inclusive, one pixel row each.
		g2.drawLine(0, 0, w, 0);

		g2.setPaint(UIManager.getColor("controlLtHighlight"));

		g2.drawLine(0, 1, w, 1);

		//revert
		g2.translate(-x, -y);

		g2.dispose();
	}
}
