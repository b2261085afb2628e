package unnamed;

import java.util.logging.Logger;

/**
 * Line control settings whose color starts from the ArgbColor default int, lineWidth at 1.0,
 * direction at 1 and useBorder at 0.
 */
public class GridSpacing extends BaseStyle {

    private static final Logger logger = Logger.getLogger(GridSpacing.class.getName());

    private int  color;
    private float lineWidth;
    private byte  direction;
    private float dash;
    private byte  useBorder;

    public GridSpacing() {
        // A new ArgbColor supplies the starting int, so color is not 0 by default.
        color = new ArgbColor().getArgb();
        lineWidth = 1.0F;
        direction = (byte)1;
        dash = 0.0F;
        useBorder = (byte)0;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public byte getDirection() {
        return direction;
    }

    public void setDirection(byte direction) {
        this.direction = direction;
    }

    public float getDash() {
        return dash;
    }

    public void setDash(float dash) {
        this.dash = dash;
    }

    public byte getUseBorder() {
        return useBorder;
    }

    public void setUseBorder(byte useBorder) {
        this.useBorder = useBorder;
    }
}
