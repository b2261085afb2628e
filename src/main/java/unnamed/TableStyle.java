/*
 * Holds settings for a list control: display and edit flags, a rounding code, item and value
 * arrays, a formula with its two use-as flags, optional box layout arrays, row and character
 * limits, an input dialog name, guideline text and button layout, on top of the BaseStyle fields.
 * Every member is a plain getter and setter with no validation. Nothing links items to values,
 * boxX to boxWidth, or the flags to the fields they might govern, so callers keep those
 * consistent.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Adds no equals or hashCode, so list control settings never affect equality.
 */
public class TableStyle extends BaseStyle {

    private static final Logger logger = Logger.getLogger(TableStyle.class.getName());

    /**
     * maxCharCount and maxRowCount are shorts starting at 0, and the setters accept negative
     * values.
     */
    private short maxCharCount = 0;
    private boolean editable = false;
    private boolean showValues = true;
    private boolean hideArrowButton = false;
    private boolean numberValue = false;
    /**
     * Initialised from RoundingType.ROUND_TO_0's id narrowed to byte; it wraps if the id is
     * outside -128..127.
     */
    private byte rounding = (byte) RoundingType.ROUND_TO_0.getId();
    /**
     * Arrays default to null, not empty; callers must handle null.
     */
    private String[] items = null;
    /**
     * values is set independently of items, so the two arrays can differ in length, or one can be
     * null while the other is not; code pairing them by index must check both.
     */
    private String[] values = null;
    private String formula = "";

    private boolean useFormulaAsDefValue = false;
    private boolean useFormulaAsInitValue = false;
    private boolean useBoxing = false;

    /**
     * boxX and boxWidth are not checked against maxCharCount or maxRowCount.
     */
    private float[] boxX = null;
    private float[] boxWidth = null;
    private short maxRowCount = 0;
    private boolean exported = false;

    /**
     * addEmptyLine and showValues start true; every other boolean flag here starts false.
     */
    private boolean addEmptyLine = true;
    private boolean useInputDialog = false;
    
    /**
     * Kept even when useInputDialog is false; setting one never changes the other.
     */
    private String inputDialogName = "";
    private String guidelines = "";

    /**
     * Starts at 2 and accepts any byte; this class defines no meaning for the codes.
     */
    private byte buttonConfiguration = 2;
    /**
     * A float starting at 1.5; zero or negative indents are stored as given.
     */
    private float buttonIndent = 1.5f;
    
    // Getters and Setters
    public short getMaxCharCount() {
        return maxCharCount;
    }

    public void setMaxCharCount(short maxCharCount) {
        this.maxCharCount = maxCharCount;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isShowValues() {
        return showValues;
    }

    public void setShowValues(boolean showValues) {
        this.showValues = showValues;
    }

    public boolean isHideArrowButton() {
        return hideArrowButton;
    }

    public void setHideArrowButton(boolean hideArrowButton) {
        this.hideArrowButton = hideArrowButton;
    }

    public boolean isNumberValue() {
        return numberValue;
    }

    public void setNumberValue(boolean numberValue) {
        this.numberValue = numberValue;
    }

    public byte getRounding() {
        return rounding;
    }

    /**
     * Overwrites the value taken from RoundingType.ROUND_TO_0 with any byte, whether or not it
     * matches a RoundingType id.
     */
    public void setRounding(byte rounding) {
        this.rounding = rounding;
    }

    /**
     * Returns the stored array itself, so caller edits change this style.
     */
    public String[] getItems() {
        return items;
    }

    /**
     * Keeps the caller's array reference; later changes by the caller show through.
     */
    public void setItems(String[] items) {
        this.items = items;
    }

    /**
     * Like getItems, returns the stored array itself, or null when nothing was set.
     */
    public String[] getValues() {
        return values;
    }

    /**
     * Keeps the caller's reference, so later edits to the passed array change this style.
     */
    public void setValues(String[] values) {
        this.values = values;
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

    public float[] getBoxX() {
        return boxX;
    }

    /**
     * Keeps the caller's array; boxX and boxWidth are set separately, so between the two calls
     * they may disagree in length.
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

    public short getMaxRowCount() {
        return maxRowCount;
    }

    public void setMaxRowCount(short maxRowCount) {
        this.maxRowCount = maxRowCount;
    }

    public boolean isExported() {
        return exported;
    }

    public void setExported(boolean exported) {
        this.exported = exported;
    }

    public boolean isAddEmptyLine() {
        return addEmptyLine;
    }

    public void setAddEmptyLine(boolean addEmptyLine) {
        this.addEmptyLine = addEmptyLine;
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

    public void setInputDialogName(String inputDialogName) {
        this.inputDialogName = inputDialogName;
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
}
