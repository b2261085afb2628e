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
		// The bold flag is the theme's hasFadingBorder setting.
		this.bold = theme.isFadingBorder();
		this.datePattern = theme.getDateFormat();
		this.accentColor = theme.getFocusBorderColor();
		this.selectionAccentColor = theme.getCommentForeColor();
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
		return theme.getDefaultBorderColor();
	}

	/** Same as {@link #getBackgroundColor()}. */
	public Color getBackground() {
		return theme.getDefaultBorderColor();
	}

	public Color getForegroundColor() {
		return theme.getMouseOverBorderColor();
	}

	/** Same as {@link #getForegroundColor()}. */
	public Color getForeground() {
		return theme.getMouseOverBorderColor();
	}

	/** The background of a field that is being edited. */
	public Color getEditableBackground() {
		return theme.getCalcBackColor();
	}

	/** Same as {@link #getEditableBackground()}. */
	public Color getActiveBackground() {
		return theme.getCalcBackColor();
	}

	public Color getReadOnlyBackground() {
		return theme.getCurrentRowColor();
	}

	public Color getReadOnlyForeground() {
		return theme.getDisabledColor();
	}

	/** Same as {@link #getReadOnlyBackground()}. */
	public Color getLockedBackground() {
		return theme.getCurrentRowColor();
	}

	/** Same as {@link #getReadOnlyForeground()}. */
	public Color getLockedForeground() {
		return theme.getDisabledColor();
	}

	/** The background of a field whose check passed. */
	public Color getPositiveBackground() {
		return theme.getCommentBackColor();
	}

	public Color getPositiveForeground() {
		return theme.getMouseOverBorderColor();
	}

	/** The background of a field whose check failed. */
	public Color getNegativeBackground() {
		return theme.getSelectorCurrentColor();
	}

	public Color getNegativeForeground() {
		return theme.getErrorBorderColor();
	}

	/** The text colour of a field that is marked. */
	public Color getFlaggedForeground() {
		return theme.getSelectionColor();
	}

	/** The text colour of a field with an alert (an error). */
	public Color getAlertForeground() {
		return theme.getErrorBorderColor();
	}

	/** The colours of a field that a filter lets pass. */
	public Color getFilterPassBackground() {
		return theme.getCommentBackColor();
	}

	public Color getFilterPassForeground() {
		return theme.getMouseOverBorderColor();
	}

	/** The colours of a field that a filter holds back. */
	public Color getFilterFailBackground() {
		return theme.getSelectorCurrentColor();
	}

	public Color getFilterFailForeground() {
		return theme.getErrorBorderColor();
	}

	public Color getHighlightBackground() {
		return theme.getFocusBorderColor();
	}

	public Color getHighlightForeground() {
		return theme.getCalcForeColor();
	}

	/** The colours of a field whose value is calculated. */
	public Color getCalcBackground() {
		return theme.getSelectorNeutralColor();
	}

	public Color getCalcForeground() {
		return theme.getCurrentRowBorderColor();
	}

	/** The font of a calculated value: the given font in italics. */
	public Font getCalcFont(Font base) {
		return base.deriveFont(base.getStyle() | Font.ITALIC);
	}

	public Color getSelectionColor() {
		return theme.getCommentForeColor();
	}

	public Color getSelectedTextColor() {
		return theme.getSelectionForeground();
	}

	/** Fonts follow the page's zoom unless the theme is compact. */
	public boolean isAutoScaleFont() {
		return !theme.isCheckboxAsCheckmark();
	}

	/** The border of a field at rest. */
	public Border getDefaultBorder() {
		return BorderFactory.createLineBorder(theme.getSelectedRowBorderColor(), 1);
	}

	/** Same as {@link #getDefaultBorder()}. */
	public Border getBorder() {
		return getDefaultBorder();
	}

	/** The border of a field at rest; a highlighted field gets the accent colour. */
	public Border getNormalBorder(boolean highlighted) {
		return highlighted ? BorderFactory.createLineBorder(theme.getFocusBorderColor(), 1) : getDefaultBorder();
	}

	/** The border under the mouse; twice as wide when highlighted. */
	public Border getHoverBorder(boolean highlighted) {
		return BorderFactory.createLineBorder(theme.getFocusBorderColor(), highlighted ? 2 : 1);
	}

	/** The border of the field holding the focus; twice as wide when highlighted. */
	public Border getFocusBorder(boolean highlighted) {
		return BorderFactory.createLineBorder(theme.getManualBackColor(), highlighted ? 2 : 1);
	}
}
