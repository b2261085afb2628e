package unnamed;

import java.awt.Color;
import java.awt.Font;

/**
 * The text settings taken from a {@link Theme}: font, text colour and date pattern.
 * {@link FormatterCache} keeps one per theme.
 */
public class TextFormat {

	private static TextFormat defaultFormat = null;

	private final Font font;

	private final Color color;

	private final boolean bold;

	private final String datePattern;

	private final Color accentColor;

	private final Color selectionAccentColor;

	public TextFormat(Theme theme) {
		this.font = new Font(theme.getFontName(), theme.getFontStyle(), theme.getFontSize());
		this.color = theme.getSelectedRowColor();
		// Theme keeps the bold flag of its source style in gridEnabled.
		this.bold = theme.isGridEnabled();
		this.datePattern = theme.getDateFormat();
		this.accentColor = theme.getAccentColor();
		this.selectionAccentColor = theme.getSelectionBackground();
	}

	/**
	 * Gets the settings of a theme with default values.
	 */
	public static synchronized TextFormat getDefault() {
		if (defaultFormat == null) {
			defaultFormat = new TextFormat(new Theme());
		}
		return defaultFormat;
	}

	public Font getFont() {
		return font;
	}

	/** Same as {@link #getFont()}. */
	public Font getBaseFont() {
		return font;
	}

	/**
	 * Gets the font scaled to a page shown at the given scale.
	 */
	public Font getScaledFont(double scale) {
		return font.deriveFont((float) (font.getSize2D() * scale));
	}

	public Color getAccentColor() {
		return accentColor;
	}

	public Color getSelectionAccentColor() {
		return selectionAccentColor;
	}

	public Color getColor() {
		return color;
	}

	public String getDatePattern() {
		return datePattern;
	}

	/**
	 * Applies the emphasis of the style to the font.
	 */
	public Font applyStyle(Font f) {
		if (bold) {
			return f.deriveFont(f.getStyle() | Font.BOLD);
		}
		return f;
	}
}
