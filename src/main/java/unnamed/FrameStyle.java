package unnamed;

import java.util.logging.Logger;

/**
 * Adds no equals or hashCode, so frame settings never affect equality.
 */
public class FrameStyle extends BaseStyle {

    private static final Logger logger = Logger.getLogger(FrameStyle.class.getName());

    private boolean bordered = false;
    /**
     * frameWidth starts at -1 while bordered is false; the setter does no range check.
     */
    private byte frameWidth = -1;
    private boolean rounded = true;
    private boolean shaded = false;
    private String frameTitle = "";
    private boolean dashedFrame = false;
    private boolean clipped = false;
    private boolean transparent = false;

    // Getters and Setters
    public boolean isBordered() {
        return bordered;
    }

    public void setBordered(boolean bordered) {
        this.bordered = bordered;
    }

    public byte getFrameWidth() {
        return frameWidth;
    }

    public void setFrameWidth(byte frameWidth) {
        this.frameWidth = frameWidth;
    }

    public boolean isRounded() {
        return rounded;
    }

    public void setRounded(boolean rounded) {
        this.rounded = rounded;
    }

    public boolean isShaded() {
        return shaded;
    }

    public void setShaded(boolean shaded) {
        this.shaded = shaded;
    }

    public String getFrameTitle() {
        return frameTitle;
    }

    public void setFrameTitle(String frameTitle) {
        this.frameTitle = frameTitle;
    }

    public boolean isDashedFrame() {
        return dashedFrame;
    }

    public void setDashedFrame(boolean dashedFrame) {
        this.dashedFrame = dashedFrame;
    }

    public boolean isClipped() {
        return clipped;
    }

    public void setClipped(boolean clipped) {
        this.clipped = clipped;
    }

    public boolean isTransparent() {
        return transparent;
    }

    public void setTransparent(boolean transparent) {
        this.transparent = transparent;
    }
}
