/*
 * Stores the settings of a multi-line text input on top of BaseStyle: a line limit, a read-only
 * flag, a selected flag and formula options. Each setter replaces one field with no checks, so
 * calls may come in any order.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Memo control settings. All flags start false, maxLines starts at 0 and formula starts empty.
 */
public class ItemState extends BaseStyle {
    private static final Logger logger = Logger.getLogger(ItemState.class.getName());
    /**
     * A byte, so the largest limit it can hold is 127. A caller passing (byte) 200 would store
     * -56.
     */
    private byte maxLines;
    private boolean readOnly;
    private boolean itemSelected;
    private String formula;
    /**
     * useFormulaAsDefValue and useFormulaAsInitValue are independent flags, so both may be true at
     * once.
     */
    private boolean useFormulaAsDefValue;
    private boolean useFormulaAsInitValue;
    private boolean exported;

    public ItemState() {
        this.maxLines = (byte) 0;
        this.readOnly = false;
        this.itemSelected = false;
        this.formula = "";
        this.useFormulaAsDefValue = false;
        this.useFormulaAsInitValue = false;
        this.exported = false;
    }

    public byte getMaxLines() {
        return maxLines;
    }

    public void setMaxLines(byte maxLines) {
        this.maxLines = maxLines;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * isItemSelected and setSelected work on the same field even though the names differ.
     */
    public boolean isItemSelected() {
        return itemSelected;
    }

    public void setSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public String getFormula() {
        return formula;
    }

    /**
     * Accepts null, which replaces the empty-string default, so readers should not assume the
     * formula is non-null after this call.
     */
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

    public boolean isExported() {
        return exported;
    }

    public void setExported(boolean exported) {
        this.exported = exported;
    }
}
