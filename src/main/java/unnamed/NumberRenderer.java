package unnamed;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import javax.swing.SwingConstants;

/**
 * Prints the value of a number control as its page field shows it: in the display format of the
 * control's rounding, right-aligned in the bounds, or one part per box where the control is
 * drawn in boxes.
 */
public class NumberRenderer extends TextRenderer {

	public NumberRenderer(Graphics g, ShapeLayout element) {
		super(g, element);
	}

	/**
	 * @param inBoxes whether a control drawn in boxes prints its value into the boxes
	 * @param partialPage whether only the values are printed (onto a printed form)
	 */
	public void paint(AbstractColumn value, boolean inBoxes, boolean partialPage) {
		ShapeLayout cell = (ShapeLayout) getModel();
		Object number = value.getValue();
		if (!(number instanceof Number)) {
			return;
		}
		Graphics2D g2 = (Graphics2D) getGraphics();
		Rectangle2D b = cell.getBounds();
		float[] positions = cell.getPoints();
		float[] widths = cell.getOffsets();
		if (inBoxes && cell.getBoxingMode() != 0 && positions != null && widths != null) {
			try {
				String[] content = NumberFormats.splitDigits(cell.getBoxingMode(), positions.length, number,
						cell.getRounding(), cell.getAlignment(), cell.isRequired());
				for (int i = 0; i < positions.length; i++) {
					if (content[i] != null) {
						drawText(g2, new Rectangle2D.Double(b.getX() + positions[i], b.getY(), widths[i], b.getHeight()),
								content[i], getFont(value), SwingConstants.CENTER);
					}
				}
				return;
			} catch (Error tooLong) {
				// more characters than boxes: the value is printed in one piece below
			}
		}
		// grouped as the page field groups: never for whole numbers (ROUND_INTEGER, e.g. a year)
		boolean grouping = cell.getRounding() != RoundingType.ROUND_INTEGER.getId();
		String text = NumberFormats.createDisplayFormat(cell.getRounding(), grouping, cell.isRequired(), cell.getMaxLength())
				.format(((Number) number).doubleValue());
		drawText(g2, b, text, fitFont(g2, b, text, getFont(value)), SwingConstants.RIGHT);
	}

	/**
	 * The font, made smaller where the text is wider than the bounds (a long amount or date in a
	 * listing's narrow column), so that the text prints whole.
	 */
	static Font fitFont(Graphics2D g, Rectangle2D bounds, String text, Font font) {
		while (g.getFontMetrics(font).stringWidth(text) > bounds.getWidth() && font.getSize2D() > 1) {
			font = font.deriveFont(font.getSize2D() - .5f);
		}
		return font;
	}
}
