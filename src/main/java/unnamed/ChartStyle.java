/*
 * Stores the settings of a numeric input field on top of BaseStyle: value limits, a rounding id,
 * sign options, box positions, formula use and button layout. The constructor gives every field a
 * starting value. Each get/set pair then reads or replaces one field. No setter checks its
 * argument or touches another field, so setters may be called in any order, and nothing keeps
 * related fields, such as the two limits or the sign flags, consistent with each other.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Number control settings. The box arrays start null, minValue and maxValue start as NaN, and
 * buttonConfiguration, buttonIndent and alignment have nonzero defaults.
 */
public class ChartStyle extends BaseStyle {

    private static final Logger logger = Logger.getLogger(ChartStyle.class.getName());
    /**
     * Held as a short, so it ranges from -32768 to 32767. It starts at 0, and this class gives
     * that value no special meaning.
     */
    private short maxCharCount;
    /**
     * Starts at 11, while ShapeStyle3 and TableColumn2 start their alignment at 10.
     */
    private byte alignment;
    private boolean readOnly;
    /**
     * Holds a rounding id as a byte. setRounding stores any byte, so the value need not match a
     * RoundingType id.
     */
    private byte rounding;
    /**
     * alwaysNegative and alwaysMinus are two separate flags with separate setters. Setting one
     * leaves the other unchanged.
     */
    private boolean alwaysNegative;
    private byte boxingMode;
    /**
     * boxX and boxWidth change only when their setters replace the whole array, so readers must
     * handle null before indexing either one.
     */
    private float[] boxX;
    private float[] boxWidth;
    private boolean allowMinus;
    private boolean leadingZeros;
    private boolean useInputDialog;
    private String inputDialogName;
    private String formula;
    /**
     * minValue and maxValue are set independently. setMinValue never compares against maxValue, so
     * a caller can store min 10 with max 5, or infinities.
     */
    private double minValue;
    private double maxValue;
    private boolean useFormulaAsDefValue;
    private boolean useFormulaAsInitValue;
    private boolean useFormulaAsCarryover;
    private boolean exported;
    private boolean alwaysMinus;
    private boolean hideMinus;
    private String errorMessageForRange;
    private String guidelines;
    private byte buttonConfiguration;
    private float buttonIndent;

    public ChartStyle() {
        this.maxCharCount = (short) 0;
        this.alignment = (byte) 11;
        this.readOnly = false;
        // The rounding starts from the RoundingType.NOT_ROUND id cast to byte. An id outside the byte
        // range would wrap when cast.
        this.rounding = (byte) RoundingType.NOT_ROUND.getId();
        this.alwaysNegative = false;
        this.boxingMode = (byte) 0;
        this.boxX = null;
        this.boxWidth = null;
        this.allowMinus = false;
        this.leadingZeros = false;
        this.useInputDialog = false;
        this.inputDialogName = "";
        this.formula = "";
        // NaN serves as the unset value. Comparisons with NaN are always false, so use
        // Double.isNaN to test whether a limit has been set.
        this.minValue = Double.NaN;
        // Any ordering check between min and max must allow either side to still be NaN.
        this.maxValue = Double.NaN;
        this.useFormulaAsDefValue = false;
        this.useFormulaAsInitValue = false;
        this.useFormulaAsCarryover = false;
        this.exported = false;
        this.alwaysMinus = false;
        this.hideMinus = false;
        this.errorMessageForRange = "";
        this.guidelines = "";
        // buttonConfiguration starts at 2 and buttonIndent at 1.5, the same starting values
        // ShapeStyle3 uses.
        this.buttonConfiguration = (byte) 2;
        this.buttonIndent = 1.5F;
    }

    public short getMaxCharCount() {
        return maxCharCount;
    }

    /**
     * A caller holding an int must cast it to short. For example, (short) 40000 wraps to -25536,
     * and this setter stores that value unchanged.
     */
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

    public byte getRounding() {
        return rounding;
    }

    /**
     * Any byte is accepted. A caller that converts an int id with (byte) 200 would store -56.
     */
    public void setRounding(byte rounding) {
        this.rounding = rounding;
    }

    public boolean isAlwaysNegative() {
        return alwaysNegative;
    }

    public void setAlwaysNegative(boolean alwaysNegative) {
        this.alwaysNegative = alwaysNegative;
    }

    public byte getBoxingMode() {
        return boxingMode;
    }

    public void setBoxingMode(byte boxingMode) {
        this.boxingMode = boxingMode;
    }

    /**
     * Returns the stored array itself, so writing into the result changes this object's boxX. It
     * returns null until setBoxX is given an array.
     */
    public float[] getBoxX() {
        return boxX;
    }

    /**
     * The array reference is stored without a copy. boxX and boxWidth are independent, so nothing
     * here forces them to the same length.
     */
    public void setBoxX(float[] boxX) {
        this.boxX = boxX;
    }

    public float[] getBoxWidth() {
        return boxWidth;
    }

    /**
     * Like setBoxX, this keeps the caller's array by reference and accepts null.
     */
    public void setBoxWidth(float[] boxWidth) {
        this.boxWidth = boxWidth;
    }

    public boolean isAllowMinus() {
        return allowMinus;
    }

    public void setAllowMinus(boolean allowMinus) {
        this.allowMinus = allowMinus;
    }

    public boolean isLeadingZeros() {
        return leadingZeros;
    }

    public void setLeadingZeros(boolean leadingZeros) {
        this.leadingZeros = leadingZeros;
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
     * A null name is stored as is and replaces the empty-string default, so readers cannot assume
     * a non-null value after a setter call.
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

    public double getMinValue() {
        return minValue;
    }

    /**
     * Passing NaN returns the lower limit to its unset state, because NaN is also the
     * constructor's starting value.
     */
    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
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

    public boolean isUseFormulaAsCarryover() {
        return useFormulaAsCarryover;
    }

    public void setUseFormulaAsCarryover(boolean useFormulaAsCarryover) {
        this.useFormulaAsCarryover = useFormulaAsCarryover;
    }

    public boolean isExported() {
        return exported;
    }

    public void setExported(boolean exported) {
        this.exported = exported;
    }

    /**
     * alwaysMinus is independent of alwaysNegative, allowMinus and hideMinus, so all four can be
     * true at once.
     */
    public boolean isAlwaysMinus() {
        return alwaysMinus;
    }

    public void setAlwaysMinus(boolean alwaysMinus) {
        this.alwaysMinus = alwaysMinus;
    }

    public boolean isHideMinus() {
        return hideMinus;
    }

    public void setHideMinus(boolean hideMinus) {
        this.hideMinus = hideMinus;
    }

    public String getErrorMessageForRange() {
        return errorMessageForRange;
    }

    public void setErrorMessageForRange(String errorMessageForRange) {
        this.errorMessageForRange = errorMessageForRange;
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
