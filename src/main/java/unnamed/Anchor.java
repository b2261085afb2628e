package unnamed;

import java.io.DataInputStream;

/**
 * Check box control of a page (type 6).
 */
public class Anchor extends AbstractControl {

    /** How a ticked box is drawn: a cross, a check mark or a filled box. */
    public static final byte MARK_CROSS = 0;
    public static final byte MARK_CHECK = 1;
    public static final byte MARK_FILLED = 2;

    private byte markStyle = MARK_CROSS;

    /** Whether the box is outlined while it has no focus. */
    private boolean outline = false;

    /** Whether the box is shown only while its value is visible. */
    private boolean visibilityBound = false;

    public Anchor(AbstractPage owner) {
        super(owner, (byte) 6);
    }

    public Anchor(Anchor other) {
        super(other);
        setMarkStyle(other.getMarkStyle());
        setOutline(other.showsOutline());
        setVisibilityBound(other.isVisibilityBound());
        setTargetIndex(other.getTargetIndex());
        setTargetName(other.getTargetName());
    }

    public byte getMarkStyle() {
        return markStyle;
    }

    public void setMarkStyle(byte markStyle) {
        this.markStyle = markStyle;
    }

    public boolean isCheckMarkStyle() {
        return markStyle == MARK_CHECK;
    }

    public boolean isFilledBoxStyle() {
        return markStyle == MARK_FILLED;
    }

    public boolean showsOutline() {
        return outline;
    }

    public void setOutline(boolean outline) {
        this.outline = outline;
    }

    public boolean isVisibilityBound() {
        return visibilityBound;
    }

    public void setVisibilityBound(boolean visibilityBound) {
        this.visibilityBound = visibilityBound;
    }

    @Override
    public Object clone() {
        return new Anchor(this);
    }

    @Override
    protected void readExtra(DataInputStream in) {
    }

    /**
     * The assistant step, counted from the page's first step, that the box chooses; -1 for a box
     * that chooses none.
     */
    private byte targetIndex = -1;

    /** The name of the yes/no value that the box sets for its step. */
    private String targetName = "";

    public byte getTargetIndex() {
        return targetIndex;
    }

    public void setTargetIndex(int targetIndex) {
        this.targetIndex = (byte) targetIndex;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }
}
