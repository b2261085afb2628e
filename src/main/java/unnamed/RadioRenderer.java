package unnamed;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import javax.swing.SwingConstants;

/**
 * Prints the value of a multi-line text control: one line of the text under the other from the
 * top of the control, each wrapped at word ends to its width, as far as the bounds reach.
 */
public class RadioRenderer extends TextRenderer {

	public RadioRenderer(Graphics g, MemoControl element) {
		super(g, element);
	}

	public void paintValue(ComboValue value) {
		Rectangle2D b = getModel().getBounds();
		Font font = getFont(value);
		Graphics2D g2 = (Graphics2D) getGraphics();
		FontMetrics metrics = g2.getFontMetrics(font);
		double lineHeight = metrics.getHeight();
		double y = b.getY();
		for (String text : value.getDisplayText().split("\r?\n")) {
			// wrapped at word ends to the control's width, as the page's text area shows it
			String line = null;
			for (String word : text.split(" ")) {
				if (line != null && metrics.stringWidth(line + " " + word) > b.getWidth()) {
					y = paintLine(g2, b, y, lineHeight, line, font);
					line = word;
				} else {
					line = line == null ? word : line + " " + word;
				}
			}
			y = paintLine(g2, b, y, lineHeight, line, font);
		}
	}

	/** Draws the line at y if it lies within the bounds; the y of the next line. */
	private static double paintLine(Graphics2D g2, Rectangle2D b, double y, double lineHeight, String line, Font font) {
		if (y + lineHeight <= b.getMaxY() + 0.5) {
			drawText(g2, new Rectangle2D.Double(b.getX(), y, b.getWidth(), lineHeight), line, font,
					SwingConstants.LEADING);
		}
		return y + lineHeight;
	}
}
