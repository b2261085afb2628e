/*
 * Models a row of input boxes: it stores a box count, optional per-box layout arrays and text
 * options. It can generate an evenly spaced layout of fixed-size boxes, and it respreads the boxes
 * whenever its width changes. Several accessors map onto fields with different names (for example
 * isMultiline uses readOnly), so a property's getter, setter, readExtra and copyFrom must be kept
 * in step by field rather than by name. The custom layout state in useBoxing, boxX and boxWidth is
 * shared by setCustomLayout, setLayout, rebuildLayout and distributeWidth. Fields are filled from
 * a binary stream by readExtra or from a style by copyFrom.
 */
package unnamed;

import java.awt.geom.Rectangle2D;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.logging.Logger;

/**
 * A {@link BoxGroup} is a row of boxes with a maximum length.
 */
public final class BoxGroup extends AbstractControl implements Positioned
{
    private static final Logger logger = Logger.getLogger(BoxGroup.class.getName());

    // ---------------------------------------------------------------------------
    // Primary properties.

    private short maxCharCount = 0;
    /**
     * Read from the stream so that later fields stay aligned; neither the copy constructor nor
     * copyFrom carries it over.
     */
    @Deprecated
    private boolean legacyFlag = false; // does nothing.

    /**
     * Holds the count returned by getColumns; readExtra reads it as a byte right after the max
     * length.
     */
    private byte alignment = 10;
    /**
     * Backs isMultiline and setMultiline.
     */
    private boolean readOnly = false;
    private boolean useBoxing = false;
    /**
     * Left edge of each box, paired by index with boxWidth; setCustomLayout(false) and setLayout
     * with missing arrays reset both to null.
     */
    private float boxX[] = null;
    private float boxWidth[] = null;
    /**
     * Backs isReadOnly and setReadOnly, while useInputDialog below backs isAutoSize.
     */
    private boolean onlyDigits = false;
    private boolean useInputDialog = false;
    private String inputDialogName = "";

    // ---------------------------------------------------------------------------
    // Core properties.

    private String formula = "";
    /**
     * Backs isEditable; the next field backs isClickable, and printDateAndPlace backs
     * getAlignment.
     */
    private boolean useFormulaAsDefValue = false;
    private boolean useFormulaAsInitValue = false;
    private boolean upperCase = false;
    private byte printDateAndPlace = 0;
    /**
     * Backs isMarked, and guidelines backs getTooltip.
     */
    private boolean exported = false;
    private String guidelines = "";

    private byte buttonConfiguration = 2;
    private float buttonIndent = 1.5f;
    private boolean supportReset = false;

    /**
     * Set only by copyFrom; it stays null until then and the copy constructor does not carry it
     * over.
     */
    private ShapeStyle3 shapeStyle;

    // ---------------------------------------------------------------------------
    // Methods.

    public BoxGroup(AbstractPage document)
    {
        super(document, (byte)1);
    }

    /**
     * Copies through the public setters. setLayout receives the arrays after getPoints and
     * getOffsets pad them to a common length, so a custom layout survives only when both arrays
     * are non-empty.
     */
    public BoxGroup(BoxGroup box)
    {
        super(box);
        setMaxLength(box.getMaxLength());
        setColumns(box.getColumns());
        setMultiline(box.isMultiline());
        setLayout(box.isCustomLayout(), box.getPoints(), box.getOffsets());
        setReadOnly(box.isReadOnly());
        setAutoSize(box.isAutoSize());
        setInputDialogName(box.getInputDialogName());

        setText(box.getText());
        setEditable(box.isEditable());
        setClickable(box.isClickable());
        setUpperCase(box.isUpperCase());
        setAlignment(box.getAlignment());
        setMarked(box.isMarked());
        setTooltip(box.getTooltip());

        setButtonIndent(box.getButtonIndent());
        setButtonConfiguration(box.getButtonConfiguration());
        setSupportReset(box.isSupportReset());
    }

    @Override
    public Object clone()
    {
        // Going through the copy constructor gives the clone its own layout arrays, because
        // setLayout copies into new ones.
        return new BoxGroup(this);
    }

    // ---------------------------------------------------------------------------
    // Primary properties.

    @Override
    public short getMaxLength()
    {
        return maxCharCount;
    }

    @Override
    public void setMaxLength(int length)
    {
        // The cast keeps the low 16 bits, so 40000 wraps to a negative value and effectiveCount
        // then falls back to 10 boxes.
        this.maxCharCount = (short)length;
    }

    public byte getColumns()
    {
        return alignment;
    }

    public void setColumns(int dots)
    {
        // Values above 127 wrap to negative in the byte cast.
        this.alignment = (byte)dots;
    }

    @Override
    public boolean isMultiline()
    {
        return readOnly;
    }

    @Override
    public void setMultiline(boolean on)
    {
        this.readOnly = on;
    }

    public boolean isCustomLayout()
    {
        return useBoxing;
    }

    public void setCustomLayout(boolean on)
    {
        // True only on an off-to-on switch, so re-enabling a layout that is already custom keeps
        // its positions.
        boolean updated = (this.useBoxing != on && on);

        this.useBoxing = on;
        // Switching off discards both arrays; switching back on regenerates them through
        // rebuildLayout.
        if (! useBoxing)
        {
            boxX = null;
            boxWidth = null;
        }

        if (updated)
        {
            rebuildLayout();
        }
    }

    public void setLayout(boolean on, float[] offsets, float[] equalWidth)
    {
        this.useBoxing = on;

        // Both arrays are required; if either is null or on is false, custom layout ends up off
        // with no arrays, otherwise each array is copied.
        if (on && offsets != null && equalWidth != null)
        {
            boxX = new float[offsets.length];
            System.arraycopy(offsets, 0, boxX, 0, offsets.length);
            boxWidth = new float[equalWidth.length];
            System.arraycopy(equalWidth, 0, boxWidth, 0, equalWidth.length);
        }
        else
        {
            this.useBoxing = false;
            boxX = null;
            boxWidth = null;
        }
    }

    @Override
    public float[] getPoints()
    {
        // With no positions stored, callers get null rather than an empty array.
        if (boxX == null || boxX.length == 0)
        {
            return null;
        }

        // Pads to the longer of the two arrays with zeros, so getPoints and getOffsets have equal
        // lengths whenever both are non-null; with 3 positions and 5 widths, entries 3 and 4 here
        // are 0.
        int count = computeItemCount();
        float targets[] = new float[count];
        System.arraycopy(boxX, 0, targets, 0, boxX.length);

        for (int i = boxX.length; i < count; i++)
        {
            targets[i] = 0;
        }

        return targets;
    }

    @Override
    public float[] getOffsets()
    {
        if (boxWidth == null || boxWidth.length == 0)
        {
            return null;
        }

        int count = computeItemCount();
        float targets[] = new float[count];
        System.arraycopy(boxWidth, 0, targets, 0, boxWidth.length);

        for (int i = boxWidth.length; i < count; i++)
        {
            targets[i] = 0;
        }

        return targets;
    }

    /**
     * Longer of the two array lengths, where a null array counts as 0.
     */
    private int computeItemCount()
    {
        int offsets_count = 0, equalWidth_count = 0;
        if (boxX != null)
        {
            offsets_count = boxX.length;
        }
        if (boxWidth != null)
        {
            equalWidth_count = boxWidth.length;
        }
        return Math.max(offsets_count, equalWidth_count);
    }

    // ---------------------------------------------------------------------------
    // Extra methods.

    public void rebuildLayout()
    {
        // Lays out effectiveCount() boxes, each 11.3 wide and 1.5 apart, with a 2.75 margin at
        // both ends. For 10 boxes the width is 5.5 + 113 + 13.5 = 132, and the left edges are
        // 2.75, 15.55, 28.35 and so on.
        float box_gap = 2.75f;
        float cell_gap = 1.5f;
        float box_size = 11.3f;
        int count = effectiveCount();

        // Update the size of BoxGroup.
        float width = box_gap * 2 + (box_size * count) + (cell_gap * (count - 1));
        // setWidth runs distributeWidth on the arrays present before this call; the loop below
        // replaces them, so the generated layout does not depend on that pass.
        setWidth(width);

        // Resize the array.
        boxX = new float[count];
        boxWidth = new float[count];

        // Update bounds.
        float x = box_gap;
        for (int i = 0; i < count; i++)
        {
            this.boxX[i] = x;
            this.boxWidth[i] = box_size;
            x += box_size + cell_gap;
        }
    }

    private int effectiveCount()
    {
        // Zero or negative max lengths fall back to 10 boxes.
        if (maxCharCount > 0)
        {
            return maxCharCount;
        }

        return 10;
    }

    // ---------------------------------------------------------------------------
    // Secondary properties.

    @Override
    public boolean isReadOnly()
    {
        return onlyDigits;
    }

    @Override
    public void setReadOnly(boolean readOnly)
    {
        this.onlyDigits = readOnly;
    }

    public boolean isAutoSize()
    {
        // A linked control never reports auto size, whatever the stored flag says.
        if (isLinked())
        {
            return false;
        }
        else
        {
            return useInputDialog;
        }
    }

    public void setAutoSize(boolean useInputDialog)
    {
        this.useInputDialog = useInputDialog;
    }

    public String getInputDialogName()
    {
        return inputDialogName;
    }

    public void setInputDialogName(String inputDialogName)
    {
        this.inputDialogName = inputDialogName;
    }

    public byte getButtonConfiguration()
    {
        return buttonConfiguration;
    }

    public void setButtonConfiguration(int buttonConfiguration)
    {
        this.buttonConfiguration = (byte)buttonConfiguration;
    }

    public float getButtonIndent()
    {
        return buttonIndent;
    }

    public void setButtonIndent(float buttonIndent)
    {
        this.buttonIndent = buttonIndent;
    }

    // ---------------------------------------------------------------------------
    // Core methods.

    @Override
    public String getText()
    {
        return formula;
    }

    @Override
    public void setText(String text)
    {
        this.formula = text;
    }

    @Override
    public boolean isEditable()
    {
        return useFormulaAsDefValue;
    }

    @Override
    public void setEditable(boolean editable)
    {
        this.useFormulaAsDefValue = editable;
    }

    @Override
    public boolean isClickable()
    {
        return useFormulaAsInitValue;
    }

    @Override
    public void setClickable(boolean clickable)
    {
        this.useFormulaAsInitValue = clickable;
    }

    public boolean isUpperCase()
    {
        return upperCase;
    }

    public void setUpperCase(boolean upperCase)
    {
        this.upperCase = upperCase;
    }

    public byte getAlignment()
    {
        return printDateAndPlace;
    }

    public void setAlignment(byte printDateAndPlace)
    {
        this.printDateAndPlace = printDateAndPlace;
    }

    // ---------------------------------------------------------------------------
    // IO.

    @Override
    protected void readExtra(DataInputStream in)
    {
        // An IOException part-way leaves the fields read so far updated and the rest at their
        // previous values.
        try
        {
            // group
            legacyFlag = in.readBoolean();
            // Fields must be read in exactly this order, because the stream carries no field tags.
            maxCharCount = in.readShort();
            alignment = in.readByte();
            readOnly = in.readBoolean();

            useBoxing = in.readBoolean();

            // offsets, equalWidth
            int nPositions = in.readByte();
            if (nPositions > 0)
            {
                boxX = new float[nPositions];
                for (int i = 0; i < nPositions; i++)
                {
                    boxX[i] = in.readFloat();
                }
            }
            int nWidths = in.readByte();
            if (nWidths > 0)
            {
                boxWidth = new float[nWidths];
                for (int i = 0; i < nWidths; i++)
                {
                    boxWidth[i] = in.readFloat();
                }
            }

            onlyDigits = in.readBoolean();
            useInputDialog = in.readBoolean();
            inputDialogName = in.readUTF();

            // text
            formula = in.readUTF();
            useFormulaAsDefValue = in.readBoolean();
            useFormulaAsInitValue = in.readBoolean();
            upperCase = in.readBoolean();
            printDateAndPlace = in.readByte();

            // properties
            exported = in.readBoolean();
            guidelines = in.readUTF();

            // boxes
            buttonConfiguration = in.readByte();
            buttonIndent = in.readFloat();
            supportReset = in.readBoolean();
        }
        catch (IOException e)
        {
            // ignore
        }
    }

    @Override
    public void copyFrom(BaseStyle source)
    {
        super.copyFrom(source);
        // Throws ClassCastException when the style is not a ShapeStyle3; otherwise every field
        // below, including the layout arrays, is replaced from the style.
        shapeStyle = (ShapeStyle3)source;

        // Each field takes a style value of the same type; a short level goes to maxCharCount and a byte
        // thickness goes to buttonConfiguration.
        maxCharCount = shapeStyle.getMaxCharCount();

        alignment = shapeStyle.getAlignment();
        readOnly = shapeStyle.isReadOnly();

        useBoxing = shapeStyle.isUseBoxing();
        boxX = shapeStyle.getBoxX();
        boxWidth = shapeStyle.getBoxWidth();

        onlyDigits = shapeStyle.isOnlyDigits();
        useInputDialog = shapeStyle.isUseInputDialog();
        inputDialogName = shapeStyle.getInputDialogName();

        formula = shapeStyle.getFormula();
        useFormulaAsDefValue = shapeStyle.isUseFormulaAsDefValue();
        useFormulaAsInitValue = shapeStyle.isUseFormulaAsInitValue();
        upperCase = shapeStyle.isUpperCase();
        printDateAndPlace = shapeStyle.getPrintDateAndPlace();

        exported = shapeStyle.isExported();
        guidelines = shapeStyle.getGuidelines();

        buttonConfiguration = shapeStyle.getButtonConfiguration();
        buttonIndent = shapeStyle.getButtonIndent();
        supportReset = shapeStyle.isSupportReset();
    }

    // ---------------------------------------------------------------------------
    // Other methods.

    @Override
    public boolean isDecorative()
    {
        // Reports true exactly when custom layout is on.
        return isCustomLayout();
    }

    /**
     * Refreshes the element. For box elements, this removes any custom positions / custom layouts.
     */
    @Override
    public void refresh()
    {
        setCustomLayout(false);
    }

    /**
     * Keeps the box widths fixed, puts the first box at 0 and spreads the remaining width evenly
     * between boxes. For widths 10, 10, 10 and a target of 40, 40 − 30 leaves 10, the gap is 10 /
     * 2 = 5, and the left edges are 0, 15, 30.
     */
    private void distributeWidth(float width)
    {
        if (!useBoxing)
        {
            return;
        }

        if (boxX == null || boxWidth == null)
        {
            return;
        }

        float now_width = getWidth();
        // Exact float comparison; an unchanged width leaves the positions as they are.
        if (now_width == width)
        {
            return;
        }

        // Redistribute.
        boxX[0] = 0;
        for (int i = 0; i < boxWidth.length; i++)
        {
            width -= boxWidth[i];
        }
        // (1) Compute the gap size (evenly distributed around all points).
        float gap = width / (boxX.length - 1);

        // (2) Align sequential positions.
        for (int i = 1; i < boxX.length; i++)
        {
            boxX[i] = boxX[i - 1] + boxWidth[i - 1] + gap;
        }
    }

    @Override
    public void setWidth(float width)
    {
        // Must run before super.setWidth, because distributeWidth compares against the current
        // width and skips when it has not changed.
        distributeWidth(width);
        super.setWidth(width);
    }

    @Override
    public void setBounds(Rectangle2D bounds)
    {
        // Uses the same ordering as setWidth, with the width of the new bounds.
        distributeWidth((float)bounds.getWidth());
        super.setBounds(bounds);
    }

    @Override
    public boolean isMarked()
    {
        return exported;
    }

    @Override
    public void setMarked(boolean marked)
    {
        this.exported = marked;
    }

    @Override
    public String getTooltip()
    {
        return guidelines;
    }

    @Override
    public void setTooltip(String guidelines)
    {
        this.guidelines = guidelines;
    }

    public boolean isSupportReset()
    {
        return supportReset;
    }

    public void setSupportReset(boolean supportReset)
    {
        this.supportReset = supportReset;
    }
}
