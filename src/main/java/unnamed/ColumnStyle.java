package unnamed;

import java.util.logging.Logger;

/**
 * Adds no equals or hashCode, so column settings never affect equality.
 */
public class ColumnStyle extends BaseStyle { 
    private static final Logger logger = Logger.getLogger(ColumnStyle.class.getName());

    private String columnName = "";
    private boolean hidden = false;
    /**
     * Byte width holds -128..127 with no check in the setter.
     */
    private byte columnWidth = 10; 

    private boolean frozen = false; 
    private boolean sticky = false; 

    /**
     * Ratio arrays default to null and setters keep the caller's reference.
     */
    private float[] widthRatios = null;
    private float[] heightRatios = null;
    private String unit = "";
    private boolean wrapped = false;
    private boolean ellipsis = false;
    private boolean clipping = false;
    private boolean visibleHeader = false;
    private byte textAlign = 0;

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public byte getColumnWidth() {
        return columnWidth;
    }

    public void setColumnWidth(byte columnWidth) {
        this.columnWidth = columnWidth;
    }

    public boolean isFrozen() {
        return frozen;
    }

    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }

    public boolean isSticky() {
        return sticky;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public float[] getWidthRatios() {
        return widthRatios;
    }

    public void setWidthRatios(float[] widthRatios) {
        this.widthRatios = widthRatios;
    }

    public float[] getHeightRatios() {
        return heightRatios;
    }

    public void setHeightRatios(float[] heightRatios) {
        this.heightRatios = heightRatios;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean isWrapped() {
        return wrapped;
    }

    public void setWrapped(boolean wrapped) {
        this.wrapped = wrapped;
    }

    public boolean isEllipsis() {
        return ellipsis;
    }

    public void setEllipsis(boolean ellipsis) {
        this.ellipsis = ellipsis;
    }

    public boolean isClipping() {
        return clipping;
    }

    public void setClipping(boolean clipping) {
        this.clipping = clipping;
    }

    public boolean isVisibleHeader() {
        return visibleHeader;
    }

    public void setVisibleHeader(boolean visibleHeader) {
        this.visibleHeader = visibleHeader;
    }

    public byte getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(byte textAlign) {
        this.textAlign = textAlign;
    }
}
