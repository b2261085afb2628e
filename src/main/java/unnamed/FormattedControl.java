package unnamed;

import java.awt.Color;
import java.io.DataInputStream;

/**
 * Label control of a page (type 10).
 */
public class FormattedControl extends AbstractControl {

    /** Font size in points; 0 keeps the size of the style the label is drawn with. */
    private int fontSize = 0;

    /** Alignment code of the text in the label's bounds; 0 keeps the style's alignment. */
    private int alignment = 0;

    private Color textColor;

    private Color fillColor;

    private String fontName;

    private byte fontStyle;

    private boolean underlined;

    public FormattedControl(AbstractPage owner) {
        super(owner, (byte) 10);
    }

    public FormattedControl(FormattedControl other) {
        super(other);
        this.fontSize = other.fontSize;
        this.alignment = other.alignment;
        this.textColor = other.textColor;
        this.fillColor = other.fillColor;
        this.fontName = other.fontName;
        this.fontStyle = other.fontStyle;
        this.underlined = other.underlined;
        this.formatEnabled = other.formatEnabled;
        this.text = other.text;
    }

    @Override
    public Object clone() {
        return new FormattedControl(this);
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public Color getTextColor() {
        return textColor;
    }

    public void setTextColor(Color textColor) {
        this.textColor = textColor;
    }

    public Color getFillColor() {
        return fillColor;
    }

    public void setFillColor(Color fillColor) {
        this.fillColor = fillColor;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public byte getFontStyle() {
        return fontStyle;
    }

    public boolean isUnderlined() {
        return underlined;
    }

    public void setUnderlined(boolean underlined) {
        this.underlined = underlined;
    }

    @Override
    protected void readExtra(DataInputStream in) {
    }

    /** Whether the label creates a value of its own (the "createValue" setting of the form file). */
    private boolean formatEnabled;

    public boolean isFormatEnabled() {
        return formatEnabled;
    }

    /**
     * The form file reads a label's settings into TextOptions (ControlReader.readLabelControl),
     * which keeps "createValue" as its bold2 flag.
     */
    @Override
    public void copyFrom(BaseStyle style) {
        super.copyFrom(style);
        formatEnabled = ((TextOptions) style).isCreateValue();
        text = ((TextOptions) style).getText();
    }

    /** The label's text (the form file's "text"), drawn by the page's paragraph item. */
    private String text;

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setText(String value) {
        this.text = value;
    }
}
