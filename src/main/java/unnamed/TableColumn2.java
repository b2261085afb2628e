/*
 * Describes one input column on top of BaseStyle: an input mask, alignment, formula flags and
 * boxing positions. Each get/set pair reads or replaces a single field without checks, so the
 * flags and arrays may be set in any order.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Column description. boxX and boxWidth start as null, so callers must null-check them before
 * reading their length.
 */
public class TableColumn2 extends BaseStyle {

    private static final Logger logger = Logger.getLogger(TableColumn2.class.getName());

    private String mask;
    private byte alignment;
    private boolean readOnly;
    private boolean completeOnly;
    private String formula;
    private boolean useFormulaAsDefValue;
    private boolean useFormulaAsInitValue;
    private boolean useBoxing;
    private float[] boxX;
    private float[] boxWidth;
    private boolean exported;

    public TableColumn2() {
        this.mask = "";
        // The constant 10 needs no cast because the compiler narrows a constant int that fits in a
        // byte. A value above 127 here would not compile without a cast.
        this.alignment = 10;
        this.readOnly = false;
        this.completeOnly = false;
        this.formula = "";
        this.useFormulaAsDefValue = false;
        this.useFormulaAsInitValue = false;
        // useBoxing starts false. Setting it true does not allocate boxX or boxWidth.
        this.useBoxing = false;
        this.boxX = null;
        this.boxWidth = null;
        this.exported = false;
    }

    public String getMask() {
        return mask;
    }

    /**
     * The mask is stored unchecked, so null replaces the empty default.
     */
    public void setMask(String mask) {
        this.mask = mask;
    }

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

    public boolean isCompleteOnly() {
        return completeOnly;
    }

    public void setCompleteOnly(boolean completeOnly) {
        this.completeOnly = completeOnly;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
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

    public boolean isUseBoxing() {
        return useBoxing;
    }

    public void setUseBoxing(boolean useBoxing) {
        this.useBoxing = useBoxing;
    }

    /**
     * Returns the stored reference, so writing into the result changes this column's boxX.
     */
    public float[] getBoxX() {
        return boxX;
    }

    /**
     * The caller's array is stored as is, not copied, so later changes to it show through
     * getBoxX. The same holds for setBoxWidth.
     */
    public void setBoxX(float[] boxX) {
        this.boxX = boxX;
    }

    public float[] getBoxWidth() {
        return boxWidth;
    }

    /**
     * Nothing ties the length of boxWidth to that of boxX.
     */
    public void setBoxWidth(float[] boxWidth) {
        this.boxWidth = boxWidth;
    }

    public boolean isExported() {
        return exported;
    }

    public void setExported(boolean exported) {
        this.exported = exported;
    }
}
