package unnamed;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

import javax.swing.SwingConstants;

/**
 * Paints the text of a control into its bounds, one line, vertically centred.
 */
public class TextPainter extends TextRenderer {

	private final Font font;

	public TextPainter(Graphics g, AbstractControl control) {
		super(g, control);
		this.font = null;
	}

	public TextPainter(Graphics g, AbstractControl control, TextFormat style) {
		super(g, control, style);
		this.font = null;
	}

	public TextPainter(Graphics g, AbstractControl control, Font font) {
		super(g, control);
		this.font = font;
	}

	/**
	 * Paints the text of the control.
	 */
	public void paint() {
		paintText(getModel().getText());
	}

	/**
	 * Paints the given text in place of the text of the control.
	 */
	public void paintText(String text) {
		Font f = font != null ? font : getStyle().getFont();
		Graphics2D g2 = (Graphics2D) getGraphics().create();
		if (getStyle() != null && getStyle().getColor() != null) {
			g2.setColor(getStyle().getColor());
		}
		drawText(g2, getModel().getBounds(), 1, 1, text, f, SwingConstants.LEADING);
		g2.dispose();
	}

	/**
	 * Draws one line of text into the box at the page's own size (scale 1).
	 */
	public static void drawText(Graphics g, Rectangle2D box, String text, Font font, int align) {
		drawText((Graphics2D) g, box, 1, 1, text, font, align);
	}

	/**
	 * Same as {@link #drawText(Graphics2D, Rectangle2D, double, double, String, Font, int)} on any
	 * graphics of the component.
	 */
	public static void drawText(Graphics g, Rectangle2D box, double scaleX, double scaleY, String text, Font font, int align) {
		drawText((Graphics2D) g, box, scaleX, scaleY, text, font, align);
	}

	/**
	 * Draws one line of text into the box, vertically centred; the font is scaled with the page.
	 * @param align A horizontal alignment of {@link SwingConstants} (LEFT, CENTER, RIGHT,
	 * LEADING, TRAILING).
	 */
	public static void drawText(Graphics2D g, Rectangle2D box, double scaleX, double scaleY, String text, Font font, int align) {
		if (text == null || text.length() == 0 || font == null) {
			return;
		}
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g2.clip(box);
		Font scaled = (scaleX == 1 && scaleY == 1) ? font : font.deriveFont(AffineTransform.getScaleInstance(scaleX, scaleY));
		g2.setFont(scaled);
		FontMetrics fm = g2.getFontMetrics();
		int width = fm.stringWidth(text);
		double x;
		switch (align) {
		case SwingConstants.CENTER:
			x = box.getX() + (box.getWidth() - width) / 2;
			break;
		case SwingConstants.RIGHT:
		case SwingConstants.TRAILING:
			x = box.getX() + box.getWidth() - width;
			break;
		default:
			x = box.getX();
			break;
		}
		double y = box.getY() + (box.getHeight() - fm.getHeight()) / 2 + fm.getAscent();
		g2.drawString(text, (float) x, (float) y);
		g2.dispose();
	}
}
