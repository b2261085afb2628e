/*
 * Extends BaseStyle with code-drawing settings: a rotation byte, two packed colour ints, encoding,
 * format and module-size bytes and a tilde flag, each a plain getter and setter pair with no range
 * checks.
 */
package unnamed;

import java.awt.Color;
import java.util.logging.Logger;

/**
 * Adds no equals or hashCode, so the code control settings never affect equality.
 */
public class LineEndStyle extends BaseStyle {

    private static final Logger logger = Logger.getLogger(LineEndStyle.class.getName());
    
    private byte rotationAngle = 0;
    /**
     * Colours are kept as single ints taken from ArgbColor wrappers around java.awt colours,
     * defaulting to a white background colour and black bar colour.
     */
    private int backColor = new ArgbColor(Color.WHITE).getArgb();
    private int barColor = new ArgbColor(Color.BLACK).getArgb();
    /**
     * The cast narrows the layout constant to a byte, keeping only its low eight bits.
     */
    private byte encoding = (byte) BarcodeLayout.DEFAULT_HEAD_SIZE;
    /**
     * format starts at -1 while encoding takes the layout default.
     */
    private byte format = -1;
    private byte moduleSize = 2;
    private boolean procTilde = false;
    
    // Getters and Setters
    public byte getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(byte rotationAngle) {
        // Signed byte, so only values from -128 to 127 can be stored.
        this.rotationAngle = rotationAngle;
    }

    public int getBackColor() {
        return backColor;
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
    }

    public int getBarColor() {
        return barColor;
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
    }

    public byte getEncoding() {
        return encoding;
    }

    public void setEncoding(byte encoding) {
        this.encoding = encoding;
    }

    public byte getFormat() {
        return format;
    }

    public void setFormat(byte format) {
        this.format = format;
    }

    public byte getModuleSize() {
        return moduleSize;
    }

    public void setModuleSize(byte moduleSize) {
        this.moduleSize = moduleSize;
    }

    public boolean isProcTilde() {
        return procTilde;
    }

    public void setProcTilde(boolean procTilde) {
        this.procTilde = procTilde;
    }
}
