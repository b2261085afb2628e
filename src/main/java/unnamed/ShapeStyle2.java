package unnamed;

import java.util.logging.Logger;

/**
 * Adds no equals or hashCode, so two instances with equal base fields are equal whatever their
 * fill, stroke or dash values.
 */
public class ShapeStyle2 extends BaseStyle {
    
    private static final Logger logger = Logger.getLogger(ShapeStyle2.class.getName());
    
    /**
     * Colors are stored as packed ARGB ints built once at construction; ArgbColor objects are not
     * kept.
     */
    private int fillColor = new ArgbColor(255, 255, 255).getArgb();
    private int strokeColor = new ArgbColor().getArgb();
    /**
     * The int constants are narrowed to byte; a value outside -128..127 would wrap silently.
     */
    private byte startCap = (byte) BarcodeRenderer2.DEFAULT_START_CAP;
    private byte endCap = (byte) BarcodeRenderer2.DEFAULT_END_CAP;
    private int lineWeight = 2;
    private int dashLength = 23;   
    /**
     * -1 default sits beside a dash length of 23 while dashed is false.
     */
    private int dashOffset = -1;
    private int zOrder = 0;
    private boolean dashed = false;         
    private boolean filled = false;         
    private int repeatCount = 1;
    private int scale = 1;
    private String pattern = "";
    private boolean shadow = false;
    private boolean outlined = true;
    
    private String prefix = "";
    private String suffix = "";

    // Getters and Setters

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public byte getStartCap() {
        return startCap;
    }

    public void setStartCap(byte startCap) {
        this.startCap = startCap;
    }

    public byte getEndCap() {
        return endCap;
    }

    public void setEndCap(byte endCap) {
        this.endCap = endCap;
    }

    public int getLineWeight() {
        return lineWeight;
    }

    public void setLineWeight(int lineWeight) {
        this.lineWeight = lineWeight;
    }

    public int getDashLength() {
        return dashLength;
    }

    public void setDashLength(int dashLength) {
        this.dashLength = dashLength;
    }

    public int getDashOffset() {
        return dashOffset;
    }

    public void setDashOffset(int dashOffset) {
        this.dashOffset = dashOffset;
    }

    public int getZOrder() {
        return zOrder;
    }

    public void setZOrder(int zOrder) {
        this.zOrder = zOrder;
    }

    public boolean isDashed() {
        return dashed;
    }

    public void setDashed(boolean dashed) {
        this.dashed = dashed;
    }

    public boolean isFilled() {
        return filled;
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    public int getRepeatCount() {
		return repeatCount;
	}

	public void setRepeatCount(int repeatCount) {
		this.repeatCount = repeatCount;
	}

	public int getScale() {
		return scale;
	}

	public void setScale(int scale) {
		this.scale = scale;
	}

	public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public boolean isShadow() {
        return shadow;
    }

    public void setShadow(boolean shadow) {
        this.shadow = shadow;
    }

    public boolean isOutlined() {
        return outlined;
    }

    public void setOutlined(boolean outlined) {
        this.outlined = outlined;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
