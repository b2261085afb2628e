package unnamed;

import java.io.DataInputStream;

/**
 * Code control of a page (type 15).
 */
public class CodeControl extends AbstractControl {

    /*
     * The layouts carry no settings of their own for this control, so it draws with these: the
     * code upright, its text left-aligned in plain 10 point monospaced, without border or margin.
     */
    private int orientation = 0;
    private int alignment = javax.swing.SwingConstants.LEFT;
    private java.awt.Color color = java.awt.Color.WHITE;
    private boolean bordered = false;
    private String fontName = java.awt.Font.MONOSPACED;
    private int fontSize = 10;
    private int fontStyle = java.awt.Font.PLAIN;
    private int margin = 0;

    public CodeControl(AbstractPage owner) {
        super(owner, (byte) 15);
    }

    public CodeControl(CodeControl other) {
        super(other);
        this.orientation = other.orientation;
        this.alignment = other.alignment;
        this.color = other.color;
        this.bordered = other.bordered;
        this.fontName = other.fontName;
        this.fontSize = other.fontSize;
        this.fontStyle = other.fontStyle;
        this.margin = other.margin;
    }

    @Override
    public Object clone() {
        return new CodeControl(this);
    }

    public int getOrientation() {
        return orientation;
    }

    public int getAlignment() {
        return alignment;
    }

    public java.awt.Color getColor() {
        return color;
    }

    public boolean isBordered() {
        return bordered;
    }

    public String getFontName() {
        return fontName;
    }

    public int getFontSize() {
        return fontSize;
    }

    public int getFontStyle() {
        return fontStyle;
    }

    public int getMargin() {
        return margin;
    }

    @Override
    protected void readExtra(DataInputStream in) {
    }
}
