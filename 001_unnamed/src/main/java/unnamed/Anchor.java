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

    public Anchor(Page4 owner) {
        super(owner, (byte) 6);
    }

    public Anchor(Anchor other) {
        super(other);
        setMarkStyle(other.getMarkStyle());
        setOutline(other.showsOutline());
        setVisibilityBound(other.isVisibilityBound());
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
}
