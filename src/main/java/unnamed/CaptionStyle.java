/*
 * Holds caption image settings (image name, a stretch flag per axis and two byte alignments) on
 * top of the BaseStyle fields, through plain getters and setters with no validation or cross-field
 * checks.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Adds no equals or hashCode, so image settings never affect equality.
 */
public class CaptionStyle extends BaseStyle {

    private static final Logger logger = Logger.getLogger(CaptionStyle.class.getName());

    /**
     * Starts empty rather than null, but setImageName stores null as given, so readers should
     * allow for both.
     */
    private String imageName = "";
    /**
     * The two stretch flags start different: a fresh caption has stretchX true and stretchY false.
     */
    private boolean stretchX = true;
    private boolean stretchY = false;
    private byte alignH = 0;
    /**
     * The byte alignments take any value -128..127 without checking.
     */
    private byte alignV = 0;

    // Getters and Setters
    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public boolean isStretchX() {
        return stretchX;
    }

    public void setStretchX(boolean stretchX) {
        this.stretchX = stretchX;
    }

    public boolean isStretchY() {
        return stretchY;
    }

    public void setStretchY(boolean stretchY) {
        this.stretchY = stretchY;
    }

    public byte getAlignH() {
        return alignH;
    }

    public void setAlignH(byte alignH) {
        this.alignH = alignH;
    }

    public byte getAlignV() {
        return alignV;
    }

    public void setAlignV(byte alignV) {
        this.alignV = alignV;
    }
}
