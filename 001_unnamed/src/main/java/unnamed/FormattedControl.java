package unnamed;

import java.io.DataInputStream;

/**
 * Label control of a page (type 10).
 */
public class FormattedControl extends AbstractControl {

    /** Font size in points; 0 keeps the size of the style the label is drawn with. */
    private int fontSize = 0;

    /** Alignment code of the text in the label's bounds; 0 keeps the style's alignment. */
    private int alignment = 0;

    public FormattedControl(Page4 owner) {
        super(owner, (byte) 10);
    }

    public FormattedControl(FormattedControl other) {
        super(other);
        this.fontSize = other.fontSize;
        this.alignment = other.alignment;
    }

    @Override
    public Object clone() {
        return new FormattedControl(this);
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    @Override
    protected void readExtra(DataInputStream in) {
    }
}
