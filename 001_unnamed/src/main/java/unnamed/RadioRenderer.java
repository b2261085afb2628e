package unnamed;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import javax.swing.SwingConstants;

/**
 * Prints the value of a multi-line text control: one line of the text under the other from the
 * top of the control, as far as the bounds reach.
 */
public class RadioRenderer extends TextRenderer {

	public RadioRenderer(Graphics g, MemoControl element) {
		super(g, element);
	}

	public void paintValue(ComboValue value) {
		Rectangle2D b = getModel().getBounds();
		Font font = getFont(value);
		Graphics2D g2 = (Graphics2D) getGraphics();
		double lineHeight = g2.getFontMetrics(font).getHeight();
		double y = b.getY();
		for (String line : value.getDisplayText().split("\n")) {
			if (y + lineHeight > b.getMaxY() + 0.5) {
				break;
			}
			drawText(g2, new Rectangle2D.Double(b.getX(), y, b.getWidth(), lineHeight), line, font,
					SwingConstants.LEADING);
			y += lineHeight;
		}
	}
}
