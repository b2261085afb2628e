package unnamed;

import java.util.logging.Logger;

/**
 * Grid settings whose columns field starts from the ArgbColor default int, scale at 1.0, mode at 1
 * and level at 0.
 */
public class GridSpacing extends BaseStyle {

    private static final Logger logger = Logger.getLogger(GridSpacing.class.getName());

    private int  columns;
    private float scale;
    private byte  mode;
    private float offset;
    private byte  level;

    public GridSpacing() {
        // A new ArgbColor supplies the starting int, so columns is not 0 by default.
        columns = new ArgbColor().getArgb();
        scale = 1.0F;
        mode = (byte)1;
        offset = 0.0F;
        level = (byte)0;
    }

    public int getColumns() {
        return columns;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public byte getMode() {
        return mode;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public float getOffset() {
        return offset;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    public byte getLevel() {
        return level;
    }

    public void setLevel(byte level) {
        this.level = level;
    }
}
