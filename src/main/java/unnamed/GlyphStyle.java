/*
 * Holds settings for a matrix code glyph: unit sizes, row and column counts, rotation, error
 * correction and compaction codes, back and bar colours, and macro segment details, on top of the
 * BaseStyle fields. Every member is a plain getter and setter over one field, with no validation
 * and no link between fields. Consistency, such as a segment number against the segment count, is
 * left to callers.
 */
package unnamed;

import java.awt.Color;
import java.util.logging.Logger;

/**
 * Adds no equals or hashCode; the matrix code fields do not take part in equality.
 */
public class GlyphStyle extends BaseStyle {

    private static final Logger logger = Logger.getLogger(GlyphStyle.class.getName());
    
    /**
     * The float unit sizes start at 0.03 and 0.2, and the setters accept zero, negative or NaN
     * values unchanged.
     */
    private float unitWidth = 0.03f;
    private float unitHeight = 0.2f;
    /**
     * cols and the other byte fields hold -128..127; the setters accept any byte unchecked.
     */
    private byte cols = 10;
    private byte rows = 0;
    private byte rotationAngle = 0;
    private byte errCorrLevel = 0;
    private byte compactionType = 0;
    /**
     * Both colours are fixed at construction from java.awt.Color.WHITE and Color.BLACK via
     * ArgbColor and kept only as ints; the setters take any int as is.
     */
    private int backColor = new ArgbColor(Color.WHITE).getArgb();
    private int barColor = new ArgbColor(Color.BLACK).getArgb();
    /**
     * transparent and useMacro are independent flags; nothing stops both being true.
     */
    private boolean transparent = false;
    private boolean useMacro = false;
    private String macroFileId = "";
    /**
     * macroSegCount and macroSegNumber both start at 0 and are not checked against each other or
     * against useMacro, so a segment number above the count is stored without complaint.
     */
    private byte macroSegCount = 0;
    private byte macroSegNumber = 0;
    /**
     * stretch starts false here, while ShapeStyle2's stretch starts true; each class keeps its own
     * field.
     */
    private boolean stretch = false;

    // Getters and Setters
    public float getUnitWidth() {
        return unitWidth;
    }

    public void setUnitWidth(float unitWidth) {
        this.unitWidth = unitWidth;
    }

    public float getUnitHeight() {
        return unitHeight;
    }

    public void setUnitHeight(float unitHeight) {
        this.unitHeight = unitHeight;
    }

    public byte getCols() {
        return cols;
    }

    public void setCols(byte cols) {
        this.cols = cols;
    }

    public byte getRows() {
        return rows;
    }

    public void setRows(byte rows) {
        this.rows = rows;
    }

    public byte getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(byte rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    public byte getErrCorrLevel() {
        return errCorrLevel;
    }

    public void setErrCorrLevel(byte errCorrLevel) {
        this.errCorrLevel = errCorrLevel;
    }

    public byte getCompactionType() {
        return compactionType;
    }

    public void setCompactionType(byte compactionType) {
        this.compactionType = compactionType;
    }

    public int getBackColor() {
        return backColor;
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
    }

    public int getBarColor() {
        return barColor;
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
    }

    public boolean isTransparent() {
        return transparent;
    }

    public void setTransparent(boolean transparent) {
        this.transparent = transparent;
    }

    public boolean isUseMacro() {
        return useMacro;
    }

    public void setUseMacro(boolean useMacro) {
        this.useMacro = useMacro;
    }

    public String getMacroFileId() {
        return macroFileId;
    }

    public void setMacroFileId(String macroFileId) {
        this.macroFileId = macroFileId;
    }

    public byte getMacroSegCount() {
        return macroSegCount;
    }

    public void setMacroSegCount(byte macroSegCount) {
        this.macroSegCount = macroSegCount;
    }

    public byte getMacroSegNumber() {
        return macroSegNumber;
    }

    public void setMacroSegNumber(byte macroSegNumber) {
        this.macroSegNumber = macroSegNumber;
    }

    public boolean isStretch() {
        return stretch;
    }

    public void setStretch(boolean stretch) {
        this.stretch = stretch;
    }
}
