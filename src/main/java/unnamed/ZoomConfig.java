/*
 * Holds a border width, a purpose byte and its own TextOptions on top of BaseStyle state. Each
 * instance creates a fresh TextOptions, so none is shared between instances.
 */
package unnamed;

import java.util.logging.Logger;

public class ZoomConfig extends BaseStyle {

    private static final Logger logger = Logger.getLogger(ZoomConfig.class.getName());
    private float borderWidth;
    private byte purpose;
    private TextOptions textOptions;

    public ZoomConfig() {
        // borderWidth starts at 2.0 here, unlike the 1.0 that ScaleOptions uses.
        this.borderWidth = 2.0F;
        this.purpose = (byte) 0;
        this.textOptions = new TextOptions();
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
    }

    public byte getPurpose() {
        return purpose;
    }

    public void setPurpose(byte purpose) {
        this.purpose = purpose;
    }
}
