/*
 * Holds a shape's colour, border width, oval flag and dash length on top of BaseStyle state. The
 * accessors are plain and no value is range-checked.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Shape control settings. color starts from the ArgbColor default int, borderWidth starts at
 * 1.0, and dash starts at 0.
 */
public class ScaleOptions extends BaseStyle {
    private static final Logger logger = Logger.getLogger(ScaleOptions.class.getName());
    private int color;
    private float borderWidth;
    private boolean oval;
    private float dash;

    public ScaleOptions() {
        // The ArgbColor is created only to read its int and is not kept, so the colour lives
        // solely in this int field and changes only through setColor.
        this.color = new ArgbColor().getArgb();
        this.borderWidth = 1.0F;
        this.oval = false;
        this.dash = 0.0F;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
    }

    public boolean isOval() {
        return oval;
    }

    public void setOval(boolean oval) {
        this.oval = oval;
    }

    public float getDash() {
        return dash;
    }

    public void setDash(float dash) {
        this.dash = dash;
    }
}
