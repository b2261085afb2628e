package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.TextAttribute;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingConstants;

/**
 * Lays out and paints a block of text in a box: lines broken at line feeds and, when wrapping, at
 * spaces; aligned as set; in the font and style set. It works at its resolution: the box given to
 * {@link #setSize(int, int)} and the margins are in units of 72 per inch and are multiplied by
 * resolution / 28.8 (dots per centimetre at 72 per inch), so the font and the painting must be
 * scaled likewise.
 */
public class TextImage {

	private static final double BASE_RESOLUTION = 72 / 2.5;

	/** Dots per centimetre. */
	public int resolution = (int) BASE_RESOLUTION;
	public String text = "";
	public boolean wrapping;
	public Font scaledFont;
	/** The text colour. */
	public Color color = Color.BLACK;
	public boolean bold;
	public boolean italic;
	public boolean underlined;
	public boolean strikethrough;
	/** Lines but the last fill the width. */
	public boolean justified;
	/** SwingConstants.LEFT, CENTER or RIGHT. */
	public int alignment = SwingConstants.LEFT;
	/** SwingConstants.TOP, CENTER or BOTTOM. */
	public int verticalAlign = SwingConstants.TOP;
	/** Line height as a multiple of the font's. */
	public float lineSpacing = 1f;
	/** Width at which lines wrap, 0 for the box's. */
	public int wrapWidth;
	/** 0 to 3; the caller turns the graphics. */
	public byte rotation;
	public int marginLeft;
	public int marginTop;
	public int marginRight;
	public int padding;
	public int paddingLeft;
	public int paddingRight;
	/** Extra space between characters, in points. */
	public float charSpacing;
	/** Tracking as a fraction of the font size (see TextAttribute.TRACKING). */
	public float tracking;
	/** Extra space between lines, in points. */
	public float leading;
	/** Tab positions in points from the left edge of the text. */
	public int[] tabStops;

	private final Color background;
	private int width;
	private int height;
	/** Indices of the lines that end a paragraph, as last laid out. */
	private final List<Integer> paragraphEnds = new ArrayList<Integer>();

	/**
	 * @param background the colour the box is filled with, or null for none
	 */
	public TextImage(Color background) {
		this.background = background;
	}

	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	private double factor() {
		return resolution / BASE_RESOLUTION;
	}

	private Font font() {
		Font base = scaledFont != null ? scaledFont : new Font(Font.SANS_SERIF, Font.PLAIN, (int) Math.round(10 * factor()));
		int style = base.getStyle() | (bold ? Font.BOLD : 0) | (italic ? Font.ITALIC : 0);
		Map<TextAttribute, Object> attributes = new HashMap<TextAttribute, Object>();
		if (underlined) {
			attributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
		}
		if (strikethrough) {
			attributes.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
		}
		float track = tracking + (charSpacing != 0 ? (float) (charSpacing * factor() / base.getSize2D()) : 0f);
		if (track != 0f) {
			attributes.put(TextAttribute.TRACKING, Float.valueOf(track));
		}
		return base.deriveFont(style).deriveFont(attributes);
	}

	private double left() {
		return (marginLeft + padding + paddingLeft) * factor();
	}

	private double right() {
		return (marginRight + padding + paddingRight) * factor();
	}

	private double top() {
		return (marginTop + padding) * factor();
	}

	private static String expandTabs(String line, int[] stops, FontMetrics metrics, double scale) {
		if (line.indexOf('\t') < 0) {
			return line;
		}
		StringBuilder sb = new StringBuilder();
		int stop = 0;
		for (char c : line.toCharArray()) {
			if (c != '\t') {
				sb.append(c);
				continue;
			}
			double x = metrics.stringWidth(sb.toString());
			double target = -1;
			while (stops != null && stop < stops.length) {
				if (stops[stop] * scale > x) {
					target = stops[stop++] * scale;
					break;
				}
				stop++;
			}
			int space = Math.max(1, metrics.charWidth(' '));
			int count = target < 0 ? 4 : (int) Math.max(1, Math.round((target - x) / space));
			for (int i = 0; i < count; i++) {
				sb.append(' ');
			}
		}
		return sb.toString();
	}

	private List<String> lines(FontMetrics metrics) {
		List<String> lines = new ArrayList<String>();
		paragraphEnds.clear();
		double limit = wrapWidth > 0 ? wrapWidth * factor() : width * factor() - left() - right();
		for (String paragraph : (text != null ? text : "").split("\n", -1)) {
			String expanded = expandTabs(paragraph, tabStops, metrics, factor());
			if (!wrapping || limit <= 0 || metrics.stringWidth(expanded) <= limit) {
				lines.add(expanded);
				paragraphEnds.add(lines.size() - 1);
				continue;
			}
			StringBuilder line = new StringBuilder();
			for (String word : expanded.split(" ")) {
				String candidate = line.length() == 0 ? word : line + " " + word;
				if (line.length() > 0 && metrics.stringWidth(candidate) > limit) {
					lines.add(line.toString());
					line = new StringBuilder(word);
				} else {
					line = new StringBuilder(candidate);
				}
			}
			lines.add(line.toString());
			paragraphEnds.add(lines.size() - 1);
		}
		return lines;
	}

	private double lineHeight(FontMetrics metrics) {
		return metrics.getHeight() * lineSpacing + leading * factor();
	}

	/**
	 * The size the text needs at the resolution, with its margins.
	 */
	public Dimension getPreferredSize() {
		Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
		try {
			FontMetrics metrics = g.getFontMetrics(font());
			List<String> lines = lines(metrics);
			int w = 0;
			for (String line : lines) {
				w = Math.max(w, metrics.stringWidth(line));
			}
			double h = lines.size() * lineHeight(metrics);
			return new Dimension((int) Math.ceil(w + left() + right()), (int) Math.ceil(h + top() + padding * factor()));
		} finally {
			g.dispose();
		}
	}

	public void paint(Graphics2D graphics) {
		Graphics2D g = (Graphics2D) graphics.create();
		try {
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			double boxW = width * factor();
			double boxH = height * factor();
			if (background != null) {
				g.setColor(background);
				g.fill(new Rectangle2D.Double(0, 0, boxW, boxH));
			}
			Font font = font();
			g.setFont(font);
			FontMetrics metrics = g.getFontMetrics();
			List<String> lines = lines(metrics);
			double lineHeight = lineHeight(metrics);
			double textHeight = lines.size() * lineHeight;
			double y = top();
			double room = boxH - top() - padding * factor() - textHeight;
			if (verticalAlign == SwingConstants.CENTER) {
				y += Math.max(0, room / 2);
			} else if (verticalAlign == SwingConstants.BOTTOM) {
				y += Math.max(0, room);
			}
			double usable = boxW - left() - right();
			g.setColor(color != null ? color : Color.BLACK);
			for (int i = 0; i < lines.size(); i++) {
				String line = lines.get(i);
				float baseline = (float) (y + i * lineHeight + metrics.getAscent());
				boolean last = paragraphEnds.contains(i);
				if (justified && !last && line.indexOf(' ') > 0 && usable > 0) {
					String[] words = line.split(" ");
					double gap = (usable - metrics.stringWidth(line.replace(" ", ""))) / (words.length - 1);
					double x = left();
					for (String word : words) {
						g.drawString(word, (float) x, baseline);
						x += metrics.stringWidth(word) + gap;
					}
					continue;
				}
				double x = left();
				int lineWidth = metrics.stringWidth(line);
				if (alignment == SwingConstants.CENTER) {
					x += (usable - lineWidth) / 2;
				} else if (alignment == SwingConstants.RIGHT) {
					x += usable - lineWidth;
				}
				g.drawString(line, (float) x, baseline);
			}
		} finally {
			g.dispose();
		}
	}
}
