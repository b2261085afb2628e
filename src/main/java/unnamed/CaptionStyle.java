package unnamed;

import java.util.logging.Logger;

/**
 * Adds no equals or hashCode, so caption settings never affect equality.
 */
public class CaptionStyle extends BaseStyle {

    private static final Logger logger = Logger.getLogger(CaptionStyle.class.getName());

    private String captionText = "";
    private boolean captionVisible = true;
    private boolean captionItalic = false;
    private byte captionPosition = 0;
    /**
     * Byte position and gap take any value -128..127 without checking.
     */
    private byte captionGap = 0;

    // Getters and Setters
    public String getCaptionText() {
        return captionText;
    }

    public void setCaptionText(String captionText) {
        this.captionText = captionText;
    }

    public boolean isCaptionVisible() {
        return captionVisible;
    }

    public void setCaptionVisible(boolean captionVisible) {
        this.captionVisible = captionVisible;
    }

    public boolean isCaptionItalic() {
        return captionItalic;
    }

    public void setCaptionItalic(boolean captionItalic) {
        this.captionItalic = captionItalic;
    }

    public byte getCaptionPosition() {
        return captionPosition;
    }

    public void setCaptionPosition(byte captionPosition) {
        this.captionPosition = captionPosition;
    }

    public byte getCaptionGap() {
        return captionGap;
    }

    public void setCaptionGap(byte captionGap) {
        this.captionGap = captionGap;
    }
}
