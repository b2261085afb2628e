package unnamed;

import java.util.logging.Logger;

/**
 * Holds a private TextOptions created in the constructor. No accessor exposes it, so every
 * instance keeps the defaults.
 */
public class ZoomConfig extends BaseStyle {

    private static final Logger logger = Logger.getLogger(ZoomConfig.class.getName());
    private float zoom;
    private byte mode;
    private TextOptions textOptions;

    public ZoomConfig() {
        this.zoom = 2.0F;
        this.mode = (byte) 0;
        // Each ZoomConfig gets its own TextOptions, never a shared one.
        this.textOptions = new TextOptions();
    }

    public float getZoom() {
        return zoom;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public byte getMode() {
        return mode;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }
}
