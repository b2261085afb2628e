package unnamed;

import java.util.logging.Logger;

/**
 * Shape style. The point arrays start null, and opacity starts at 1.5, which is above 1.0.
 */
public class ShapeStyle3 extends BaseStyle {
    private static final Logger logger = Logger.getLogger(ShapeStyle3.class.getName());
    private short   level;
    private byte    density;
    private boolean hollow;
    private boolean closed;
    private float[] xs;
    private float[] ys;
    private boolean cached;
    private boolean dashed;
    private String  caption;
    private String  footnote;
    private boolean striped;
    private boolean muted;
    private boolean framed;
    private byte    gap;
    private boolean solid;
    private String  shapeName;
    private byte    thickness;
    private float   opacity;
    private boolean fading;

    public ShapeStyle3() {
        this.level = (short) 0;
        this.density = (byte) 10;
        this.hollow = false;
        this.closed = false;
        this.xs = null;
        this.ys = null;
        this.cached = false;
        this.dashed = false;
        this.caption = "";
        this.footnote = "";
        this.striped = false;
        this.muted = false;
        this.framed = false;
        this.gap = (byte) 0;
        this.solid = false;
        this.shapeName = "";
        // thickness starts at 2 and gap at 0. Both are bytes, so values are limited to -128
        // through 127.
        this.thickness = (byte) 2;
        // Nothing here clamps opacity, so any float set by the caller is kept as is.
        this.opacity = 1.5F;
        this.fading = false;
    }

    public short getLevel() {
        return level;
    }

    public void setLevel(short level) {
        this.level = level;
    }

    public byte getDensity() {
        return density;
    }

    public void setDensity(byte density) {
        this.density = density;
    }

    public boolean isHollow() {
        return hollow;
    }

    public void setHollow(boolean hollow) {
        this.hollow = hollow;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public float[] getXs() {
        return xs;
    }

    /**
     * The caller's array is kept by reference. Edits the caller makes later show through getXs.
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

    public boolean isCached() {
        return cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public boolean isDashed() {
        return dashed;
    }

    public void setDashed(boolean dashed) {
        this.dashed = dashed;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getFootnote() {
        return footnote;
    }

    public void setFootnote(String footnote) {
        this.footnote = footnote;
    }

    public boolean isStriped() {
        return striped;
    }

    public void setStriped(boolean striped) {
        this.striped = striped;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isFramed() {
        return framed;
    }

    public void setFramed(boolean framed) {
        this.framed = framed;
    }

    public byte getGap() {
        return gap;
    }

    public void setGap(byte gap) {
        this.gap = gap;
    }

    public boolean isSolid() {
        return solid;
    }

    public void setSolid(boolean solid) {
        this.solid = solid;
    }

    public String getShapeName() {
        return shapeName;
    }

    public void setShapeName(String shapeName) {
        this.shapeName = shapeName;
    }

    public byte getThickness() {
        return thickness;
    }

    public void setThickness(byte thickness) {
        this.thickness = thickness;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public boolean isFading() {
        return fading;
    }

    public void setFading(boolean fading) {
        this.fading = fading;
    }
}
