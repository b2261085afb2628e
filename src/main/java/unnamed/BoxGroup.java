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

    private short count = 0;
    @Deprecated
    private boolean legacyFlag = false; // does nothing.

    private byte columns = 10;
    private boolean enabled = false;
    private boolean customLayout = false;
    private float positions[] = null;
    private float widths[] = null;
    private boolean locked5 = false;
    private boolean autoSize = false;
    private String inputDialogName = "";

    // ---------------------------------------------------------------------------
    // Core properties.

    private String hint = "";
    private boolean highlighted = false;
    private boolean selected = false;
    private boolean hidden = false;
    private byte alignment = 0;
    private boolean required = false;
    private String tooltip = "";

    private byte level = 2;
    private float spacing = 1.5f;
    private boolean flipped = false;

    private ShapeStyle3 shapeStyle;

    // ---------------------------------------------------------------------------
    // Methods.

    public BoxGroup(AbstractPage document)
    {
        // The second argument is passed unchanged to the base constructor; every field starts at
        // its declared default, so columns is 10, level is 2 and spacing is 1.5.
        super(document, (byte)1);
    }

    public BoxGroup(BoxGroup box)
    {
        super(box);
        setMaxLength(box.getMaxLength());
        setColumns(box.getColumns());
        setMultiline(box.isMultiline());
        // The layout arrays go in through setLayout, which copies them, so the copy and its source
        // never share an array.
        setLayout(box.isCustomLayout(), box.getPoints(), box.getOffsets());
        setReadOnly(box.isReadOnly());
        setAutoSize(box.isAutoSize());
        setInputDialogName(box.getLabel8());

        setText(box.getText());
        setEditable(box.isEditable());
        setClickable(box.isClickable());
        setHidden(box.isHidden());
        setAlignment(box.getAlignment());
        setMarked(box.isMarked());
        setTooltip(box.getTooltip());

        setSpacing(box.getSpacing());
        setLevel(box.getLevel());
        setFlipped(box.isFlipped());
    }

    @Override
    public Object clone()
    {
        return new BoxGroup(this);
    }

    // ---------------------------------------------------------------------------
    // Primary properties.

    @Override
    public short getMaxLength()
    {
        return count;
    }

    @Override
    public void setMaxLength(int length)
    {
        // Narrowed to a short, so a length above 32767 wraps and comes back negative from
        // getMaxLength.
        this.count = (short)length;
    }

    public byte getColumns()
    {
        return columns;
    }

    public void setColumns(int dots)
    {
        // Narrowed to a byte, so a value above 127 wraps and comes back negative.
        this.columns = (byte)dots;
    }

    @Override
    public boolean isMultiline()
    {
        return enabled;
    }

    @Override
    public void setMultiline(boolean on)
    {
        this.enabled = on;
    }

    public boolean isCustomLayout()
    {
        return customLayout;
    }

    public void setCustomLayout(boolean on)
    {
        // True only when custom layout goes from off to on, so the layout is rebuilt once and not
        // on every call with true.
        boolean updated = (this.customLayout != on && on);

        this.customLayout = on;
        // Turning custom layout off drops both arrays; turning it on again rebuilds them from
        // scratch.
        if (! customLayout)
        {
            positions = null;
            widths = null;
        }

        if (updated)
        {
            rebuildLayout();
        }
    }

    public void setLayout(boolean on, float[] offsets, float[] equalWidth)
    {
        this.customLayout = on;

        // Custom layout needs both arrays; if either is null the flag is forced back to false and
        // both are cleared.
        if (on && offsets != null && equalWidth != null)
        {
            positions = new float[offsets.length];
            System.arraycopy(offsets, 0, positions, 0, offsets.length);
            widths = new float[equalWidth.length];
            System.arraycopy(equalWidth, 0, widths, 0, equalWidth.length);
        }
        else
        {
            this.customLayout = false;
            positions = null;
            widths = null;
        }
    }

    @Override
    public float[] getPoints()
    {
        // The returned array is padded with zeros to the longer of the two arrays, so getPoints
        // and getOffsets always have the same length.
        if (positions == null || positions.length == 0)
        {
            return null;
        }

        // Example: with 3 positions and 5 widths the result has length 5, and its last two entries
        // are 0.
        int count = computeItemCount();
        float targets[] = new float[count];
        System.arraycopy(positions, 0, targets, 0, positions.length);

        for (int i = positions.length; i < count; i++)
        {
            targets[i] = 0;
        }

        return targets;
    }

    @Override
    public float[] getOffsets()
    {
        if (widths == null || widths.length == 0)
        {
            return null;
        }

        int count = computeItemCount();
        float targets[] = new float[count];
        System.arraycopy(widths, 0, targets, 0, widths.length);

        for (int i = widths.length; i < count; i++)
        {
            targets[i] = 0;
        }

        return targets;
    }

    /**
     * Length of the longer array, or 0 when both are null.
     */
    private int computeItemCount()
    {
        int offsets_count = 0, equalWidth_count = 0;
        if (positions != null)
        {
            offsets_count = positions.length;
        }
        if (widths != null)
        {
            equalWidth_count = widths.length;
        }
        return Math.max(offsets_count, equalWidth_count);
    }

    // ---------------------------------------------------------------------------
    // Extra methods.

    public void rebuildLayout()
    {
        // A count of 4 gives a width of 2.75*2 + 11.3*4 + 1.5*3 = 55.2 and positions 2.75, 15.55,
        // 28.35, 41.15.
        float box_gap = 2.75f;
        float cell_gap = 1.5f;
        float box_size = 11.3f;
        int count = effectiveCount();

        // Update the size of BoxGroup.
        float width = box_gap * 2 + (box_size * count) + (cell_gap * (count - 1));
        // setWidth runs first, while the old arrays are still in place; when custom layout is on,
        // distributeWidth spreads them over the new width before they are replaced below.
        setWidth(width);

        // Resize the array.
        positions = new float[count];
        widths = new float[count];

        // Update bounds.
        float x = box_gap;
        for (int i = 0; i < count; i++)
        {
            this.positions[i] = x;
            this.widths[i] = box_size;
            x += box_size + cell_gap;
        }
    }

    /**
     * A max length of zero or less falls back to 10 boxes.
     */
    private int effectiveCount()
    {
        if (count > 0)
        {
            return count;
        }

        return 10;
    }

    // ---------------------------------------------------------------------------
    // Secondary properties.

    @Override
    public boolean isReadOnly()
    {
        return locked5;
    }

    @Override
    public void setReadOnly(boolean readOnly)
    {
        this.locked5 = readOnly;
    }

    public boolean isAutoSize()
    {
        // A linked box never reports auto size, whatever the stored flag says.
        if (isLinked())
        {
            return false;
        }
        else
        {
            return autoSize;
        }
    }

    public void setAutoSize(boolean autoSize)
    {
        this.autoSize = autoSize;
    }

    public String getLabel8()
    {
        return inputDialogName;
    }

    public void setInputDialogName(String inputDialogName)
    {
        this.inputDialogName = inputDialogName;
    }

    public byte getLevel()
    {
        return level;
    }

    public void setLevel(int level)
    {
        this.level = (byte)level;
    }

    public float getSpacing()
    {
        return spacing;
    }

    public void setSpacing(float spacing)
    {
        this.spacing = spacing;
    }

    // ---------------------------------------------------------------------------
    // Core methods.

    @Override
    public String getText()
    {
        return hint;
    }

    @Override
    public void setText(String text)
    {
        this.hint = text;
    }

    @Override
    public boolean isEditable()
    {
        return highlighted;
    }

    @Override
    public void setEditable(boolean editable)
    {
        this.highlighted = editable;
    }

    @Override
    public boolean isClickable()
    {
        return selected;
    }

    @Override
    public void setClickable(boolean clickable)
    {
        this.selected = clickable;
    }

    public boolean isHidden()
    {
        return hidden;
    }

    public void setHidden(boolean hidden)
    {
        this.hidden = hidden;
    }

    public byte getAlignment()
    {
        return alignment;
    }

    public void setAlignment(byte alignment)
    {
        this.alignment = alignment;
    }

    // ---------------------------------------------------------------------------
    // IO.

    @Override
    protected void readExtra(DataInputStream in)
    {
        try
        {
            // group
            legacyFlag = in.readBoolean();
            count = in.readShort();
            columns = in.readByte();
            enabled = in.readBoolean();

            customLayout = in.readBoolean();

            // offsets, equalWidth
            int nPositions = in.readByte();
            if (nPositions > 0)
            {
                positions = new float[nPositions];
                for (int i = 0; i < nPositions; i++)
                {
                    positions[i] = in.readFloat();
                }
            }
            int nWidths = in.readByte();
            if (nWidths > 0)
            {
                widths = new float[nWidths];
                for (int i = 0; i < nWidths; i++)
                {
                    widths[i] = in.readFloat();
                }
            }

            locked5 = in.readBoolean();
            autoSize = in.readBoolean();
            inputDialogName = in.readUTF();

            // text
            hint = in.readUTF();
            highlighted = in.readBoolean();
            selected = in.readBoolean();
            hidden = in.readBoolean();
            alignment = in.readByte();

            // properties
            required = in.readBoolean();
            tooltip = in.readUTF();

            // boxes
            level = in.readByte();
            spacing = in.readFloat();
            flipped = in.readBoolean();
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
        // The cast throws ClassCastException when the source is not a ShapeStyle3.
        shapeStyle = (ShapeStyle3)source;

        // Each field takes a style value of the same type; a short level goes to count and a byte
        // thickness goes to level.
        count = shapeStyle.getMaxCharCount();

        columns = shapeStyle.getAlignment();
        enabled = shapeStyle.isReadOnly();

        customLayout = shapeStyle.isUseBoxing();
        // The style's arrays are assigned directly, not copied, so changes on either side show on
        // the other.
        positions = shapeStyle.getBoxX();
        widths = shapeStyle.getBoxWidth();

        locked5 = shapeStyle.isOnlyDigits();
        autoSize = shapeStyle.isUseInputDialog();
        inputDialogName = shapeStyle.getInputDialogName();

        hint = shapeStyle.getFormula();
        highlighted = shapeStyle.isUseFormulaAsDefValue();
        selected = shapeStyle.isUseFormulaAsInitValue();
        hidden = shapeStyle.isUpperCase();
        alignment = shapeStyle.getPrintDateAndPlace();

        required = shapeStyle.isExported();
        tooltip = shapeStyle.getGuidelines();

        level = shapeStyle.getButtonConfiguration();
        spacing = shapeStyle.getButtonIndent();
        flipped = shapeStyle.isSupportReset();
    }

    // ---------------------------------------------------------------------------
    // Other methods.

    @Override
    public boolean isDecorative()
    {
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

    private void distributeWidth(float width)
    {
        if (!customLayout)
        {
            return;
        }

        if (positions == null || widths == null)
        {
            return;
        }

        float now_width = getWidth();
        if (now_width == width)
        {
            return;
        }

        // Redistribute.
        positions[0] = 0;
        // Assumes widths is no shorter than positions - 1; a shorter widths array throws in the
        // loop below.
        for (int i = 0; i < widths.length; i++)
        {
            width -= widths[i];
        }
        // (1) Compute the gap size (evenly distributed around all points).
        float gap = width / (positions.length - 1);

        // (2) Align sequential positions.
        for (int i = 1; i < positions.length; i++)
        {
            positions[i] = positions[i - 1] + widths[i - 1] + gap;
        }
    }

    @Override
    public void setWidth(float width)
    {
        // Runs before super.setWidth, so getWidth still returns the old width and an unchanged
        // width is skipped.
        distributeWidth(width);
        super.setWidth(width);
    }

    @Override
    public void setBounds(Rectangle2D bounds)
    {
        distributeWidth((float)bounds.getWidth());
        super.setBounds(bounds);
    }

    @Override
    public boolean isMarked()
    {
        return required;
    }

    @Override
    public void setMarked(boolean marked)
    {
        this.required = marked;
    }

    @Override
    public String getTooltip()
    {
        return tooltip;
    }

    @Override
    public void setTooltip(String tooltip)
    {
        this.tooltip = tooltip;
    }

    public boolean isFlipped()
    {
        return flipped;
    }

    public void setFlipped(boolean flipped)
    {
        this.flipped = flipped;
    }
}
