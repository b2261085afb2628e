/*
 * Holds a text control's date format, several flags, a formula text and optional column positions
 * and widths. Values arrive in three ways: copyFrom takes them from a ColumnStyle, readExtra reads
 * them from a stream in a fixed order, and the copy constructor copies another control through its
 * public setters. setAutoSize(true) builds a default column layout whose size depends on the date
 * format length. Turning auto size off, refresh, and setColumns with a null array all clear both
 * column arrays.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.logging.Logger;

/**
 * Text control whose column arrays follow the same padding and layout rules as ListControl.
 */
public final class TextControl extends AbstractControl implements Positioned {

    private static final Logger LOG = Logger.getLogger(TextControl.class.getName());

    /**
     * @deprecated
     */
    private boolean legacyFlag = false;

    /**
     * May be null. Its getter and setter hand out and store new String instances, and
     * computeColumnCount uses its length to choose the column count.
     */
    private String dateFormat = "";

    private boolean justYear = false;

    /**
     * Exposed through getMaxLength2 and setMaxLength2 rather than getAlignment. Defaults to 10.
     */
    private byte alignment = 10;

    private boolean readOnly = false;

    /**
     * Exposed as isAutoSize, and isDecorative reports the same value.
     */
    private boolean useBoxing = false;

    /**
     * Column start positions, paired by index with boxWidth. The two arrays may differ in length,
     * and the getters pad the shorter one with zeros.
     */
    private float[] boxX = null;

    private float[] boxWidth = null;

    private String formula = "";

    private boolean taxYearOnly = false;

    private boolean useFormulaAsDefValue = false;

    private boolean useFormulaAsInitValue = false;

    private boolean exported = false;

    /**
     * Exposed through getAlignment and setAlignment, so the copy constructor carries it over under
     * that name.
     */
    private byte printDate = 0;

    private ColumnStyle source;

    public TextControl(AbstractPage owner) {
        super(owner, (byte) 4);
    }

    public TextControl(TextControl other) {
        super(other);

        // Several accessors return fields other than their names: isMultiline returns readOnly,
        // isMultiSelect returns justYear, and isScrollable returns taxYearOnly. The copy pairs each
        // getter with its matching setter, so the fields keep their values.
        setDateFormat(other.getDateFormat());
        setMultiSelect(other.isMultiSelect());
        setMaxLength2(other.getMaxLength2());
        setMultiline(other.isMultiline());
        // setColumns copies both arrays. A null array from the source turns auto size off in the
        // copy.
        setColumns(other.isAutoSize(), other.getPoints(), other.getOffsets());
        setText(other.getText());
        setScrollable(other.isScrollable());
        setEditable(other.isEditable());
        setClickable(other.isClickable());
        setMarked(other.isMarked());
        setAlignment(other.getAlignment());
    }

    @Override
    public Object clone() {
        return new TextControl(this);
    }

    public String getDateFormat() {
        if (dateFormat != null) {
            // Returns a new String instance, or null when no format is set.
            return new String(dateFormat);
        } else {
            return null;
        }
    }

    public void setDateFormat(String dateFormat) {
        if (dateFormat != null) {
            this.dateFormat = new String(dateFormat);
        } else {
            this.dateFormat = null;
        }
    }

    public byte getMaxLength2() {
        return alignment;
    }

    public void setMaxLength2(int len) {
        // The int is narrowed to a byte, so for example 200 is stored as -56.
        alignment = (byte) len;
    }

    @Override
    public boolean isMultiline() {
        return readOnly;
    }

    @Override
    public void setMultiline(boolean v) {
        readOnly = v;
    }

    @Override
    public boolean isMultiSelect() {
        return justYear;
    }

    @Override
    public void setMultiSelect(boolean v) {
        justYear = v;
    }

    @Override
    public boolean isScrollable() {
        return taxYearOnly;
    }

    @Override
    public void setScrollable(boolean v) {
        taxYearOnly = v;
    }

    public boolean isAutoSize() {
        return useBoxing;
    }

    public void setAutoSize(boolean v) {
        // The layout is recomputed only on a false-to-true change; turning it off clears both
        // column arrays.
        boolean relayout = useBoxing != v && v;
        this.useBoxing = v;
        // 初期化
        if (!useBoxing) {
            boxX = null;
            boxWidth = null;
        }
        if (relayout) {
            layoutColumns();
        }
    }

    /**
     * Both arrays must be non-null for fix to take effect. Otherwise auto size is forced off and
     * both arrays are dropped. The arrays are copied, so later changes by the caller do not reach
     * this control.
     */
    public void setColumns(boolean fix, float[] x, float[] widths) {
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

    @Override
    public float[] getPoints() {
        // Returns null when positions are missing or empty. Otherwise the result is padded to the
        // longer array, so 3 positions and 5 widths give 5 positions with the last two at 0.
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

    @Override
    public float[] getOffsets() {
        // Returns null when widths are missing or empty, even if positions exist. This mirrors
        // getPoints.
        if (boxWidth == null || boxWidth.length == 0) {
            return null;
        }

        // どちらも定義されているとは限らないので、大きいほうを取る。
        int numberOfColumns = sizeOfColumns();

        float[] aFloats = new float[numberOfColumns];
        System.arraycopy(boxWidth, 0, aFloats, 0, boxWidth.length);

        // 定義を空白を0で埋める。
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

    public void layoutColumns() {
        float columnMargin = 2.75f;
        float columnGap = 1.5f;
        float columnWidth = 11.3f;

        int newColumns = computeColumnCount();

        // Example: 6 columns give 2*2.75 + 6*11.3 + 5*1.5 = 80.8.
        float colw = 2 * columnMargin + newColumns * columnWidth + (newColumns - 1) * columnGap;
        // The control width is set from the column count before the arrays are rebuilt.
        setWidth(colw);

        boxX = new float[newColumns];
        boxWidth = new float[newColumns];

        float x = columnMargin;

        // Column i starts at 2.75 + i*12.8. With 6 columns the starts run from 2.75 to 66.75, and
        // the last column ends at 78.05, leaving a 2.75 right margin in the 80.8 width.
        for (int i = 0; i < newColumns; i++) {
            boxX[i] = x;
            boxWidth[i] = columnWidth;

            x += columnWidth + columnGap;
        }
    }

    /**
     * Uses 6 columns for text shorter than 10 characters, or null, and 8 otherwise; null text
     * falls back to the style's date format.
     */
    private int computeColumnCount() {
        String t = dateFormat;

        if (t == null) {
            // getStyle() is dereferenced here, so a style must be set whenever dateFormat is null.
            // For example, a 10-character format gives 8 columns and a 5-character one gives 6.
            t = getStyle().getDateFormat();
        }

        if (t != null) {
            if (t.length() < 10) {
                return 6;
            } else {
                return 8;
            }
        } else {
            return 6;
        }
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
    public boolean isMarked() {
        return exported;
    }

    @Override
    public void setMarked(boolean v) {
        exported = v;
    }

    public byte getAlignment() {
        return printDate;
    }

    public void setAlignment(byte v) {
        printDate = v;
    }

    @Override
    public boolean isDecorative() {
        // Decorative exactly while auto size is on.
        return isAutoSize();
    }

    @Override
    public void refresh() {
        // Turning auto size off also clears both column arrays.
        setAutoSize(false);
    }

    @Override
    public void copyFrom(BaseStyle source) {
        super.copyFrom(source);

        // A source that is not a ColumnStyle throws ClassCastException here. The column arrays are
        // assigned as the style returns them, without the copies setColumns makes.
        this.source = (ColumnStyle) source;
        dateFormat = this.source.getDateFormat();
        alignment = this.source.getAlignment();
        readOnly = this.source.isReadOnly();
        useBoxing = this.source.isUseBoxing();
        boxX = this.source.getBoxX();
        boxWidth = this.source.getBoxWidth();
        justYear = this.source.isJustYear();
        formula = this.source.getFormula();
        taxYearOnly = this.source.isTaxYearOnly();
        useFormulaAsDefValue = this.source.isUseFormulaAsDefValue();
        useFormulaAsInitValue = this.source.isUseFormulaAsInitValue();
        exported = this.source.isExported();
        printDate = this.source.getPrintDate();
    }

    @Override
    protected void readExtra(DataInputStream in) {
        try {
            // The field order is the stream layout. If a read fails, the fields read so far keep
            // their new values and the rest keep their old ones.
            dateFormat = in.readUTF();
            alignment = in.readByte();
            readOnly = in.readBoolean();
            useBoxing = in.readBoolean();

            // The count is a signed byte, so each array holds at most 127 entries. A count of zero
            // or less skips the array and leaves the previous one in place.
            byte count = in.readByte();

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

            justYear = in.readBoolean();
            // Read only to keep the stream aligned.
            legacyFlag = in.readBoolean();
            formula = in.readUTF();
            taxYearOnly = in.readBoolean();
            useFormulaAsDefValue = in.readBoolean();
            useFormulaAsInitValue = in.readBoolean();
            exported = in.readBoolean();
            printDate = in.readByte();
        } catch (IOException e) {
        }
    }

}
