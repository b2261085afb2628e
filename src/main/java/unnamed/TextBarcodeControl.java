/*
 * Page control of type 14 whose text settings are fixed defaults exposed only through getters. The
 * owner constructor creates a fresh control. The copy constructor and clone duplicate an existing
 * control field by field. readExtra reads nothing from the stream, so no setting is changed by
 * loading.
 */
package unnamed;

import java.io.DataInputStream;

/**
 * Barcode control of a page (type 14).
 */
public class TextBarcodeControl extends AbstractControl {

    /*
     * The layouts carry no settings of their own for this control, so its text is drawn with
     * these: black on white in the default theme's font, left and top aligned, unwrapped and
     * upright, without margins, padding or extra spacing, shrunk when it does not fit.
     */
    private java.awt.Color background = java.awt.Color.WHITE;
    private boolean wrapping = false;
    /**
     * Each control gets its own default Theme; copies share their source's Theme instance.
     */
    private Theme format = new Theme();
    private java.awt.Color color = java.awt.Color.BLACK;
    private boolean bold = false;
    /**
     * The two alignments hold javax.swing.SwingConstants codes (LEFT and TOP), not values of their
     * own.
     */
    private int alignment = javax.swing.SwingConstants.LEFT;
    private int verticalAlign = javax.swing.SwingConstants.TOP;
    private float lineSpacing = 1f;
    private int wrapWidth = 0;
    private byte rotation = 0;
    private int marginLeft = 0;
    private int marginTop = 0;
    private int marginRight = 0;
    private int padding = 0;
    private boolean italic = false;
    private float charSpacing = 0f;
    private float tracking = 0f;
    private float leading = 0f;
    private boolean underlined = false;
    private boolean strikethrough = false;
    private boolean justified = false;
    private int paddingLeft = 0;
    private int paddingRight = 0;
    /**
     * The absence of tab stops is null, not an empty array, so readers must check for null before
     * iterating.
     */
    private int[] tabStops = null;
    private boolean autoScale = true;

    public TextBarcodeControl(AbstractPage owner) {
        // The byte 14 is the control type passed to the base class.
        super(owner, (byte) 14);
    }

    public TextBarcodeControl(TextBarcodeControl other) {
        // super(other) takes over the base-class state first; each field below is then copied from
        // other.
        super(other);
        this.background = other.background;
        this.wrapping = other.wrapping;
        // The Theme and, further on, the tab-stop array are assigned by reference, so a copy and
        // its source share them; the other fields are primitives or immutable Colors.
        this.format = other.format;
        this.color = other.color;
        this.bold = other.bold;
        this.alignment = other.alignment;
        this.verticalAlign = other.verticalAlign;
        this.lineSpacing = other.lineSpacing;
        this.wrapWidth = other.wrapWidth;
        this.rotation = other.rotation;
        this.marginLeft = other.marginLeft;
        this.marginTop = other.marginTop;
        this.marginRight = other.marginRight;
        this.padding = other.padding;
        this.italic = other.italic;
        this.charSpacing = other.charSpacing;
        this.tracking = other.tracking;
        this.leading = other.leading;
        this.underlined = other.underlined;
        this.strikethrough = other.strikethrough;
        this.justified = other.justified;
        this.paddingLeft = other.paddingLeft;
        this.paddingRight = other.paddingRight;
        this.tabStops = other.tabStops;
        this.autoScale = other.autoScale;
    }

    @Override
    public Object clone() {
        // Cloning goes through the copy constructor rather than Object.clone, so the result is a
        // new TextBarcodeControl with the same settings.
        return new TextBarcodeControl(this);
    }

    public java.awt.Color getBackground() {
        return background;
    }

    public boolean isWrapping() {
        return wrapping;
    }

    /**
     * Returns the Theme object itself, not a name.
     */
    public Theme getFormatName() {
        return format;
    }

    public java.awt.Color getColor() {
        return color;
    }

    public boolean isBold() {
        return bold;
    }

    public int getAlignment() {
        return alignment;
    }

    public int getVerticalAlign() {
        return verticalAlign;
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    public int getWrapWidth() {
        return wrapWidth;
    }

    public byte getRotation() {
        return rotation;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public int getPadding() {
        return padding;
    }

    public boolean isItalic() {
        return italic;
    }

    public float getCharSpacing() {
        return charSpacing;
    }

    public float getTracking() {
        return tracking;
    }

    public float getLeading() {
        return leading;
    }

    public boolean isUnderlined() {
        return underlined;
    }

    public boolean isStrikethrough() {
        return strikethrough;
    }

    public boolean isJustified() {
        return justified;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    /**
     * Returns the stored array itself, so a caller changing it changes this control and every copy
     * that shares it.
     */
    public int[] getTabStops() {
        return tabStops;
    }

    /** Whether text larger than the control is shrunk to fit it. */
    public boolean isAutoScale() {
        return autoScale;
    }

    @Override
    protected void readExtra(DataInputStream in) {
    }
}
