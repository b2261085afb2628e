package unnamed;

import java.util.logging.Logger;

/**
 * Column description. Weights and bounds start as null, so callers must null-check them before
 * reading their length.
 */
public class TableColumn2 extends BaseStyle {

    private static final Logger logger = Logger.getLogger(TableColumn2.class.getName());

    private String name;
    private byte size;
    private boolean readOnly;
    private boolean hidden;
    private String formula;
    private boolean useFormulaAsDefValue;
    private boolean required;
    private boolean editable;
    private float[] weights;
    private float[] bounds;
    private boolean ready;

    public TableColumn2() {
        this.name = "";
        this.size = 10;
        this.readOnly = false;
        this.hidden = false;
        this.formula = "";
        this.useFormulaAsDefValue = false;
        this.required = false;
        this.editable = false;
        this.weights = null;
        this.bounds = null;
        this.ready = false;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public byte getSize() {
        return size;
    }

    public void setSize(byte size) {
        this.size = size;
    }

    /**
     * The getter and setter names differ, but isEnabled2 and setReadOnly share the one field.
     */
    public boolean isEnabled2() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * getLabel6 reads the value that setFormula stores.
     */
    public String getLabel6() {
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

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public float[] getWeights() {
        return weights;
    }

    /**
     * The caller's array is stored as is, not copied, so later changes to it show through
     * getWeights. The same holds for setBounds.
     */
    public void setWeights(float[] weights) {
        this.weights = weights;
    }

    public float[] getBounds() {
        return bounds;
    }

    public void setBounds(float[] bounds) {
        this.bounds = bounds;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
