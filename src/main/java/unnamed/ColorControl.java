package unnamed;

import java.awt.Color;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.logging.Logger;

/**
 * Background color block, always at tab order -1, with setTabOrder ignored.
 */
public final class ColorControl extends AbstractControl {

    private static final Logger LOG = Logger.getLogger(ColorControl.class.getName());

    private boolean filled = false;

    private ArgbColor color = new ArgbColor();

    private String name = "";

    private boolean bordered = false;

    private boolean transparent = false;

    private HeaderStyle2 headerStyle;

    public ColorControl(AbstractPage owner) {
        super(owner, (byte) 11);
        tabOrder = -1;
    }

    public ColorControl(ColorControl other) {
        super(other);

        setFilled(other.isFilled());
        setColor(other.getColor());
        setText(other.getText());
        setBordered(other.isBordered());
        // The transparent flag is read back through isDocumentRoot, which returns it.
        setTransparent(other.isDocumentRoot());
    }

    @Override
    public Object clone() {
        return new ColorControl(this);
    }

    @Override
    public int getTabOrder() {
        // Never in the tab order
        return -1;
    }

    @Override
    public void setTabOrder(int index) {
        // Noop
    }

    public Color getColor() {
        return color.toColor();
    }

    public void setColor(Color color) {
        this.color = new ArgbColor(color);
    }

    public boolean isFilled() {
        return filled;
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    @Override
    public String getText() {
        return name;
    }

    @Override
    public void setText(String text) {
        name = text;
    }

    public boolean isBordered() {
        return bordered;
    }

    public void setBordered(boolean v) {
        bordered = v;
    }

    @Override
    public boolean isDocumentRoot() {
        return transparent;
    }

    public void setTransparent(boolean v) {
        transparent = v;
    }

    @Override
    public void copyFrom(BaseStyle source) {
        super.copyFrom(source);

        // The source must be a HeaderStyle2, or the cast throws.
        headerStyle = (HeaderStyle2) source;

        color.setArgb(headerStyle.getBackColor());
        filled = headerStyle.isOval();
        name = headerStyle.getFormula();
        bordered = headerStyle.isCreateValue();
        transparent = headerStyle.isInvertCategory();
    }

    @Override
    protected void readExtra(DataInputStream in) {
        try {
            int argb = in.readInt();
            boolean readFilled = in.readBoolean();
            String readName = in.readUTF();
            boolean readBordered = in.readBoolean();
            boolean readTransparent = in.readBoolean();
            color.setArgb(argb);
            filled = readFilled;
            name = readName;
            bordered = readBordered;
            transparent = readTransparent;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

}
