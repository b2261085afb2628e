package unnamed;

import java.io.DataInputStream;

/**
 * Masked input control of a page (type 3).
 */
public class MaskControl extends AbstractControl {

    /** The horizontal alignment of the text, a SwingConstants value. */
    private int alignment = javax.swing.SwingConstants.LEADING;

    /** Whether the text is shrunk to fit the field. */
    private boolean fitText = false;

    /** The left edges and widths of the character boxes of a comb field, or null. */
    private float[] charLeft = null;
    private float[] charWidths = null;

    public MaskControl(AbstractPage owner) {
        super(owner, (byte) 3);
    }

    public MaskControl(MaskControl other) {
        super(other);
        setAlignment(other.getAlignment());
        setFitText(other.isFitText());
        setCharBoxes(other.getCharLeft(), other.getCharWidths());
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public boolean isFitText() {
        return fitText;
    }

    public void setFitText(boolean fitText) {
        this.fitText = fitText;
    }

    public float[] getCharLeft() {
        return charLeft;
    }

    public float[] getCharWidths() {
        return charWidths;
    }

    /**
     * Sets the character boxes; both arrays must be of the same length, or null for a field
     * without boxes.
     */
    public void setCharBoxes(float[] left, float[] widths) {
        this.charLeft = left == null ? null : left.clone();
        this.charWidths = widths == null ? null : widths.clone();
    }

    @Override
    public Object clone() {
        return new MaskControl(this);
    }

    @Override
    protected void readExtra(DataInputStream in) {
    }
}
