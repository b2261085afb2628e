package unnamed;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * The text settings taken from a {@link Theme}: font, text colour and date pattern, and the
 * colours, borders and fonts a form field is drawn with in each of its states.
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

	private final Theme theme;

	public TextFormat(Theme theme) {
		this.theme = theme;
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

	// The states of a form field

	public Color getBackgroundColor() {
		return theme.getBackground();
	}

	public Color getForegroundColor() {
		return theme.getForeground();
	}

	public Color getSelectionColor() {
		return theme.getSelectionBackground();
	}

	public Color getSelectedTextColor() {
		return theme.getSelectionForeground();
	}

	public Color getReadOnlyBackground() {
		return theme.getDisabledColor();
	}

	public Color getReadOnlyForeground() {
		return theme.getTextColor();
	}

	/** The background of the field being edited. */
	public Color getActiveBackground() {
		return theme.getEditingColor();
	}

	/** A field whose value a calculation fills in. */
	public Color getCalcBackground() {
		return theme.getTotalColor();
	}

	public Color getCalcForeground() {
		return theme.getForeground();
	}

	/** The calculated value is shown in the italic of the field's font. */
	public Font getCalcFont(Font font) {
		return font.deriveFont(font.getStyle() | Font.ITALIC);
	}

	public Color getLockedBackground() {
		return theme.getLockedColor();
	}

	public Color getLockedForeground() {
		return theme.getForeground();
	}

	public Color getHighlightForeground() {
		return theme.getMarkerColor();
	}

	/** A field whose check or filter holds. */
	public Color getPositiveBackground() {
		return theme.getSuccessColor();
	}

	public Color getPositiveForeground() {
		return theme.getForeground();
	}

	/** A field whose check or filter fails. */
	public Color getNegativeBackground() {
		return theme.getWarnBgColor();
	}

	public Color getNegativeForeground() {
		return theme.getErrorColor();
	}

	/** A field a rule has flagged. */
	public Color getFlaggedForeground() {
		return theme.getErrorColor();
	}

	/** Whether the font follows the page's zoom (and is not scaled with the field's box). */
	public boolean isAutoScaleFont() {
		return !theme.isCompact();
	}

	public Border getDefaultBorder() {
		return BorderFactory.createEmptyBorder(1, 1, 1, 1);
	}

	/** A highlighted field keeps a marker-coloured line when it has neither focus nor mouse. */
	public Border getNormalBorder(boolean highlighted) {
		if (highlighted) {
			return BorderFactory.createLineBorder(theme.getMarkerColor());
		}
		return getDefaultBorder();
	}

	public Border getHoverBorder(boolean highlighted) {
		return BorderFactory.createLineBorder(highlighted ? theme.getMarkerColor() : theme.getAccentColor());
	}

	public Border getFocusBorder(boolean highlighted) {
		return BorderFactory.createLineBorder(highlighted ? theme.getMarkerColor() : theme.getFocusColor());
	}
}
