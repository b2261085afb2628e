package unnamed;

import java.awt.Color;
import java.awt.Font;
import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * The text settings taken from a {@link Theme}: font, text colour and date pattern.
 * {@link FormatterCache} keeps one per theme.
 */
public class TextFormat {

	private static TextFormat defaultFormat = null;

	private Font font;

	/** The font of the theme while makeBold holds another; null otherwise. */
	private Font styleFont;

	private final Color color;

	private final boolean bold;

	private final String datePattern;

	private final Color accentColor;

	private final Color selectionAccentColor;

	/** The theme the field colours and borders of the form's input fields are taken from. */
	private final Theme theme;

	public TextFormat(Theme theme) {
		this.theme = theme;
		this.font = new Font(theme.getFontName(), theme.getFontStyle(), theme.getFontSize());
		this.color = theme.getFontColor();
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

	/**
	 * Makes the font bold until restoreStyle; whatever prints with this format meanwhile prints
	 * bold.
	 */
	public void makeBold() {
		if (styleFont == null) {
			styleFont = font;
		}
		font = font.deriveFont(font.getStyle() | Font.BOLD);
	}

	/** Gives the format back the font of its theme after makeBold. */
	public void restoreStyle() {
		if (styleFont != null) {
			font = styleFont;
			styleFont = null;
		}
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

	// ---- colours and borders of a form's input fields, taken from the theme ----

	public Color getBackgroundColor() {
		return theme.getBackground();
	}

	/** Same as {@link #getBackgroundColor()}. */
	public Color getBackground() {
		return theme.getBackground();
	}

	public Color getForegroundColor() {
		return theme.getForeground();
	}

	/** Same as {@link #getForegroundColor()}. */
	public Color getForeground() {
		return theme.getForeground();
	}

	/** The background of a field that is being edited. */
	public Color getEditableBackground() {
		return theme.getEditingColor();
	}

	/** Same as {@link #getEditableBackground()}. */
	public Color getActiveBackground() {
		return theme.getEditingColor();
	}

	public Color getReadOnlyBackground() {
		return theme.getLockedColor();
	}

	public Color getReadOnlyForeground() {
		return theme.getDisabledColor();
	}

	/** Same as {@link #getReadOnlyBackground()}. */
	public Color getLockedBackground() {
		return theme.getLockedColor();
	}

	/** Same as {@link #getReadOnlyForeground()}. */
	public Color getLockedForeground() {
		return theme.getDisabledColor();
	}

	/** The background of a field whose check passed. */
	public Color getPositiveBackground() {
		return theme.getSuccessColor();
	}

	public Color getPositiveForeground() {
		return theme.getForeground();
	}

	/** The background of a field whose check failed. */
	public Color getNegativeBackground() {
		return theme.getWarnBgColor();
	}

	public Color getNegativeForeground() {
		return theme.getErrorColor();
	}

	/** The text colour of a field that is marked. */
	public Color getFlaggedForeground() {
		return theme.getMarkerColor();
	}

	/** The text colour of a field with an alert (an error). */
	public Color getAlertForeground() {
		return theme.getErrorColor();
	}

	/** The colours of a field that a filter lets pass. */
	public Color getFilterPassBackground() {
		return theme.getSuccessColor();
	}

	public Color getFilterPassForeground() {
		return theme.getForeground();
	}

	/** The colours of a field that a filter holds back. */
	public Color getFilterFailBackground() {
		return theme.getWarnBgColor();
	}

	public Color getFilterFailForeground() {
		return theme.getErrorColor();
	}

	public Color getHighlightBackground() {
		return theme.getAccentColor();
	}

	public Color getHighlightForeground() {
		return theme.getLinkColor();
	}

	/** The colours of a field whose value is calculated. */
	public Color getCalcBackground() {
		return theme.getTotalColor();
	}

	public Color getCalcForeground() {
		return theme.getModifiedColor();
	}

	/** The font of a calculated value: the given font in italics. */
	public Font getCalcFont(Font base) {
		return base.deriveFont(base.getStyle() | Font.ITALIC);
	}

	public Color getSelectionColor() {
		return theme.getSelectionBackground();
	}

	public Color getSelectedTextColor() {
		return theme.getSelectionForeground();
	}

	/** Fonts follow the page's zoom unless the theme is compact. */
	public boolean isAutoScaleFont() {
		return !theme.isCompact();
	}

	/** The border of a field at rest. */
	public Border getDefaultBorder() {
		return BorderFactory.createLineBorder(theme.getGroupBorderColor(), 1);
	}

	/** Same as {@link #getDefaultBorder()}. */
	public Border getBorder() {
		return getDefaultBorder();
	}

	/** The border of a field at rest; a highlighted field gets the accent colour. */
	public Border getNormalBorder(boolean highlighted) {
		return highlighted ? BorderFactory.createLineBorder(theme.getAccentColor(), 1) : getDefaultBorder();
	}

	/** The border under the mouse; twice as wide when highlighted. */
	public Border getHoverBorder(boolean highlighted) {
		return BorderFactory.createLineBorder(theme.getAccentColor(), highlighted ? 2 : 1);
	}

	/** The border of the field holding the focus; twice as wide when highlighted. */
	public Border getFocusBorder(boolean highlighted) {
		return BorderFactory.createLineBorder(theme.getFocusColor(), highlighted ? 2 : 1);
	}
}
