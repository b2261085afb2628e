package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.SwingConstants;

/**
 * Lays out a code line: one line of text in the font set (a code line font such as OCR-B where
 * the form names one), inside a margin, aligned left, centred or right and optionally framed.
 */
public class BarcodeLayout {

	/** Size of a line's head a line end style starts with, in points. */
	public static final int DEFAULT_HEAD_SIZE = 10;

	/** SwingConstants.LEFT, CENTER or RIGHT. */
	public int alignment = SwingConstants.LEFT;
	/** The background colour. */
	public Color color = Color.WHITE;
	public boolean bordered;
	public String fontName = Font.MONOSPACED;
	public int fontSize = 10;
	public int fontStyle = Font.PLAIN;
	/** Space around the text, in points. */
	public int margin;
	public String text = "";
	/** Whether a text was given. */
	public boolean hasText;

	private int width;
	private int height;

	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * The size set, or the size the text needs when none was set.
	 */
	public Dimension getSize() {
		if (width > 0 && height > 0) {
			return new Dimension(width, height);
		}
		return getPreferredSize();
	}

	private Font font() {
		return new Font(fontName != null ? fontName : Font.MONOSPACED, fontStyle, fontSize > 0 ? fontSize : 10);
	}

	public Dimension getPreferredSize() {
		Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
		try {
			FontMetrics metrics = g.getFontMetrics(font());
			return new Dimension(metrics.stringWidth(text != null ? text : "") + 2 * margin, metrics.getHeight() + 2 * margin);
		} finally {
			g.dispose();
		}
	}

	public void paint(Graphics2D graphics) {
		Graphics2D g = (Graphics2D) graphics.create();
		try {
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			Dimension size = getSize();
			g.setFont(font());
			FontMetrics metrics = g.getFontMetrics();
			String line = text != null ? text : "";
			double usable = size.width - 2 * margin;
			double x = margin;
			if (alignment == SwingConstants.CENTER) {
				x += (usable - metrics.stringWidth(line)) / 2;
			} else if (alignment == SwingConstants.RIGHT) {
				x += usable - metrics.stringWidth(line);
			}
			double y = (size.height - metrics.getHeight()) / 2.0 + metrics.getAscent();
			if (color != null) {
				g.setColor(color);
				g.fill(new Rectangle2D.Double(0, 0, size.width, size.height));
			}
			g.setColor(Color.BLACK);
			g.drawString(line, (float) x, (float) y);
			if (bordered) {
				g.draw(new Rectangle2D.Double(0, 0, size.width - 1, size.height - 1));
			}
		} finally {
			g.dispose();
		}
	}
}
