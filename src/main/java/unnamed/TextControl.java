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

    private String text = "";

    private boolean multiline = false;

    private byte maxLength = 10;

    private boolean editable = false;

    private boolean autoSize = false;

    private float[] columnX = null;

    private float[] columnWidths = null;

    private String hint = "";

    private boolean locked3 = false;

    private boolean selectable3 = false;

    private boolean hidden = false;

    private boolean wordWrap = false;

    private byte alignment = 0;

    private ColumnStyle source;

    public TextControl(AbstractPage owner) {
        super(owner, (byte) 4);
    }

    public TextControl(TextControl other) {
        super(other);

        // Several accessors return fields other than their names: isMultiline returns editable,
        // isMultiSelect returns multiline, and isScrollable returns locked3. The copy pairs each
        // getter with its matching setter, so the fields keep their values.
        setDateFormat(other.getDateFormat());
        setMultiSelect(other.isMultiSelect());
        setMaxLength2(other.getMaxLength2());
        setMultiline(other.isMultiline());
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
        if (text != null) {
            return new String(text);
        } else {
            return null;
        }
    }

    public void setDateFormat(String text) {
        if (text != null) {
            this.text = new String(text);
        } else {
            this.text = null;
        }
    }

    public byte getMaxLength2() {
        return maxLength;
    }

    public void setMaxLength2(int len) {
        maxLength = (byte) len;
    }

    @Override
    public boolean isMultiline() {
        return editable;
    }

    @Override
    public void setMultiline(boolean v) {
        editable = v;
    }

    @Override
    public boolean isMultiSelect() {
        return multiline;
    }

    @Override
    public void setMultiSelect(boolean v) {
        multiline = v;
    }

    @Override
    public boolean isScrollable() {
        return locked3;
    }

    @Override
    public void setScrollable(boolean v) {
        locked3 = v;
    }

    public boolean isAutoSize() {
        return autoSize;
    }

    public void setAutoSize(boolean v) {
        // The layout is recomputed only on a false-to-true change; turning it off clears both
        // column arrays.
        boolean relayout = autoSize != v && v;
        this.autoSize = v;
        // 初期化
        if (!autoSize) {
            columnX = null;
            columnWidths = null;
        }
        if (relayout) {
            layoutColumns();
        }
    }

    public void setColumns(boolean fix, float[] x, float[] widths) {
        autoSize = fix;

        if (!autoSize || x == null || widths == null) {
            autoSize = false;
            columnX = null;
            columnWidths = null;
        } else {
            columnX = new float[x.length];
            System.arraycopy(x, 0, columnX, 0, x.length);

            columnWidths = new float[widths.length];
            System.arraycopy(widths, 0, columnWidths, 0, widths.length);
        }
    }

    @Override
    public float[] getPoints() {
        if (columnX == null || columnX.length == 0) {
            return null;
        }

        int numberOfColumns = sizeOfColumns();

        float[] aFloats = new float[numberOfColumns];
        System.arraycopy(columnX, 0, aFloats, 0, columnX.length);

        for (int i = columnX.length; i < numberOfColumns; i++) {
            aFloats[i] = 0;
        }

        return aFloats;
    }

    @Override
    public float[] getOffsets() {
        if (columnWidths == null || columnWidths.length == 0) {
            return null;
        }

        // どちらも定義されているとは限らないので、大きいほうを取る。
        int numberOfColumns = sizeOfColumns();

        float[] aFloats = new float[numberOfColumns];
        System.arraycopy(columnWidths, 0, aFloats, 0, columnWidths.length);

        // 定義を空白を0で埋める。
        for (int i = columnWidths.length; i < numberOfColumns; i++) {
            aFloats[i] = 0;
        }
        return aFloats;
    }

    private int sizeOfColumns() {
        int x = 0, w = 0;
        if (columnX != null) {
            x = columnX.length;
        }

        if (columnWidths != null) {
            w = columnWidths.length;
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
        setWidth(colw);

        columnX = new float[newColumns];
        columnWidths = new float[newColumns];

        float x = columnMargin;

        for (int i = 0; i < newColumns; i++) {
            columnX[i] = x;
            columnWidths[i] = columnWidth;

            x += columnWidth + columnGap;
        }
    }

    /**
     * Uses 6 columns for text shorter than 10 characters, or null, and 8 otherwise; null text
     * falls back to the style's date format.
     */
    private int computeColumnCount() {
        String t = text;

        if (t == null) {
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
        return hint;
    }

    @Override
    public void setText(String text) {
        hint = text;
    }

    @Override
    public boolean isEditable() {
        return selectable3;
    }

    @Override
    public void setEditable(boolean sel) {
        selectable3 = sel;
    }

    @Override
    public boolean isClickable() {
        return hidden;
    }

    @Override
    public void setClickable(boolean b) {
        hidden = b;
    }

    @Override
    public boolean isMarked() {
        return wordWrap;
    }

    @Override
    public void setMarked(boolean v) {
        wordWrap = v;
    }

    public byte getAlignment() {
        return alignment;
    }

    public void setAlignment(byte v) {
        alignment = v;
    }

    @Override
    public boolean isDecorative() {
        return isAutoSize();
    }

    @Override
    public void refresh() {
        setAutoSize(false);
    }

    @Override
    public void copyFrom(BaseStyle source) {
        super.copyFrom(source);

        this.source = (ColumnStyle) source;
        text = this.source.getDateFormat();
        maxLength = this.source.getAlignment();
        editable = this.source.isReadOnly();
        autoSize = this.source.isUseBoxing();
        columnX = this.source.getBoxX();
        columnWidths = this.source.getBoxWidth();
        multiline = this.source.isJustYear();
        hint = this.source.getFormula();
        locked3 = this.source.isTaxYearOnly();
        selectable3 = this.source.isUseFormulaAsDefValue();
        hidden = this.source.isUseFormulaAsInitValue();
        wordWrap = this.source.isExported();
        alignment = this.source.getPrintDate();
    }

    @Override
    protected void readExtra(DataInputStream in) {
        try {
            text = in.readUTF();
            maxLength = in.readByte();
            editable = in.readBoolean();
            autoSize = in.readBoolean();

            byte count = in.readByte();

            if (count > 0) {
                columnX = new float[count];
                for (int i = 0; i < count; i++) {
                    columnX[i] = in.readFloat();
                }
            }

            count = in.readByte();
            if (count > 0) {
                columnWidths = new float[count];
                for (int i = 0; i < count; i++) {
                    columnWidths[i] = in.readFloat();
                }
            }

            multiline = in.readBoolean();
            // Read only to keep the stream aligned.
            legacyFlag = in.readBoolean();
            hint = in.readUTF();
            locked3 = in.readBoolean();
            selectable3 = in.readBoolean();
            hidden = in.readBoolean();
            wordWrap = in.readBoolean();
            alignment = in.readByte();
        } catch (IOException e) {
        }
    }

}
