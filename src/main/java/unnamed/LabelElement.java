/*
 * A label control that passes its text color, fill color, font name, font size and underline
 * straight through to a separate FormattedControl, textStyle, and keeps only the border width and
 * the alignment byte itself. setStyle and setStyleIndex forward to textStyle as well, so both
 * objects follow the same theme. In the stream, textStyle's own data comes first, followed by this
 * class's two fields. copyFrom, by contrast, takes only those two fields from a ZoomConfig and
 * leaves the text attributes alone.
 */
package unnamed;

import java.awt.Color;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LabelElement extends AbstractControl {

	/**
	 * A logger instance.
	 */
	private static final Logger LOG = Logger.getLogger(LabelElement.class
			.getName());

	/**
	 * A mutable static that is read only once, to initialise fontSize. No method here assigns
	 * fontSize afterwards, because setFontSize writes to textStyle, so getFontSizeValue keeps
	 * returning the value taken at construction.
	 */
	private static int defaultLevel = 10;

	private static final Color primaryColor = new Color(0xCC0000);
	private static final Color secondaryColor = new Color(0xD2CAFF);
	private static final Color accentColor = new Color(0xCC3300);
	private static final Color warnColor = new Color(0xCC3300);
	private static final Color okColor = new Color(0x339900);

	private static final Color backgroundColor = new Color(0xEAEAEA);

	public static byte ALIGN_LEFT = 0;
	public static byte ALIGN_CENTER = 1;
	public static byte ALIGN_RIGHT = 2;

	private FormattedControl textStyle;

	private float borderWidth = 2.0f;

	/**
	 * Backs getAlignment and setAlignment, and starts at ALIGN_LEFT, which is 0. isLeftAligned
	 * compares it against ALIGN_LEFT as that field currently stands.
	 */
	private byte purpose = ALIGN_LEFT;

	private int fontSize = defaultLevel;

	private ZoomConfig textSource;

	public LabelElement(AbstractPage page) {
		super(page, (byte) 22);

		// New labels get warnColor text on backgroundColor fill.
		textStyle = new FormattedControl(page);
		textStyle.setTextColor(warnColor);
		textStyle.setFillColor(backgroundColor);
		tabOrder = -1;
	}

	/**
	 * Copy constructor.
	 * 
	 * @param label
	 *            the instance to copy properties from
	 */
	public LabelElement(LabelElement label) {
		super(label);

		// textStyle is built from the source label's style first, so each setter that follows has
		// a target to write into.
		textStyle = new FormattedControl(label.getTextStyle());
		setTextColor(label.getTextColor());
		setFillColor(label.getFillColor());
		setFontName(label.getFontName());
		// The text style's font size is copied; the fontSize field stays at defaultLevel.
		setFontSize(label.getTextStyle().getFontSize());
		setUnderlined(label.isUnderlined());
		setBorderWidth(label.getBorderWidth());
		setAlignment(label.getAlignment());
	}

	@Override
	public Object clone() {
		return new LabelElement(this);
	}

	@Override
	public int getTabOrder() {
		return -1;
	}

	/**
	 * Ignored; the tab order of this element is always -1.
	 * 
	 * @param index
	 *            any value
	 */
	@Override
	public void setTabOrder(int index) {
		// the value -1 is set from constructor
	}

	public Color getTextColor() {
		return textStyle.getTextColor();
	}

	public void setTextColor(Color textColor) {
		textStyle.setTextColor(textColor);
	}

	public Color getFillColor() {
		return textStyle.getFillColor();
	}

	public void setFillColor(Color fillColor) {
		textStyle.setFillColor(fillColor);
	}

	public String getFontName() {
		return textStyle.getFontName();
	}

	public void setFontName(String fontName) {
		textStyle.setFontName(fontName);
	}

	public byte getFontStyle() {
		return textStyle.getFontStyle();
	}

	public void setFontSize(int fontSize) {
		textStyle.setFontSize(fontSize);
	}

	public boolean isUnderlined() {
		return textStyle.isUnderlined();
	}

	public void setUnderlined(boolean underlined) {
		textStyle.setUnderlined(underlined);
	}

	public float getBorderWidth() {
		return borderWidth;
	}

	public void setBorderWidth(float borderWidth) {
		this.borderWidth = borderWidth;
	}

	public byte getAlignment() {
		return purpose;
	}

	public void setAlignment(byte purpose) {
		this.purpose = purpose;
	}

	public boolean isLeftAligned() {
		return getAlignment() == ALIGN_LEFT;
	}

	public int getFontSizeValue() {
		return fontSize;
	}

	/**
	 * Visibility here is whatever the base class's isSelectable reports, and marking this method
	 * final keeps subclasses from changing that.
	 */
	@Override
	public final boolean isVisible() {
		return super.isSelectable();
	}

	@Override
	public void setStyle(Theme style) {
		super.setStyle(style);

		// textStyle is assigned only after the super constructor returns, so this null check stops
		// the override from failing if it runs before then.
		if (textStyle != null) {
			textStyle.setStyle(style);
		}
	}

	@Override
	public void setStyleIndex(int i) {
		super.setStyleIndex(i);

		if (textStyle != null) {
			textStyle.setStyleIndex(i);
		}
	}

	public FormattedControl getTextStyle() {
		return textStyle;
	}

	@Override
	public void copyFrom(BaseStyle style) {
		super.copyFrom(style);

		// The cast throws ClassCastException for any style that is not a ZoomConfig.
		textSource = (ZoomConfig) style;

		borderWidth = textSource.getBorderWidth();
		purpose = textSource.getPurpose();
	}

	@Override
	protected void readExtra(DataInputStream dis) {
		try {
			// The order must match the stream: textStyle's data, then a float border width, then a
			// byte alignment. If an IOException hits after textStyle has read its part, textStyle
			// is already changed while borderWidth and purpose keep their old values.
			textStyle.readExtra(dis);
			borderWidth = dis.readFloat();
			purpose = dis.readByte();
		} catch (IOException exc) {
			LOG.log(Level.WARNING, "Could not read label data", exc);
		}
	}
}
