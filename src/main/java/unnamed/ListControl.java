/*
 * Holds the settings of a list control (type code 8): item and value string arrays, a formula
 * string, per-column x positions and widths, and a set of flags. Several base-class accessors map
 * onto these fields, for example getText to formula, isEditable to useFormulaAsDefValue,
 * isClickable to useFormulaAsInitValue, getTooltip to guidelines, isMarked to exported and
 * isGridVisible to editable. Array setters store copies, and array getters pad each pair of arrays
 * to a shared length. When custom widths are on, the column arrays are laid out by
 * resetColumnLayout and respaced by setWidth and setBounds. State comes from the copy constructor,
 * from copyFrom with a TableStyle, or from readExtra in a fixed field order.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;
import java.awt.geom.Rectangle2D;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.logging.Logger;

public final class ListControl extends AbstractControl {

    private static final Logger LOG = Logger.getLogger(ListControl.class.getName());

    private short maxCharCount = 0;

    /**
     * @deprecated
     */
    private boolean legacyFlag = false;

    private boolean editable = false;

    private boolean showValues = true;

    private boolean hideArrowButton = false;

    private boolean numberValue = false;

    /**
     * The default is the id of ROUND_TO_0 narrowed to a byte, the same narrowing that setRounding
     * applies.
     */
    private byte rounding = (byte) RoundingType.ROUND_TO_0.getId();

    private String[] items = null;

    private String[] values = null;

    private String formula = "";

    private boolean useFormulaAsDefValue = false;

    private boolean useFormulaAsInitValue = false;

    private boolean useBoxing = false;

    private float[] boxX = null;

    private float[] boxWidth = null;

    private short maxRowCount = 0;

    private boolean exported = false;

    private boolean addEmptyLine = true;

    private boolean useInputDialog = false;

    private String inputDialogName = "";

    private String guidelines = "";

    private byte buttonConfiguration = 2;

    private float buttonIndent = 1.5f;

    private TableStyle style;

    public ListControl(AbstractPage owner) {
        super(owner, (byte) 8);
    }

    /**
     * Copies through setters, so order matters. setMaxLength runs before setGridVisible, and when
     * the source's grid is off, setGridVisible resets the copy's max length to 0. legacyFlag and
     * style are not copied.
     */
    public ListControl(ListControl other) {
        super(other);

        setMaxLength(other.getMaxLength());
        setGridVisible(other.isGridVisible());
        setShowValues(other.isShowValues());
        setHideArrowButton(other.isHideArrowButton());
        setNumberValue(other.isNumberValue());
        setRounding(other.getRounding());
        // getItems and getValues return padded arrays, so in the copy both arrays have length
        // getRowCount, and null stays null.
        setItems(other.getItems());
        setValues(other.getValues());
        setText(other.getText());
        setEditable(other.isEditable());
        setClickable(other.isClickable());
        // The column getters return null when their array is empty, which makes setWidths switch
        // custom widths off in the copy.
        setWidths(other.isCustomWidths(), other.getColumnX(), other.getColumnWidths());
        setMaxRowCount(other.getMaxRowCount());
        setMarked(other.isMarked());
        setInteractive(other.isInteractive());
        setUseInputDialog(other.isUseInputDialog());
        setInputDialogName(other.getInputDialogName());
        setTooltip(other.getTooltip());
        setButtonIndent(other.getButtonIndent());
        setButtonConfiguration(other.getButtonConfiguration());
    }

    @Override
    public Object clone() {
        return new ListControl(this);
    }

    public boolean isGridVisible() {
        return editable;
    }

    /**
     * Turning this off also forces maxCharCount to 0.
     */
    public void setGridVisible(boolean editable) {
        this.editable = editable;

        if (!this.editable) {
            setMaxLength(0);
        }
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

    public void setNumberValue(boolean f) {
        this.numberValue = f;
    }

    public byte getRounding() {
        return rounding;
    }

    /**
     * Values outside -128..127 wrap when narrowed to a byte.
     */
    public void setRounding(int v) {
        this.rounding = (byte) v;
    }

    /**
     * Returns null when items is null or empty. Otherwise the result has getRowCount entries and
     * missing slots are filled with "EMPTY ITEM". For example, 2 items and 3 values give [item0,
     * item1, "EMPTY ITEM"].
     */
    public String[] getItems() {
        if (items == null || items.length == 0) {
            return null;
        }

        int numberOfRows = getRowCount();

        String[] aStrings = new String[numberOfRows];
        System.arraycopy(items, 0, aStrings, 0, items.length);

        for (int i = items.length; i < numberOfRows; i++) {
            aStrings[i] = "EMPTY ITEM";
        }
        return aStrings;
    }

    /**
     * Stores a copy, so later changes to the caller's array do not reach this control.
     */
    public void setItems(String[] items) {
        if (items != null) {
            this.items = new String[items.length];
            System.arraycopy(items, 0, this.items, 0, items.length);
        } else {
            this.items = null;
        }
    }

    /**
     * Same padding as getItems, using "EMPTY VALUE" for missing slots.
     */
    public String[] getValues() {
        if (values == null || values.length == 0) {
            return null;
        }

        int numberOfRows = getRowCount();

        String[] aStrings = new String[numberOfRows];
        System.arraycopy(values, 0, aStrings, 0, values.length);

        for (int i = values.length; i < numberOfRows; i++) {
            aStrings[i] = "EMPTY VALUE";
        }
        return aStrings;
    }

    public void setValues(String[] values) {
        if (values != null) {
            this.values = new String[values.length];
            System.arraycopy(values, 0, this.values, 0, values.length);
        } else {
            this.values = null;
        }
    }

    /**
     * Returns the longer of the two array lengths, or 0 when both arrays are null.
     */
    public int getRowCount() {
        int v = 0, t = 0;

        if (values != null) {
            v = values.length;
        }

        if (items != null) {
            t = items.length;
        }

        return Math.max(t, v);
    }

    @Override
    public String getText() {
        return formula;
    }

    @Override
    public void setText(String text) {
        formula = text;
    }

    @Override
    public boolean isEditable() {
        return useFormulaAsDefValue;
    }

    @Override
    public void setEditable(boolean sel) {
        useFormulaAsDefValue = sel;
    }

    @Override
    public boolean isClickable() {
        return useFormulaAsInitValue;
    }

    @Override
    public void setClickable(boolean b) {
        useFormulaAsInitValue = b;
    }

    @Override
    public short getMaxLength() {
        return maxCharCount;
    }

    /**
     * Negative input is clamped to 0, but values above 32767 wrap in the short cast; for example,
     * 40000 becomes -25536.
     */
    @Override
    public void setMaxLength(int len) {
        maxCharCount = (short) Math.max(0, len);
    }

    public boolean isCustomWidths() {
        return useBoxing;
    }

    /**
     * A re-layout runs only on an off-to-on change. Turning the option off drops both column
     * arrays, and turning it on always sets hideArrowButton to true.
     */
    public void setCustomWidths(boolean v) {
        boolean relayout = (useBoxing != v) && v;
        useBoxing = v;

        // 初期化
        if (!useBoxing) {
            boxX = null;
            boxWidth = null;
        }

        if (relayout) {
            resetColumnLayout();
        }

        // Custom widths always force hideArrowButton on, and refresh turns custom widths off without
        // resetting hideArrowButton.
        if (useBoxing) {
            setHideArrowButton(true);
        }
    }

    /**
     * Custom widths are kept only when fix is true and both arrays are non-null. Otherwise
     * everything is cleared. The arrays are copied and their lengths may differ.
     */
    public void setWidths(boolean fix, float[] x, float[] widths) {
        useBoxing = fix;

        if (!useBoxing || x == null || widths == null) {
            useBoxing = false;
            boxX = null;
            boxWidth = null;
        } else {
            boxX = new float[x.length];
            System.arraycopy(x, 0, boxX, 0, x.length);
            boxWidth = new float[widths.length];
            System.arraycopy(widths, 0, boxWidth, 0, widths.length);
        }
    }

    /**
     * Pads with 0 up to sizeOfColumns, the larger of the two column array lengths; returns null
     * when boxX is null or empty.
     */
    public float[] getColumnX() {
        if (boxX == null || boxX.length == 0) {
            return null;
        }

        int numberOfColumns = sizeOfColumns();

        float[] aFloats = new float[numberOfColumns];
        System.arraycopy(boxX, 0, aFloats, 0, boxX.length);

        for (int i = boxX.length; i < numberOfColumns; i++) {
            aFloats[i] = 0;
        }

        return aFloats;
    }

    public float[] getColumnWidths() {
        if (boxWidth == null || boxWidth.length == 0) {
            return null;
        }

        // どちらも定義されているとは限らないので、大きいほうを取る。
        int numberOfColumns = sizeOfColumns();

        float[] aFloats = new float[numberOfColumns];
        System.arraycopy(boxWidth, 0, aFloats, 0, boxWidth.length);

        // Fill in any missing column width values.
        for (int i = boxWidth.length; i < numberOfColumns; i++) {
            aFloats[i] = 0;
        }
        return aFloats;
    }

    private int sizeOfColumns() {
        int x = 0, w = 0;
        if (boxX != null) {
            x = boxX.length;
        }

        if (boxWidth != null) {
            w = boxWidth.length;
        }

        return Math.max(x, w);
    }

    /**
     * With the default 10 columns, the width is 2*2.75 + 10*11.3 + 9*1.5 = 132, and the columns
     * start at x = 2.75, 15.55, 28.35 and so on. setWidth runs first, so any adjustment it makes
     * to the old arrays is replaced by the fresh allocation below.
     */
    public void resetColumnLayout() {
        float columnMargin = 2.75f;
        float columnGap = 1.5f;
        float columnWidth = 11.3f;

        int numberOfColumns = getEffectiveColumnCount();

        // Compute new total width.
        float colw = 2 * columnMargin + numberOfColumns * columnWidth + (numberOfColumns - 1) * columnGap;
        setWidth(colw);

        // Alloc space.
        boxX = new float[numberOfColumns];
        boxWidth = new float[numberOfColumns];

        float x = columnMargin;

        for (int i = 0; i < numberOfColumns; i++) {
            boxX[i] = x;
            boxWidth[i] = columnWidth;
            x += columnWidth + columnGap; // 次の桁の開始位置
        }
    }

    /**
     * The column count comes from maxCharCount; zero or a negative value (possible after a short
     * cast or a stream read) falls back to 10.
     */
    private int getEffectiveColumnCount() {
        if (maxCharCount > 0) {
            return maxCharCount;
        } else {
            return 10; // Default to 10 columns.
        }
    }

    public short getMaxRowCount() {
        return maxRowCount;
    }

    public void setMaxRowCount(int v) {
        maxRowCount = (short) Math.max(0, v);
    }

    /**
     * A linked control always reports false, whatever the stored flag is.
     */
    public boolean isUseInputDialog() {
        if (isLinked()) {
            return false;
        }

        return useInputDialog;
    }

    public void setUseInputDialog(boolean useInputDialog) {
        this.useInputDialog = useInputDialog;
    }

    public String getInputDialogName() {
        return inputDialogName;
    }

    public void setInputDialogName(String v) {
        inputDialogName = v;
    }

    public byte getButtonConfiguration() {
        return buttonConfiguration;
    }

    public void setButtonConfiguration(int v) {
        this.buttonConfiguration = ((byte) v);
    }

    public float getButtonIndent() {
        return buttonIndent;
    }

    public void setButtonIndent(float v) {
        buttonIndent = v;
    }

    @Override
    public String getTooltip() {
        return guidelines;
    }

    @Override
    public void setTooltip(String text) {
        guidelines = text;
    }

    /**
     * A section name always reports false here.
     */
    public boolean isInteractive() {
        if (isSectionName()) {
            return false;
        }

        return addEmptyLine;
    }

    public void setInteractive(boolean addEmptyLine) {
        this.addEmptyLine = addEmptyLine;
    }

    @Override
    public boolean isMarked() {
        return exported;
    }

    @Override
    public void setMarked(boolean v) {
        exported = v;
    }

    @Override
    public boolean isDecorative() {
        return isCustomWidths();
    }

    /**
     * Turning custom widths off clears both column arrays, but hideArrowButton stays as it was.
     */
    @Override
    public void refresh() {
        setCustomWidths(false);
    }

    /**
     * Called before super.setWidth, so getWidth still returns the old width for the unchanged
     * check. Column widths stay fixed. The first column moves to x=0, and the leftover width is
     * split evenly between adjacent columns. For example, width 100 with widths [20, 30] gives
     * space 50, gap 50 and x = [0, 70].
     */
    private void adjustColumnWidths(float width) {
        if (!useBoxing) {
            return;
        }
        if (boxX == null || boxWidth == null || boxX.length == 0) {
            return;
        }

        // Unchanged
        if (getWidth() == width) {
            return;
        }

        // アラインさせる。
        boxX[0] = 0;

        // スペースを各カラムの間に均等に割り振る
        float space = width;

        for (int i = 0; i < boxWidth.length; i++) {
            space -= boxWidth[i];
        }

        float gap = space / (boxX.length - 1);

        for (int col = 1; col < boxX.length; col++) {
            // When boxWidth is shorter than boxX, a missing width counts as 0.
            boxX[col] = boxX[col - 1] + (col - 1 < boxWidth.length ? boxWidth[col - 1] : 0) + gap;
        }
    }

    @Override
    public void setWidth(float width) {
        adjustColumnWidths(width);
        super.setWidth(width);
    }

    @Override
    public void setBounds(Rectangle2D rectangle) {
        adjustColumnWidths((float) rectangle.getWidth());
        super.setBounds(rectangle);
    }

    /**
     * The source must be a TableStyle, or the cast throws ClassCastException. Arrays are assigned
     * straight from the style's getters, not through the copying setters.
     */
    @Override
    public void copyFrom(BaseStyle source) {
        super.copyFrom(source);

        style = (TableStyle) source;

        editable = style.isEditable();
        showValues = style.isShowValues();
        hideArrowButton = style.isHideArrowButton();
        numberValue = style.isNumberValue();
        items = style.getItems();
        values = style.getValues();
        formula = style.getFormula();
        useFormulaAsDefValue = style.isUseFormulaAsDefValue();
        useFormulaAsInitValue = style.isUseFormulaAsInitValue();
        maxCharCount = style.getMaxCharCount();
        useBoxing = style.isUseBoxing();
        boxX = style.getBoxX();
        boxWidth = style.getBoxWidth();
        maxRowCount = style.getMaxRowCount();
        exported = style.isExported();
        addEmptyLine = style.isAddEmptyLine();
        rounding = style.getRounding();
        useInputDialog = style.isUseInputDialog();
        inputDialogName = style.getInputDialogName();
        buttonConfiguration = style.getButtonConfiguration();
        buttonIndent = style.getButtonIndent();
        guidelines = style.getGuidelines();
    }

    /**
     * Fields must be read in exactly this order. Each array count is one signed byte, so an array
     * holds at most 127 entries, and a count of 0 or less leaves the current array as it is
     * instead of resetting it to null.
     */
    @Override
    protected void readExtra(DataInputStream in) {
        try {
            editable = in.readBoolean();
            showValues = in.readBoolean();
            hideArrowButton = in.readBoolean();
            numberValue = in.readBoolean();

            byte count = in.readByte();

            if (count > 0) {
                items = new String[count];

                for (int i = 0; i < count; i++) {
                    items[i] = in.readUTF();
                }
            }

            count = in.readByte();

            if (count > 0) {
                values = new String[count];

                for (int i = 0; i < count; i++) {
                    values[i] = in.readUTF();
                }
            }

            // This boolean is read to keep the stream position in step and is stored only in
            // legacyFlag.
            legacyFlag = in.readBoolean();

            formula = in.readUTF();
            useFormulaAsDefValue = in.readBoolean();
            useFormulaAsInitValue = in.readBoolean();
            maxCharCount = in.readShort();
            useBoxing = in.readBoolean();

            count = in.readByte();

            if (count > 0) {
                boxX = new float[count];

                for (int i = 0; i < count; i++) {
                    boxX[i] = in.readFloat();
                }
            }

            count = in.readByte();

            if (count > 0) {
                boxWidth = new float[count];

                for (int i = 0; i < count; i++) {
                    boxWidth[i] = in.readFloat();
                }
            }

            maxRowCount = in.readShort();
            exported = in.readBoolean();
            addEmptyLine = in.readBoolean();
            rounding = in.readByte();
            useInputDialog = in.readBoolean();
            inputDialogName = in.readUTF();
            buttonConfiguration = in.readByte();
            buttonIndent = in.readFloat();
            guidelines = in.readUTF();
        } catch (IOException e) {
        }
    }

    /**
     * Returns false for a null array and true for an empty one. Otherwise it returns false as soon
     * as StringUtils.isBlank reports any entry as blank.
     */
    public static boolean allNonBlank(String[] items) {
        if (items == null) {
            return false;
        }

        for (String item : items) {
            if (StringUtils.isBlank(item)) {
                return false;
            }
        }

        return true;
    }

}
