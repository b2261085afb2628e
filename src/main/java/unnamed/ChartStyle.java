package unnamed;

import java.util.logging.Logger;

/**
 * Chart style settings. The point arrays start null, the axis limits start as NaN, and line style,
 * stroke width and depth have nonzero defaults.
 */
public class ChartStyle extends BaseStyle {

    private static final Logger logger = Logger.getLogger(ChartStyle.class.getName());
    private short code;
    private byte depth;
    private boolean dirty;
    private byte shape;
    private boolean filled;
    private byte weight2;
    private float[] xs;
    private float[] ys;
    private boolean smooth;
    private boolean stacked;
    private boolean clipped;
    private String xLabel;
    private String yLabel;
    private double minValue;
    private double maxValue;
    private boolean gridOn;
    private boolean tickOn;
    private boolean logScale;
    private boolean reversed;
    private boolean animated;
    private boolean legendOn;
    private String xFormat;
    private String yFormat;
    private byte lineStyle;
    private float strokeWidth;

    public ChartStyle() {
        this.code = (short) 0;
        this.depth = (byte) 11;
        this.dirty = false;
        // The shape starts from the RoundingType.NOT_ROUND id cast to byte. An id outside the byte
        // range would wrap when cast.
        this.shape = (byte) RoundingType.NOT_ROUND.getId();
        this.filled = false;
        this.weight2 = (byte) 0;
        this.xs = null;
        this.ys = null;
        this.smooth = false;
        this.stacked = false;
        this.clipped = false;
        this.xLabel = "";
        this.yLabel = "";
        // NaN serves as the unset value. Comparisons with NaN are always false, so use
        // Double.isNaN to test whether a limit has been set.
        this.minValue = Double.NaN;
        // Any ordering check between min and max must allow either side to still be NaN.
        this.maxValue = Double.NaN;
        this.gridOn = false;
        this.tickOn = false;
        this.logScale = false;
        this.reversed = false;
        this.animated = false;
        this.legendOn = false;
        this.xFormat = "";
        this.yFormat = "";
        this.lineStyle = (byte) 2;
        this.strokeWidth = 1.5F;
    }

    public short getCode() {
        return code;
    }

    public void setCode(short code) {
        this.code = code;
    }

    public byte getDepth() {
        return depth;
    }

    public void setDepth(byte depth) {
        this.depth = depth;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public byte getShape() {
        return shape;
    }

    public void setShape(byte shape) {
        this.shape = shape;
    }

    public boolean isFilled() {
        return filled;
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    public byte getBoxingMode() {
        return weight2;
    }

    public void setBoxingMode(byte weight2) {
        this.weight2 = weight2;
    }

    public float[] getXs() {
        return xs;
    }

    /**
     * The array reference is stored without a copy. Xs and ys are independent, so nothing here
     * forces them to the same length.
     */
    public void setXs(float[] xs) {
        this.xs = xs;
    }

    public float[] getYs() {
        return ys;
    }

    public void setYs(float[] ys) {
        this.ys = ys;
    }

    public boolean isSmooth() {
        return smooth;
    }

    public void setSmooth(boolean smooth) {
        this.smooth = smooth;
    }

    public boolean isStacked() {
        return stacked;
    }

    public void setStacked(boolean stacked) {
        this.stacked = stacked;
    }

    public boolean isClipped() {
        return clipped;
    }

    public void setClipped(boolean clipped) {
        this.clipped = clipped;
    }

    public String getXLabel() {
        return xLabel;
    }

    public void setXLabel(String xLabel) {
        this.xLabel = xLabel;
    }

    public String getYLabel() {
        return yLabel;
    }

    public void setYLabel(String yLabel) {
        this.yLabel = yLabel;
    }

    public double getMinValue() {
        return minValue;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public boolean isGridOn() {
        return gridOn;
    }

    public void setGridOn(boolean gridOn) {
        this.gridOn = gridOn;
    }

    public boolean isTickOn() {
        return tickOn;
    }

    public void setTickOn(boolean tickOn) {
        this.tickOn = tickOn;
    }

    public boolean isLogScale() {
        return logScale;
    }

    public void setLogScale(boolean logScale) {
        this.logScale = logScale;
    }

    public boolean isReversed() {
        return reversed;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    public boolean isAnimated() {
        return animated;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public boolean isLegendOn() {
        return legendOn;
    }

    public void setLegendOn(boolean legendOn) {
        this.legendOn = legendOn;
    }

    public String getXFormat() {
        return xFormat;
    }

    public void setXFormat(String xFormat) {
        this.xFormat = xFormat;
    }

    public String getYFormat() {
        return yFormat;
    }

    public void setYFormat(String yFormat) {
        this.yFormat = yFormat;
    }

    public byte getLineStyle() {
        return lineStyle;
    }

    public void setLineStyle(byte lineStyle) {
        this.lineStyle = lineStyle;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }
}
