package unnamed;

import com.beltavia.app.tool.StringUtils;
import java.awt.geom.Rectangle2D;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.logging.Logger;

/**
 * List control whose rows come from two parallel string arrays, items and values, and whose
 * columns come from two parallel float arrays, x positions and widths; either array of a pair may
 * be shorter than the other.
 */
public final class ListControl extends AbstractControl {

    private static final Logger LOG = Logger.getLogger(ListControl.class.getName());

    private short columnCount = 0;

    /**
     * @deprecated
     */
    private boolean legacyFlag = false;

    private boolean gridVisible = false;

    private boolean sortable = true;

    private boolean hideArrowButton = false;

    private boolean numberValue = false;

    private byte alignment = (byte) RoundingType.ROUND_TO_0.getId();

    private String[] items = null;

    private String[] values = null;

    private String title = "";

    private boolean borderless = false;

    private boolean hidden = false;

    private boolean customWidths = false;

    private float[] columnX = null;

    private float[] columnWidths = null;

    private short spacing = 0;

    private boolean selectable2 = false;

    private boolean interactive = true;

    private boolean useInputDialog = false;

    private String inputDialogName = "";

    private String description = "";

    private byte columnSpan = 2;

    private float lineSpacing = 1.5f;

    private TableStyle style;

    public ListControl(AbstractPage owner) {
        super(owner, (byte) 8);
    }

    /**
     * Copies through the public setters, so array fields are defensively copied and setters with
     * side effects run in this order; setGridVisible runs after setMaxLength, so a false grid flag
     * resets the copied column count to 0.
     */
    public ListControl(ListControl other) {
        super(other);

        setMaxLength(other.getMaxLength());
        setGridVisible(other.isGridVisible());
        setSortable(other.isSortable());
        setHideArrowButton(other.isHideArrowButton());
        setNumberValue(other.isNumberValue());
        setAlignment(other.getAlignment());
        setItems(other.getItems());
        setValues(other.getValues());
        setText(other.getText());
        setEditable(other.isEditable());
        setClickable(other.isClickable());
        setWidths(other.isCustomWidths(), other.getColumnX(), other.getColumnWidths());
        setSpacing(other.getSpacing());
        setMarked(other.isMarked());
        setInteractive(other.isInteractive());
        setUseInputDialog(other.isUseInputDialog());
        setInputDialogName(other.getInputDialogName());
        setTooltip(other.getTooltip());
        setLineSpacing(other.getLineSpacing());
        setColumnSpan(other.getColumnSpan());
    }

    @Override
    public Object clone() {
        return new ListControl(this);
    }

    public boolean isGridVisible() {
        return gridVisible;
    }

    public void setGridVisible(boolean gridVisible) {
        // Turning the grid off forces the column count to 0, which makes resetColumnLayout fall
        // back to 10 columns.
        this.gridVisible = gridVisible;

        if (!this.gridVisible) {
            setMaxLength(0);
        }
    }

    public boolean isSortable() {
        return sortable;
    }

    public void setSortable(boolean sortable) {
        this.sortable = sortable;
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

    public byte getAlignment() {
        return alignment;
    }

    public void setAlignment(int v) {
        this.alignment = (byte) v;
    }

    /**
     * Returns null for a missing or empty array; otherwise pads to getRowCount so items and values
     * come back the same length, e.g. 2 items and 4 values give 4 items with the last two set to
     * "EMPTY ITEM".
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

    public void setItems(String[] items) {
        if (items != null) {
            this.items = new String[items.length];
            System.arraycopy(items, 0, this.items, 0, items.length);
        } else {
            this.items = null;
        }
    }

    /**
     * Same padding rule as getItems, filling missing entries with "EMPTY VALUE".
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
     * Row count is the longer of the two arrays; 0 when both are null.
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
        return title;
    }

    @Override
    public void setText(String text) {
        title = text;
    }

    @Override
    public boolean isEditable() {
        return borderless;
    }

    @Override
    public void setEditable(boolean sel) {
        borderless = sel;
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
    public short getMaxLength() {
        return columnCount;
    }

    @Override
    public void setMaxLength(int len) {
        // Negative lengths are clamped to 0; larger values are truncated to short.
        columnCount = (short) Math.max(0, len);
    }

    public boolean isCustomWidths() {
        return customWidths;
    }

    /**
     * The layout is rebuilt only on a false-to-true change, so setting true twice keeps any widths
     * set in between; turning it off drops both column arrays.
     */
    public void setCustomWidths(boolean v) {
        boolean relayout = (customWidths != v) && v;
        customWidths = v;

        // 初期化
        if (!customWidths) {
            columnX = null;
            columnWidths = null;
        }

        if (relayout) {
            resetColumnLayout();
        }

        // Custom widths always force hideArrowButton on, and refresh turns custom widths off without
        // resetting hideArrowButton.
        if (customWidths) {
            setHideArrowButton(true);
        }
    }

    /**
     * Any null array disables custom widths regardless of the flag, keeping customWidths true only
     * while both arrays exist.
     */
    public void setWidths(boolean fix, float[] x, float[] widths) {
        customWidths = fix;

        if (!customWidths || x == null || widths == null) {
            customWidths = false;
            columnX = null;
            columnWidths = null;
        } else {
            columnX = new float[x.length];
            System.arraycopy(x, 0, columnX, 0, x.length);
            columnWidths = new float[widths.length];
            System.arraycopy(widths, 0, columnWidths, 0, widths.length);
        }
    }

    /**
     * Pads to the longer of the two column arrays with zeros so positions and widths line up by
     * index.
     */
    public float[] getColumnX() {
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

    public float[] getColumnWidths() {
        if (columnWidths == null || columnWidths.length == 0) {
            return null;
        }

        // どちらも定義されているとは限らないので、大きいほうを取る。
        int numberOfColumns = sizeOfColumns();

        float[] aFloats = new float[numberOfColumns];
        System.arraycopy(columnWidths, 0, aFloats, 0, columnWidths.length);

        // Fill in any missing column width values.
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

    /**
     * Evenly spaced default layout, e.g. 10 columns give width 2*2.75 + 10*11.3 + 9*1.5 = 132.0,
     * with column i starting at 2.75 + i*12.8.
     */
    public void resetColumnLayout() {
        float columnMargin = 2.75f;
        float columnGap = 1.5f;
        float columnWidth = 11.3f;

        int numberOfColumns = getEffectiveColumnCount();

        // Compute new total width.
        float colw = 2 * columnMargin + numberOfColumns * columnWidth + (numberOfColumns - 1) * columnGap;
        // setWidth runs before the arrays are replaced, so adjustColumnWidths sees the previous
        // arrays, if any, and the new ones are written afterwards.
        setWidth(colw);

        // Alloc space.
        columnX = new float[numberOfColumns];
        columnWidths = new float[numberOfColumns];

        float x = columnMargin;

        for (int i = 0; i < numberOfColumns; i++) {
            columnX[i] = x;
            columnWidths[i] = columnWidth;
            x += columnWidth + columnGap; // 次の桁の開始位置
        }
    }

    private int getEffectiveColumnCount() {
        if (columnCount > 0) {
            return columnCount;
        } else {
            return 10; // Default to 10 columns.
        }
    }

    public short getSpacing() {
        return spacing;
    }

    public void setSpacing(int v) {
        spacing = (short) Math.max(0, v);
    }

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

    public byte getColumnSpan() {
        return columnSpan;
    }

    public void setColumnSpan(int v) {
        this.columnSpan = ((byte) v);
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(float v) {
        lineSpacing = v;
    }

    @Override
    public String getTooltip() {
        return description;
    }

    @Override
    public void setTooltip(String text) {
        description = text;
    }

    public boolean isInteractive() {
        if (isSectionName()) {
            return false;
        }

        return interactive;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    @Override
    public boolean isMarked() {
        return selectable2;
    }

    @Override
    public void setMarked(boolean v) {
        selectable2 = v;
    }

    @Override
    public boolean isDecorative() {
        return isCustomWidths();
    }

    @Override
    public void refresh() {
        setCustomWidths(false);
    }

    /**
     * Keeps column widths and spreads the free space evenly between columns, with the first column
     * at 0; e.g. width 100 and widths 20,20,20 give gap 20 and x 0,40,80.
     */
    private void adjustColumnWidths(float width) {
        if (!customWidths) {
            return;
        }
        if (columnX == null || columnWidths == null || columnX.length == 0) {
            return;
        }

        // Unchanged
        if (getWidth() == width) {
            return;
        }

        // アラインさせる。
        columnX[0] = 0;

        // スペースを各カラムの間に均等に割り振る
        float space = width;

        for (int i = 0; i < columnWidths.length; i++) {
            space -= columnWidths[i];
        }

        // With a single column this divides by zero, giving an infinite or NaN gap that is never
        // used because the loop below does not run.
        float gap = space / (columnX.length - 1);

        for (int col = 1; col < columnX.length; col++) {
            columnX[col] = columnX[col - 1] + (col - 1 < columnWidths.length ? columnWidths[col - 1] : 0) + gap;
        }
    }

    @Override
    public void setWidth(float width) {
        // Must run before super.setWidth, since getWidth() still has to return the old width for
        // the unchanged check.
        adjustColumnWidths(width);
        super.setWidth(width);
    }

    @Override
    public void setBounds(Rectangle2D rectangle) {
        adjustColumnWidths((float) rectangle.getWidth());
        super.setBounds(rectangle);
    }

    /**
     * The source must be a TableStyle or the cast throws; the arrays are taken from the style
     * without copying.
     */
    @Override
    public void copyFrom(BaseStyle source) {
        super.copyFrom(source);

        style = (TableStyle) source;

        gridVisible = style.isEditable();
        sortable = style.isShowValues();
        hideArrowButton = style.isHideArrowButton();
        numberValue = style.isNumberValue();
        items = style.getItems();
        values = style.getValues();
        title = style.getFormula();
        borderless = style.isUseFormulaAsDefValue();
        hidden = style.isUseFormulaAsInitValue();
        columnCount = style.getMaxCharCount();
        customWidths = style.isUseBoxing();
        columnX = style.getBoxX();
        columnWidths = style.getBoxWidth();
        spacing = style.getMaxRowCount();
        selectable2 = style.isExported();
        interactive = style.isAddEmptyLine();
        alignment = style.getRounding();
        useInputDialog = style.isUseInputDialog();
        inputDialogName = style.getInputDialogName();
        columnSpan = style.getButtonConfiguration();
        lineSpacing = style.getButtonIndent();
        description = style.getGuidelines();
    }

    @Override
    protected void readExtra(DataInputStream in) {
        try {
            gridVisible = in.readBoolean();
            sortable = in.readBoolean();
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

            // Read only to stay aligned with the stream; the value is never used.
            legacyFlag = in.readBoolean();

            title = in.readUTF();
            borderless = in.readBoolean();
            hidden = in.readBoolean();
            columnCount = in.readShort();
            customWidths = in.readBoolean();

            count = in.readByte();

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

            spacing = in.readShort();
            selectable2 = in.readBoolean();
            interactive = in.readBoolean();
            alignment = in.readByte();
            useInputDialog = in.readBoolean();
            inputDialogName = in.readUTF();
            columnSpan = in.readByte();
            lineSpacing = in.readFloat();
            description = in.readUTF();
        } catch (IOException e) {
        }
    }

    /**
     * False for null, true for an empty array.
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
