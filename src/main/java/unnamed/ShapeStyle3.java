/*
 * Stores the settings of a single-line text input on top of BaseStyle: a character limit,
 * alignment, boxing positions, an input dialog name, formula flags, case and digit restrictions,
 * and button layout. The constructor sets each field. Every get/set pair reads or replaces one
 * field with no checks, so the flags and the box arrays are never reconciled with one another.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Text control settings. The box arrays start null, and buttonIndent starts at 1.5.
 */
public class ShapeStyle3 extends BaseStyle {
    private static final Logger logger = Logger.getLogger(ShapeStyle3.class.getName());
    /**
     * A short, so any int limit must be cast, and (short) 40000 would arrive as -25536.
     */
    private short   maxCharCount;
    /**
     * Starts at 10, the same as TableColumn2, whereas ChartStyle starts at 11.
     */
    private byte    alignment;
    private boolean readOnly;
    /**
     * useBoxing is only a flag. Turning it on does not create boxX or boxWidth, which stay null
     * until their setters run.
     */
    private boolean useBoxing;
    private float[] boxX;
    private float[] boxWidth;
    /**
     * onlyDigits and upperCase are independent flags, so both may be true at once.
     */
    private boolean onlyDigits;
    private boolean useInputDialog;
    private String  inputDialogName;
    private String  formula;
    private boolean useFormulaAsDefValue;
    private boolean useFormulaAsInitValue;
    private boolean upperCase;
    /**
     * printDateAndPlace is a byte code rather than a boolean, and it starts at 0.
     */
    private byte    printDateAndPlace;
    private boolean exported;
    private String  guidelines;
    private byte    buttonConfiguration;
    private float   buttonIndent;
    private boolean supportReset;

    public ShapeStyle3() {
        this.maxCharCount = (short) 0;
        this.alignment = (byte) 10;
        this.readOnly = false;
        this.useBoxing = false;
        this.boxX = null;
        this.boxWidth = null;
        this.onlyDigits = false;
        this.useInputDialog = false;
        this.inputDialogName = "";
        this.formula = "";
        this.useFormulaAsDefValue = false;
        this.useFormulaAsInitValue = false;
        this.upperCase = false;
        this.printDateAndPlace = (byte) 0;
        this.exported = false;
        this.guidelines = "";
        // buttonConfiguration starts at 2 and printDateAndPlace at 0. Both are bytes, so values are
        // limited to -128 through 127.
        this.buttonConfiguration = (byte) 2;
        // Nothing here clamps buttonIndent, so any float set by the caller is kept as is.
        this.buttonIndent = 1.5F;
        this.supportReset = false;
    }

    public short getMaxCharCount() {
        return maxCharCount;
    }

    public void setMaxCharCount(short maxCharCount) {
        this.maxCharCount = maxCharCount;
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

    public boolean isUseBoxing() {
        return useBoxing;
    }

    public void setUseBoxing(boolean useBoxing) {
        this.useBoxing = useBoxing;
    }

    /**
     * Returns the stored array itself, or null before setBoxX is called with an array.
     */
    public float[] getBoxX() {
        return boxX;
    }

    /**
     * The caller's array is kept by reference. Edits the caller makes later show through getBoxX.
     */
    public void setBoxX(float[] boxX) {
        this.boxX = boxX;
    }

    public float[] getBoxWidth() {
        return boxWidth;
    }

    /**
     * Keeps the caller's array by reference, like setBoxX. Nothing checks that its length matches
     * boxX.
     */
    public void setBoxWidth(float[] boxWidth) {
        this.boxWidth = boxWidth;
    }

    public boolean isOnlyDigits() {
        return onlyDigits;
    }

    public void setOnlyDigits(boolean onlyDigits) {
        this.onlyDigits = onlyDigits;
    }

    public boolean isUseInputDialog() {
        return useInputDialog;
    }

    public void setUseInputDialog(boolean useInputDialog) {
        this.useInputDialog = useInputDialog;
    }

    public String getInputDialogName() {
        return inputDialogName;
    }

    /**
     * A null name replaces the empty default as is. The same holds for setFormula and
     * setGuidelines.
     */
    public void setInputDialogName(String inputDialogName) {
        this.inputDialogName = inputDialogName;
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

    public boolean isUpperCase() {
        return upperCase;
    }

    public void setUpperCase(boolean upperCase) {
        this.upperCase = upperCase;
    }

    public byte getPrintDateAndPlace() {
        return printDateAndPlace;
    }

    public void setPrintDateAndPlace(byte printDateAndPlace) {
        this.printDateAndPlace = printDateAndPlace;
    }

    public boolean isExported() {
        return exported;
    }

    public void setExported(boolean exported) {
        this.exported = exported;
    }

    public String getGuidelines() {
        return guidelines;
    }

    public void setGuidelines(String guidelines) {
        this.guidelines = guidelines;
    }

    public byte getButtonConfiguration() {
        return buttonConfiguration;
    }

    public void setButtonConfiguration(byte buttonConfiguration) {
        this.buttonConfiguration = buttonConfiguration;
    }

    public float getButtonIndent() {
        return buttonIndent;
    }

    public void setButtonIndent(float buttonIndent) {
        this.buttonIndent = buttonIndent;
    }

    public boolean isSupportReset() {
        return supportReset;
    }

    /**
     * supportReset starts false and changes only through this setter.
     */
    public void setSupportReset(boolean supportReset) {
        this.supportReset = supportReset;
    }
}
