/*
 * A page control of type 12 whose barcode drawing settings are all fixed at their field values.
 * readExtra reads nothing from the stream, so no layout changes them. The copy constructor carries
 * every setting over, and clone is built on it, so a copied control draws like the one it came
 * from.
 */
package unnamed;

import java.io.DataInputStream;

/**
 * Barcode control of a page (type 12).
 */
public class Pdf417Control extends AbstractControl {

    /*
     * The layouts carry no settings of their own for this control, so it draws with these: a
     * PDF417 code (the barcode sheets' codes, Pdf417Filler) stretched over the control, black on
     * white.
     */
    private String symbology = "PDF_417";
    private double moduleWidth = 0;
    private double moduleHeight = 0;
    private boolean checksum = true;
    private int rotation = 0;
    private boolean inverted = false;
    private java.awt.Color foreground = java.awt.Color.BLACK;
    private int borderWidth = 0;
    private boolean showText = false;
    private boolean antialias = false;
    private int quality = -1;
    private String hints = null;
    private double scale = 1.0;
    private int dpi = 72;
    private boolean scaled = true;
    private Object defaultContent = null;
    private String defaultText = "";

    public Pdf417Control(AbstractPage owner) {
        // 12 is the control type code handed to the base class; every setting keeps the
        // initializer value above.
        super(owner, (byte) 12);
    }

    /**
     * Copies field by field. foreground, hints, defaultText and defaultContent copy references, so
     * both controls share one defaultContent object and any change inside it shows in both.
     */
    public Pdf417Control(Pdf417Control other) {
        super(other);
        this.symbology = other.symbology;
        this.moduleWidth = other.moduleWidth;
        this.moduleHeight = other.moduleHeight;
        this.checksum = other.checksum;
        this.rotation = other.rotation;
        this.inverted = other.inverted;
        this.foreground = other.foreground;
        this.borderWidth = other.borderWidth;
        this.showText = other.showText;
        this.antialias = other.antialias;
        this.quality = other.quality;
        this.hints = other.hints;
        this.scale = other.scale;
        this.dpi = other.dpi;
        this.scaled = other.scaled;
        this.defaultContent = other.defaultContent;
        this.defaultText = other.defaultText;
    }

    @Override
    public Object clone() {
        // Builds a new control through the copy constructor rather than Object.clone, so no
        // Cloneable check applies.
        return new Pdf417Control(this);
    }

    public String getSymbology() {
        return symbology;
    }

    public double getModuleWidth() {
        return moduleWidth;
    }

    public double getModuleHeight() {
        return moduleHeight;
    }

    public boolean getChecksum() {
        return checksum;
    }

    public int getRotation() {
        return rotation;
    }

    public boolean isInverted() {
        return inverted;
    }

    public java.awt.Color getForeground() {
        return foreground;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public boolean isShowText() {
        return showText;
    }

    public boolean isAntialias() {
        return antialias;
    }

    public int getQuality() {
        return quality;
    }

    public String getHints() {
        return hints;
    }

    public double getScale() {
        return scale;
    }

    public int getDpi() {
        return dpi;
    }

    public boolean isScaled() {
        return scaled;
    }

    public Object getDefaultContent() {
        return defaultContent;
    }

    public String getDefaultText() {
        return defaultText;
    }

    /**
     * Consumes no bytes for this control, so the settings never come from the stream.
     */
    @Override
    protected void readExtra(DataInputStream in) {
    }
}
