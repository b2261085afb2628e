/*
 * Holds settings for a counter control (read-only and step number, a formula with two use-as
 * flags, and taxpayer, border and export flags) on top of the BaseStyle fields. All members are
 * plain getters and setters with no validation. A HashSet keeps only one of two frames that differ
 * only in these fields.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Adds no equals or hashCode, so counter control settings never affect equality.
 */
public class FrameStyle extends BaseStyle {

    private static final Logger logger = Logger.getLogger(FrameStyle.class.getName());

    private boolean readOnly = false;
    /**
     * stepNumber starts at -1 while readOnly is false; the setter does no range check.
     */
    private byte stepNumber = -1;
    /**
     * Starts true, unlike the other flags here, which all start false.
     */
    private boolean taxPayer = true;
    private boolean printBorder = false;
    private String formula = "";
    private boolean useFormulaAsDefValue = false;
    private boolean useFormulaAsInitValue = false;
    private boolean exported = false;

    // Getters and Setters
    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public byte getStepNumber() {
        return stepNumber;
    }

    public void setStepNumber(byte stepNumber) {
        this.stepNumber = stepNumber;
    }

    public boolean isTaxPayer() {
        return taxPayer;
    }

    public void setTaxPayer(boolean taxPayer) {
        this.taxPayer = taxPayer;
    }

    public boolean isPrintBorder() {
        return printBorder;
    }

    public void setPrintBorder(boolean printBorder) {
        this.printBorder = printBorder;
    }

    public String getFormula() {
        return formula;
    }

    /**
     * Stores the string unchanged, including null; getFormula then returns null, so callers that
     * test for an empty formula must also test for null.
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
