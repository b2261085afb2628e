/*
 * Holds settings for a date column control, including its date format, formula flags and optional
 * box layout arrays, on top of the BaseStyle fields. Every member is a plain field with a getter
 * and setter; nothing validates values or keeps fields consistent with one another, so callers
 * decide how the flags combine.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Adds no equals or hashCode, so date control settings never affect equality.
 */
public class ColumnStyle extends BaseStyle { 
    private static final Logger logger = Logger.getLogger(ColumnStyle.class.getName());

    private String dateFormat = "";
    private boolean justYear = false;
    /**
     * The byte alignment holds -128..127 with no check in the setter.
     */
    private byte alignment = 10; 

    private boolean readOnly = false; 
    private boolean useBoxing = false; 

    /**
     * The box arrays default to null and setters keep the caller's reference.
     */
    private float[] boxX = null;
    private float[] boxWidth = null;
    /**
     * formula is independent of the two useFormulaAs flags; both flags may be true at once, and
     * nothing checks that formula is non-empty when they are.
     */
    private String formula = "";
    private boolean taxYearOnly = false;
    private boolean useFormulaAsDefValue = false;
    private boolean useFormulaAsInitValue = false;
    private boolean exported = false;
    private byte printDate = 0;

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public boolean isJustYear() {
        return justYear;
    }

    public void setJustYear(boolean justYear) {
        this.justYear = justYear;
    }

    /**
     * Reads this class's own alignment field, which hides BaseStyle's private field of the same
     * name; BaseStyle's copy has no setter, so setAlignment never changes equals or hashCode, and
     * two columns with different alignments can still compare equal.
     */
    public byte getAlignment() {
        return alignment;
    }

    public void setAlignment(byte alignment) {
        this.alignment = alignment;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public boolean isUseBoxing() {
        return useBoxing;
    }

    public void setUseBoxing(boolean useBoxing) {
        this.useBoxing = useBoxing;
    }

    public float[] getBoxX() {
        return boxX;
    }

    /**
     * Stores the reference as given; a later setBoxWidth call with an array of another length is
     * not rejected, so boxX and boxWidth may differ in length.
     */
    public void setBoxX(float[] boxX) {
        this.boxX = boxX;
    }

    public float[] getBoxWidth() {
        return boxWidth;
    }

    public void setBoxWidth(float[] boxWidth) {
        this.boxWidth = boxWidth;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public boolean isTaxYearOnly() {
        return taxYearOnly;
    }

    public void setTaxYearOnly(boolean taxYearOnly) {
        this.taxYearOnly = taxYearOnly;
    }

    public boolean isUseFormulaAsDefValue() {
        return useFormulaAsDefValue;
    }

    public void setUseFormulaAsDefValue(boolean useFormulaAsDefValue) {
        this.useFormulaAsDefValue = useFormulaAsDefValue;
    }

    public boolean isUseFormulaAsInitValue() {
        return useFormulaAsInitValue;
    }

    public void setUseFormulaAsInitValue(boolean useFormulaAsInitValue) {
        this.useFormulaAsInitValue = useFormulaAsInitValue;
    }

    public boolean isExported() {
        return exported;
    }

    public void setExported(boolean exported) {
        this.exported = exported;
    }

    public byte getPrintDate() {
        return printDate;
    }

    public void setPrintDate(byte printDate) {
        this.printDate = printDate;
    }
}
