/*
 * Holds the barcode drawing settings of one page control. The owning page and the type code go to
 * AbstractControl. Each setting starts at the default given below and can only be read, since no
 * setters exist. The copy constructor carries every setting over, and clone relies on it.
 * readExtra takes nothing from the stream, so a control read from a layout keeps these defaults.
 */
package unnamed;

import java.io.DataInputStream;

/**
 * Matrix code control of a page (type 13).
 */
public class BarcodeElement extends AbstractControl {

    /*
     * The layouts carry no settings of their own for this control, so it draws with these: an
     * opaque code in the control's full size, its text centred below in plain 8 point sans serif.
     */
    private boolean fitToSize = true;
    private boolean transparent = false;
    private java.awt.Color color = java.awt.Color.WHITE;
    private boolean bordered = false;
    private int fontSize = 8;
    private int alignment = javax.swing.SwingConstants.CENTER;
    private int fontStyle = java.awt.Font.PLAIN;
    private String fontName = java.awt.Font.SANS_SERIF;
    private byte rotation = 0;
    /**
     * A module width and height of 0 are kept as they are here, with no size worked out.
     */
    private double moduleWidth = 0;
    private double moduleHeight = 0;
    /**
     * Nothing in this class changes indexed from false or the two indexes from -1.
     */
    private boolean indexed = false;
    private int[] defaultCodes = null;
    private int startIndex = -1;
    private int endIndex = -1;

    public BarcodeElement(AbstractPage owner) {
        super(owner, (byte) 13);
    }

    public BarcodeElement(BarcodeElement other) {
        super(other);
        this.fitToSize = other.fitToSize;
        this.transparent = other.transparent;
        this.color = other.color;
        this.bordered = other.bordered;
        this.fontSize = other.fontSize;
        this.alignment = other.alignment;
        this.fontStyle = other.fontStyle;
        this.fontName = other.fontName;
        this.rotation = other.rotation;
        this.moduleWidth = other.moduleWidth;
        this.moduleHeight = other.moduleHeight;
        this.indexed = other.indexed;
        // Only the reference is copied, so the copy and the original share one codes array and
        // changes to its elements show in both.
        this.defaultCodes = other.defaultCodes;
        this.startIndex = other.startIndex;
        this.endIndex = other.endIndex;
    }

    @Override
    public Object clone() {
        // Goes through the copy constructor instead of super.clone, so each setting copied there
        // reaches the new instance.
        return new BarcodeElement(this);
    }

    public boolean isFitToSize() {
        return fitToSize;
    }

    public boolean isTransparent() {
        return transparent;
    }

    public java.awt.Color getColor() {
        return color;
    }

    public boolean isBordered() {
        return bordered;
    }

    public int getFontSize() {
        return fontSize;
    }

    public int getAlignment() {
        return alignment;
    }

    public int getFontStyle() {
        return fontStyle;
    }

    public String getFontName() {
        return fontName;
    }

    public byte getRotation() {
        return rotation;
    }

    public double getModuleWidth() {
        return moduleWidth;
    }

    public double getModuleHeight() {
        return moduleHeight;
    }

    public boolean isIndexed() {
        return indexed;
    }

    public int[] getDefaultCodes() {
        return defaultCodes;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    /**
     * Reads no bytes from the stream, so every field keeps its default.
     */
    @Override
    protected void readExtra(DataInputStream in) {
    }
}
